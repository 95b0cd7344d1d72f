/*
 * Holds a cart snapshot in the same three-field shape as Cart and GoodsCount: the total as a
 * String, the count as an int, and a CartList list.
 */
package com.jalsavel.zssc.model.base;

import java.util.ArrayList;

public class CartData {

    String cart_total;
    int cart_counts;

    ArrayList<CartList> cart_list;

    public ArrayList<CartList> getCart_list() {
        return cart_list;
    }

    public void setCart_list(ArrayList<CartList> cart_list) {
        // Keeps the passed list by reference; no copy is made.
        this.cart_list = cart_list;
    }

    public String getCart_total() {
        return cart_total;
    }

    public void setCart_total(String cart_total) {
        this.cart_total = cart_total;
    }

    public int getCart_counts() {
        return cart_counts;
    }

    public void setCart_counts(int cart_counts) {
        this.cart_counts = cart_counts;
    }
}
