/*
 * Holds one int is_on_sale value, which is zero until it is set.
 */
package com.jalsavel.zssc.model.base;

public class CheckedSpu {

    int is_on_sale;

    public int getIs_on_sale() {
        return is_on_sale;
    }

    public void setIs_on_sale(int is_on_sale) {
        this.is_on_sale = is_on_sale;
    }
}
