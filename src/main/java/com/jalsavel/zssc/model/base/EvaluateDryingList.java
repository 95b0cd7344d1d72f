/*
 * Holds a list of OrderItemBean entries, each linking an item id to an order id, a product id and
 * a product picture.
 */
package com.jalsavel.zssc.model.base;

import java.util.List;

public class EvaluateDryingList {

    /**
     * Null until setOrder_item is called; the setter keeps the caller's own list, so later changes
     * to it show through getOrder_item.
     */
    private List<OrderItemBean> order_item;

    public List<OrderItemBean> getOrder_item() {
        return order_item;
    }

    public void setOrder_item(List<OrderItemBean> order_item) {
        this.order_item = order_item;
    }

    public static class OrderItemBean {

        /**
         * All three ids are ints, so an absent value reads as 0, which cannot be told apart from a
         * real id of 0.
         */
        private int id;
        private int order_id;
        private int product_id;
        private String product_pic;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public String getProduct_pic() {
            return product_pic;
        }

        public void setProduct_pic(String product_pic) {
            this.product_pic = product_pic;
        }
    }
}
