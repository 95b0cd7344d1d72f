/*
 * Wraps one CartTotal object; its accessors are spelled getCarttotal and setCarttotal, with a
 * lowercase t.
 */
package com.jalsavel.zssc.model.base;

public class Update {
    CartTotal cartTotal;

    public CartTotal getCarttotal() {
        return cartTotal;
    }

    public void setCarttotal(CartTotal cartTotal) {
        this.cartTotal = cartTotal;
    }
}
