/*
 * Holds the full detail of one order: amounts and times as text, status and payment codes as ints,
 * carrier and tracking data, and the receiver's name, phone and address parts. It also holds a
 * list of items in the nested OrderItemBean, each of which may hold a GoodsSpuBean with an image.
 * Every method only reads or writes one field, so no value is checked or derived. When read by the
 * Gson instance ApiFactory builds, each field takes the key of its exact name, case included.
 */
package com.jalsavel.zssc.model.base;

import java.util.List;

public class OrderDetailBean {

    private String id;
    private String order_sn;
    private String main_order_sn;
    /**
     * Named STATUS in capitals, unlike status in MyOrderBack, and its getter is getSTATUS. Gson
     * matches field names exactly by default, so a key spelled status would leave this at 0.
     */
    private int STATUS;
    private int pay_type;
    private int evaluate;
    private String activity_type_id;
    /**
     * total_amount, freight_amount, pay_amount and main_pay_amount are Strings, and no method here
     * adds or compares them. Any sum must parse them first: for example, "10.00" and "5.00" parsed
     * as BigDecimal give 15.00.
     */
    private String total_amount;
    private String freight_amount;
    private String pay_amount;
    private String main_pay_amount;
    /**
     * The four times are Strings in whatever form they arrive; nothing here parses them or checks
     * their order, and each stays null until set.
     */
    private String create_time;
    private String payment_time;
    private String delivery_time;
    private String receive_time;
    private String delivery_company;
    private String delivery_sn;
    /**
     * The receiver's address is split into province, city, region and detail; no method joins
     * them, so the caller builds any full address.
     */
    private String receiver_name;
    private String receiver_phone;
    private String receiver_province;
    private String receiver_city;
    private String receiver_region;
    private String receiver_detail_address;
    /**
     * Stored and returned by reference with no copy; null until set.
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

    public int getSTATUS() {
        return STATUS;
    }

    public void setSTATUS(int STATUS) {
        this.STATUS = STATUS;
    }

    public int getPay_type() {
        return pay_type;
    }

    public void setPay_type(int pay_type) {
        this.pay_type = pay_type;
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

    public String getTotal_amount() {
        return total_amount;
    }

    public void setTotal_amount(String total_amount) {
        this.total_amount = total_amount;
    }

    public String getFreight_amount() {
        return freight_amount;
    }

    public void setFreight_amount(String freight_amount) {
        this.freight_amount = freight_amount;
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

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getPayment_time() {
        return payment_time;
    }

    public void setPayment_time(String payment_time) {
        this.payment_time = payment_time;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public void setDelivery_time(String delivery_time) {
        this.delivery_time = delivery_time;
    }

    public String getReceive_time() {
        return receive_time;
    }

    public void setReceive_time(String receive_time) {
        this.receive_time = receive_time;
    }

    public String getDelivery_company() {
        return delivery_company;
    }

    public void setDelivery_company(String delivery_company) {
        this.delivery_company = delivery_company;
    }

    public String getDelivery_sn() {
        return delivery_sn;
    }

    public void setDelivery_sn(String delivery_sn) {
        this.delivery_sn = delivery_sn;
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

    public String getReceiver_province() {
        return receiver_province;
    }

    public void setReceiver_province(String receiver_province) {
        this.receiver_province = receiver_province;
    }

    public String getReceiver_city() {
        return receiver_city;
    }

    public void setReceiver_city(String receiver_city) {
        this.receiver_city = receiver_city;
    }

    public String getReceiver_region() {
        return receiver_region;
    }

    public void setReceiver_region(String receiver_region) {
        this.receiver_region = receiver_region;
    }

    public String getReceiver_detail_address() {
        return receiver_detail_address;
    }

    public void setReceiver_detail_address(String receiver_detail_address) {
        this.receiver_detail_address = receiver_detail_address;
    }

    public List<OrderItemBean> getOrder_item() {
        return order_item;
    }

    public void setOrder_item(List<OrderItemBean> order_item) {
        this.order_item = order_item;
    }

    /**
     * This is a separate class from MyOrderBack.OrderItemBean despite the same simple name. Here
     * product_id is an int and the class is not Serializable, so code using both classes must
     * qualify the name.
     */
    public static class OrderItemBean {

        /**
         * These are ints, unlike the String product_id of MyOrderBack.OrderItemBean, so moving an
         * id between the two needs Integer.parseInt or String.valueOf.
         */
        private int product_id;
        private int product_sku_id;
        private String product_name;
        private String product_attr;
        /**
         * product_price is a String while product_quantity is an int, so a line total needs
         * parsing first; for example, "2.50" times 3 gives 7.50.
         */
        private String product_price;
        private int product_quantity;
        /**
         * Null until set, so getGoods_spu().getGoods_img() needs a null check on the middle step.
         */
        private GoodsSpuBean goods_spu;

        public int getProduct_id() {
            return product_id;
        }

        public void setProduct_id(int product_id) {
            this.product_id = product_id;
        }

        public int getProduct_sku_id() {
            return product_sku_id;
        }

        public void setProduct_sku_id(int product_sku_id) {
            this.product_sku_id = product_sku_id;
        }

        public String getProduct_name() {
            return product_name;
        }

        public void setProduct_name(String product_name) {
            this.product_name = product_name;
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

        public GoodsSpuBean getGoods_spu() {
            return goods_spu;
        }

        public void setGoods_spu(GoodsSpuBean goods_spu) {
            this.goods_spu = goods_spu;
        }

        /**
         * A static nested holder of one image field, reached through OrderItemBean.getGoods_spu().
         */
        public static class GoodsSpuBean {

            private String goods_img;

            public String getGoods_img() {
                return goods_img;
            }

            public void setGoods_img(String goods_img) {
                this.goods_img = goods_img;
            }
        }
    }
}
