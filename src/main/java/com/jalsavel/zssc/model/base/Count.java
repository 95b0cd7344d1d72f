/*
 * Package-private twin of CartCount.Counts with the same two int tallies; only code in this
 * package can name it.
 */
package com.jalsavel.zssc.model.base;

class Count {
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
