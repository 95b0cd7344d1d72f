/*
 * Same single int goodsnum as GoodsCounts, but with the field private.
 */
package com.jalsavel.zssc.model;

public class GoodsNum {
    private int goodsnum;

    public int getGoodsnum() {
        return goodsnum;
    }

    public void setGoodsnum(int goodsnum) {
        this.goodsnum = goodsnum;
    }
}
