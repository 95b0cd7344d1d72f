/*
 * Describes a page of kill zones: totalPage plus a list of DataBean sessions, each with a title, a
 * list image, a start and end time and a list of SpuBean goods. Values go in through setters and
 * come back out through getters, and each list is kept by reference.
 */
package com.jalsavel.zssc.model.base;

import java.util.List;

public class KillZoneBean {

    /**
     * totalPage is not derived from data; an unset value reads as 0 whatever the list holds.
     */
    private int totalPage;
    private List<DataBean> data;

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Not the same type as KillActivityBean.DataBean despite the shared simple name; the two have
     * different fields.
     */
    public static class DataBean {

        private String title;
        private String list_img;
        private String start_time;
        private String end_time;
        /**
         * Null until setSpu is called; the setter keeps the caller's list, so later edits to it
         * are visible here.
         */
        private List<SpuBean> spu;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getList_img() {
            return list_img;
        }

        public void setList_img(String list_img) {
            this.list_img = list_img;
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

        public List<SpuBean> getSpu() {
            return spu;
        }

        public void setSpu(List<SpuBean> spu) {
            this.spu = spu;
        }

        /**
         * Nested inside DataBean, so code outside refers to it as KillZoneBean.DataBean.SpuBean.
         */
        public static class SpuBean {

            private int rule_id;
            private String goods_img;
            private String shop_price;
            private String flash_sale_price;
            /**
             * stock and surplus_stock are ints here, so they compare directly; for example, 100
             * minus 40 gives 60. Nothing keeps surplus_stock between 0 and stock.
             */
            private int stock;
            private int surplus_stock;

            public int getRule_id() {
                return rule_id;
            }

            public void setRule_id(int rule_id) {
                this.rule_id = rule_id;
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

            public int getStock() {
                return stock;
            }

            public void setStock(int stock) {
                this.stock = stock;
            }

            public int getSurplus_stock() {
                return surplus_stock;
            }

            public void setSurplus_stock(int surplus_stock) {
                this.surplus_stock = surplus_stock;
            }
        }
    }
}
