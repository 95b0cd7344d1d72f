/*
 * Holds one int sum, which reads 0 until set.
 */
package com.jalsavel.zssc.model.base;

public class UnreadBean {

    private int sum;

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }
}
