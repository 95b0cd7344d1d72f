/*
 * Holds a single img string behind a getter and setter.
 */
package com.jalsavel.zssc.model;

public class Scerweima {

    String img;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
