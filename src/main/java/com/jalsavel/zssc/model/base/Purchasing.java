/*
 * Stores two int tallies, sale_goods_num and sale_order_num, each zero until its setter runs;
 * nothing ties one to the other.
 */
package com.jalsavel.zssc.model.base;

/**
 * 商品数量实体类
 *
 */
public class Purchasing {
    private int sale_goods_num;
    private int sale_order_num;

    public int getSale_goods_num() {
        return sale_goods_num;
    }

    public void setSale_goods_num(int sale_goods_num) {
        this.sale_goods_num = sale_goods_num;
    }

    public int getSale_order_num() {
        return sale_order_num;
    }

    public void setSale_order_num(int sale_order_num) {
        this.sale_order_num = sale_order_num;
    }
}
