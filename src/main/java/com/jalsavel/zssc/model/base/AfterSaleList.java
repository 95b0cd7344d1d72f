/*
 * Models a two-level list: orders labelled by order_sn, each carrying item lines with product
 * details, a price, a quantity and an apply_return_status. Callers reach an item by walking
 * getData() and then getItem() on one order. Either list reads null until set, so a missing list
 * must be told apart from an empty one before indexing.
 */
package com.jalsavel.zssc.model.base;

import java.util.List;

public class AfterSaleList {

    /**
     * The outer list of orders; it stays null if never set.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One order. Its order_sn labels it and its item list holds its lines.
     */
    public static class DataBean {

        private String order_sn;
        /**
         * Reads null until set, so a loop over getItem() needs a null check first.
         */
        private List<ItemBean> item;

        public String getOrder_sn() {
            return order_sn;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        /**
         * One line of an order. It keeps both its own id and its order_id, so a line can name its
         * parent order without a reference back to the DataBean.
         */
        public static class ItemBean {

            private String id;
            private String order_id;
            /**
             * A free-form string kept next to order_id; nothing here parses it.
             */
            private String order_info;
            private String product_id;
            private String product_name;
            private String product_pic;
            /**
             * The price is a string while the quantity is an int, so a line total needs parsing
             * first, e.g. "12.50" × 3 = 37.50.
             */
            private String product_price;
            private int product_quantity;
            /**
             * An int status with no named values here. A line whose status was never set reads 0.
             */
            private int apply_return_status;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getOrder_info() {
                return order_info;
            }

            public void setOrder_info(String order_info) {
                this.order_info = order_info;
            }

            public String getProduct_id() {
                return product_id;
            }

            public void setProduct_id(String product_id) {
                this.product_id = product_id;
            }

            public String getProduct_name() {
                return product_name;
            }

            public void setProduct_name(String product_name) {
                this.product_name = product_name;
            }

            public String getProduct_pic() {
                return product_pic;
            }

            public void setProduct_pic(String product_pic) {
                this.product_pic = product_pic;
            }

            public String getProduct_price() {
                return product_price;
            }

            public void setProduct_price(String product_price) {
                this.product_price = product_price;
            }

            public int getProduct_quantity() {
                return product_quantity;
            }

            public void setProduct_quantity(int product_quantity) {
                this.product_quantity = product_quantity;
            }

            public int getApply_return_status() {
                return apply_return_status;
            }

            public void setApply_return_status(int apply_return_status) {
                this.apply_return_status = apply_return_status;
            }
        }
    }
}
