/*
 * Pairs a goods count kept as a String with an int goodsNum; unlike CartCount.Counts, the count
 * here is text, not a number.
 */
package com.jalsavel.zssc.model.base;

public class CheckedGoodsCount {

    String goodsCount;

    int goodsNum;


    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }
}
