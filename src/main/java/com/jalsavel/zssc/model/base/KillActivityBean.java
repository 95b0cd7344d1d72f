/*
 * Describes one page of a kill activity: the activity header in SaleBean and the goods rows in a
 * list of DataBean, with totalPage alongside. All values arrive through setters and come back
 * unchanged, and nothing derives one field from another.
 */
package com.jalsavel.zssc.model.base;

import java.util.List;

public class KillActivityBean {

    /**
     * totalPage is set on its own, so nothing ties it to the size of data; for example, it may
     * read 5 while data holds 10 rows or is null.
     */
    private int totalPage;
    private SaleBean sale;
    private List<DataBean> data;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public SaleBean getSale() {
        return sale;
    }

    public void setSale(SaleBean sale) {
        this.sale = sale;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested header of the activity; start_time and end_time are Strings, so any countdown
     * or ordering check needs them parsed first.
     */
    public static class SaleBean {

        private String title;
        private String main_img;
        private String start_time;
        private String end_time;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMain_img() {
            return main_img;
        }

        public void setMain_img(String main_img) {
            this.main_img = main_img;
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
    }

    /**
     * Shares its simple name with KillZoneBean.DataBean, so code that uses both must qualify each
     * with its outer class name.
     */
    public static class DataBean {

        private String id;
        private String goods_name;
        private String goods_img;
        private String shop_price;
        private String flash_sale_price;
        /**
         * stock and surplus_stock are Strings here, unlike the int counts in KillZoneBean's
         * SpuBean, so comparing them or taking their difference means parsing both; for example,
         * "100" and "40" give 60.
         */
        private String stock;
        private String surplus_stock;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getFlash_sale_price() {
            return flash_sale_price;
        }

        public void setFlash_sale_price(String flash_sale_price) {
            this.flash_sale_price = flash_sale_price;
        }

        public String getStock() {
            return stock;
        }

        public void setStock(String stock) {
            this.stock = stock;
        }

        public String getSurplus_stock() {
            return surplus_stock;
        }

        public void setSurplus_stock(String surplus_stock) {
            this.surplus_stock = surplus_stock;
        }
    }
}
