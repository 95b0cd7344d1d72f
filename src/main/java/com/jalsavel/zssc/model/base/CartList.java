package com.jalsavel.zssc.model.base;

/**
 * One line of cart_list in Cart, CartData and GoodsCount.
 */
public class CartList {
}
