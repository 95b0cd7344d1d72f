/*
 * Holds one collected goods entry: an id, a name, an image, a price as a string, and three int
 * fields for stock, is_delete and is_on_sale.
 */
package com.jalsavel.zssc.model.base;

public class CollectList {

    private String goods_id;
    private String goods_name;
    private String goods_img;
    private String shop_price;
    /**
     * The three int fields default to 0 when unset, so a missing stock reads the same as an empty
     * one.
     */
    private int stock;
    /**
     * is_delete and is_on_sale have no named constants here. No getter turns them into booleans,
     * so callers compare raw ints.
     */
    private int is_delete;
    private int is_on_sale;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(String goods_img) {
        this.goods_img = goods_img;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public int getIs_on_sale() {
        return is_on_sale;
    }

    public void setIs_on_sale(int is_on_sale) {
        this.is_on_sale = is_on_sale;
    }
}
