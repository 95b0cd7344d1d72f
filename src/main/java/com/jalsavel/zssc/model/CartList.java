/*
 * Holds cart values exactly as given. goods_checked_num and sum_price are not derived from goods
 * here, so they match the lines only when the server sends them in step. getGoods hands out the
 * stored list itself, so changes to it change the cart.
 */
package com.jalsavel.zssc.model;

import java.util.List;

/**
 * The cart of cart/cart_info: goods lines, how many are checked and their sum.
 */
public class CartList {

    /**
     * Null until filled; nothing here replaces a missing list with an empty one, so callers must
     * check before iterating.
     */
    private List<GoodsBean> goods;
    private int goods_checked_num;
    /**
     * Money kept as text, so callers must parse it where they need a number.
     */
    private String sum_price;

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public int getGoods_checked_num() {
        return goods_checked_num;
    }

    public void setGoods_checked_num(int goods_checked_num) {
        this.goods_checked_num = goods_checked_num;
    }

    public String getSum_price() {
        return sum_price;
    }

    public void setSum_price(String sum_price) {
        this.sum_price = sum_price;
    }

    /**
     * One cart line: a SKU of a product with its chosen quantity and its flags.
     */
    public static class GoodsBean {

        private String goods_id;
        private String goods_sku_id;
        private String goods_name;
        private String goods_pic;
        private String goods_attr;
        /**
         * Unit price as a string, in the same form as sum_price.
         */
        private String price;
        private int quantity;
        private int stock;
        /**
         * checked, is_delete and is_on_sale are ints kept as sent; this class gives their values
         * no meaning.
         */
        private int checked;
        private int is_delete;
        private int is_on_sale;
        /**
         * Activity labels for the line; null when absent, like goods.
         */
        private List<String> activity_title;

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_sku_id() {
            return goods_sku_id;
        }

        public void setGoods_sku_id(String goods_sku_id) {
            this.goods_sku_id = goods_sku_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_pic() {
            return goods_pic;
        }

        public void setGoods_pic(String goods_pic) {
            this.goods_pic = goods_pic;
        }

        public String getGoods_attr() {
            return goods_attr;
        }

        public void setGoods_attr(String goods_attr) {
            this.goods_attr = goods_attr;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getStock() {
            return stock;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public int getChecked() {
            return checked;
        }

        public void setChecked(int checked) {
            this.checked = checked;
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

        public List<String> getActivity_title() {
            return activity_title;
        }

        public void setActivity_title(List<String> activity_title) {
            this.activity_title = activity_title;
        }
    }
}
