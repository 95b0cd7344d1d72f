/*
 * Wraps one CartData object behind a getter and setter, with no other logic.
 */
package com.jalsavel.zssc.model;

import com.jalsavel.zssc.model.base.CartData;

public class CartChecked {
    CartData cartData;

    public CartData getCartData() {
        return cartData;
    }

    public void setCartData(CartData cartData) {
        this.cartData = cartData;
    }
}
