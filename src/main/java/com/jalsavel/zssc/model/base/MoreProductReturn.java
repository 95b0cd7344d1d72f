/*
 * Describes a return covering several order items: the return address, the receiver's name and
 * phone, and a list of OrderItemBean entries, each with an id, name, picture, attribute text,
 * price and quantity. Values pass through the setters and getters unchanged.
 */
package com.jalsavel.zssc.model.base;

import java.util.List;

public class MoreProductReturn {

    private String return_address;
    private String receiver_name;
    private String receiver_phone;
    /**
     * Null until set and kept by reference, so the caller's list and this one are the same object.
     */
    private List<OrderItemBean> order_item;

    public String getReturn_address() {
        return return_address;
    }

    public void setReturn_address(String return_address) {
        this.return_address = return_address;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public void setReceiver_name(String receiver_name) {
        this.receiver_name = receiver_name;
    }

    public String getReceiver_phone() {
        return receiver_phone;
    }

    public void setReceiver_phone(String receiver_phone) {
        this.receiver_phone = receiver_phone;
    }

    public List<OrderItemBean> getOrder_item() {
        return order_item;
    }

    public void setOrder_item(List<OrderItemBean> order_item) {
        this.order_item = order_item;
    }

    /**
     * A separate type from EvaluateDryingList.OrderItemBean; here id is a String rather than an
     * int, so ids from the two cannot be compared without conversion.
     */
    public static class OrderItemBean {

        private String id;
        private String product_name;
        private String product_pic;
        private String product_attr;
        /**
         * product_price is a String while product_quantity is an int, so a line total needs the
         * price parsed first; for example, "12.50" times 2 gives 25.00.
         */
        private String product_price;
        private int product_quantity;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getProduct_attr() {
            return product_attr;
        }

        public void setProduct_attr(String product_attr) {
            this.product_attr = product_attr;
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
    }
}
