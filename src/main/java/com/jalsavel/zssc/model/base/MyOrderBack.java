/*
 * Holds one order as plain fields with getters and setters, plus a list of its items in the nested
 * OrderItemBean. No method does more than read or write one field, so nothing checks values or
 * keeps fields consistent with each other. Amounts are kept as text, and flags and codes as ints
 * that read 0 until set. When read by the Gson instance ApiFactory builds, each field is filled
 * from the key of exactly the same name, so renaming a field stops it being filled.
 */
package com.jalsavel.zssc.model.base;

import java.io.Serializable;
import java.util.List;

public class MyOrderBack {

    private String id;
    /**
     * order_sn and main_order_sn are separate texts; nothing here links one to the other or checks
     * either.
     */
    private String order_sn;
    private String main_order_sn;
    /**
     * The amounts are Strings, so they must be parsed before any arithmetic, for example "12.50"
     * into a BigDecimal, and each is null until set.
     */
    private String pay_amount;
    private String main_pay_amount;
    /**
     * pay_type, status, evaluate and is_integral_shop are ints, so an unset value reads 0, the
     * same as an explicit 0.
     */
    private int pay_type;
    private int status;
    private int evaluate;
    private String activity_type_id;
    private int is_integral_shop;
    private String apply_sn;
    private String delivery_sn;
    private String delivery_company;
    /**
     * The list is stored and returned by reference with no copy or null check, so changes made
     * through either side are shared; it is null until set.
     */
    private List<OrderItemBean> order_item;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getMain_order_sn() {
        return main_order_sn;
    }

    public void setMain_order_sn(String main_order_sn) {
        this.main_order_sn = main_order_sn;
    }

    public String getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(String pay_amount) {
        this.pay_amount = pay_amount;
    }

    public String getMain_pay_amount() {
        return main_pay_amount;
    }

    public void setMain_pay_amount(String main_pay_amount) {
        this.main_pay_amount = main_pay_amount;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getEvaluate() {
        return evaluate;
    }

    public void setEvaluate(int evaluate) {
        this.evaluate = evaluate;
    }

    public String getActivity_type_id() {
        return activity_type_id;
    }

    public void setActivity_type_id(String activity_type_id) {
        this.activity_type_id = activity_type_id;
    }

    public int getIs_integral_shop() {
        return is_integral_shop;
    }

    public void setIs_integral_shop(int is_integral_shop) {
        this.is_integral_shop = is_integral_shop;
    }

    public String getApply_sn() {
        return apply_sn;
    }

    public void setApply_sn(String apply_sn) {
        this.apply_sn = apply_sn;
    }

    public String getDelivery_sn() {
        return delivery_sn;
    }

    public void setDelivery_sn(String delivery_sn) {
        this.delivery_sn = delivery_sn;
    }

    public String getDelivery_company() {
        return delivery_company;
    }

    public void setDelivery_company(String delivery_company) {
        this.delivery_company = delivery_company;
    }

    public List<OrderItemBean> getOrder_item() {
        return order_item;
    }

    public void setOrder_item(List<OrderItemBean> order_item) {
        this.order_item = order_item;
    }

    /**
     * Being static nested, it holds no link to an enclosing order and is Serializable on its own.
     * MyOrderBack itself does not implement Serializable, so Java serialization works for items or
     * lists of items, but not for a whole order.
     */
    public static class OrderItemBean implements Serializable {

        private String id;
        /**
         * order_id is text that nothing here checks against the enclosing order's id.
         */
        private String order_id;
        private String product_id;
        private String product_name;
        private String product_pic;
        private String product_attr;
        private int is_delete;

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

        public String getProduct_attr() {
            return product_attr;
        }

        public void setProduct_attr(String product_attr) {
            this.product_attr = product_attr;
        }

        public int getIs_delete() {
            return is_delete;
        }

        public void setIs_delete(int is_delete) {
            this.is_delete = is_delete;
        }
    }
}
