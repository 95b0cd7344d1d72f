/*
 * Holds a single summed price as text, read and written through one accessor pair.
 */
package com.jalsavel.zssc.model;

public class EditChecked {

    private String sum_price;


    public String getSum_price() {
        return sum_price;
    }

    public void setSum_price(String sum_price) {
        this.sum_price = sum_price;
    }
}
