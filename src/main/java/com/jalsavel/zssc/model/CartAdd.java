/*
 * Carries a single goods count, kept as a String, with plain accessors.
 */
package com.jalsavel.zssc.model;

public class CartAdd {
    String goodsCount;

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }
}
