/*
 * Holds one red_num value as a String, with a plain getter and setter.
 */
package com.jalsavel.zssc.model.base;

/**
 * 拆红包 实体
 *
 */
public class RedEnvelopes {
    private String red_num;

    public String getRed_num() {
        return red_num;
    }

    public void setRed_num(String red_num) {
        this.red_num = red_num;
    }

}
