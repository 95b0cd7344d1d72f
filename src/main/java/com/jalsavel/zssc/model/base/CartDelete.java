/*
 * Wraps one GoodsCount object, so its cart total, count and list are reached through
 * getGoodsCount.
 */
package com.jalsavel.zssc.model.base;

public class CartDelete {

    GoodsCount goodsCount;

    public GoodsCount getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(GoodsCount goodsCount) {
        this.goodsCount = goodsCount;
    }
}
