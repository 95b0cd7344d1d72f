/*
 * Holds one goods record with an image list, two prices, a start and end time, counters and
 * postage fields, all filled through plain setters. The nested GoodsImgBean wraps a single
 * image_url, and goods_img holds a list of those beans. No method computes or checks anything, so
 * no relation between fields is enforced here.
 */
package com.jalsavel.zssc.model.base;

import java.util.ArrayList;

public class Datas {

    private String goods_id;
    private String goods_name;
    /**
     * A list of GoodsImgBean, unlike the single String goods_img in Good or Footprint; it is null
     * until set and shared with the caller by reference.
     */
    private ArrayList<GoodsImgBean> goods_img;
    private String shop_price;
    private String flash_sale_price;
    /**
     * start_time and end_time are Strings, so nothing checks that either one parses as a time or
     * that start comes before end.
     */
    private String start_time;
    private String end_time;
    /**
     * goods_num and order_num are ints that read as 0 when unset, while sales_num stays a String,
     * so using them together in arithmetic means parsing sales_num.
     */
    private int goods_num;
    private int order_num;
    private String sales_num;
    private String head_img;
    /**
     * collect and postage are plain ints with no fixed set of values, and an unset one reads as 0.
     */
    private int collect;
    private int postage;
    private String postage_price;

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

    public ArrayList<GoodsImgBean> getGoods_img() {
        return goods_img;
    }

    public void setGoods_img(ArrayList<GoodsImgBean> goods_img) {
        this.goods_img = goods_img;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getFlash_sale_price() {
        return flash_sale_price;
    }

    public void setFlash_sale_price(String flash_sale_price) {
        this.flash_sale_price = flash_sale_price;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public int getGoods_num() {
        return goods_num;
    }

    public void setGoods_num(int goods_num) {
        this.goods_num = goods_num;
    }

    public int getOrder_num() {
        return order_num;
    }

    public void setOrder_num(int order_num) {
        this.order_num = order_num;
    }

    public String getSales_num() {
        return sales_num;
    }

    public void setSales_num(String sales_num) {
        this.sales_num = sales_num;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public int getCollect() {
        return collect;
    }

    public void setCollect(int collect) {
        this.collect = collect;
    }

    public int getPostage() {
        return postage;
    }

    public void setPostage(int postage) {
        this.postage = postage;
    }

    public String getPostage_price() {
        return postage_price;
    }

    public void setPostage_price(String postage_price) {
        this.postage_price = postage_price;
    }

    /**
     * Static nested, so instances exist without an enclosing Datas.
     */
    public static class GoodsImgBean {

        private String image_url;

        public String getImage_url() {
            return image_url;
        }

        public void setImage_url(String image_url) {
            this.image_url = image_url;
        }
    }
}
