/*
 * Holds one int goods number, which is zero until it is set.
 */
package com.jalsavel.zssc.model;

public class GoodsCounts {
    int goodsnum;

    public int getGoodsnum() {
        return goodsnum;
    }

    public void setGoodsnum(int goodsnum) {
        this.goodsnum = goodsnum;
    }
}
