/*
 * Wraps a nested Counts object holding two int tallies, reached through getGoodsCount on the outer
 * class.
 */
package com.jalsavel.zssc.model.base;

public class CartCount {

    Counts goodsCount;

    public Counts getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(Counts goodsCount) {
        this.goodsCount = goodsCount;
    }

    /**
     * Static nested, so Counts instances can be made without an outer CartCount; both ints start
     * at zero.
     */
    public static class Counts {
        int goodsCount;
        /*商品总数*/
        int goodsNum;
        /*已选择规格总数*/

        public int getGoodsCount() {
            return goodsCount;
        }

        public void setGoodsCount(int goodsCount) {
            this.goodsCount = goodsCount;
        }

        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }
    }
}
