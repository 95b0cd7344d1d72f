/*
 * Groups four nested types under one root: an AddressBean, GoodsBean lines, PostageBean choices
 * and a SumPriceBean of totals. Next to them sit root-level bean counts, the user's balance and
 * the user's points. Each nested type is a plain holder read through getters, so a caller walks
 * down from the root, e.g. getSum_price().getPay_amount(). Amounts use mixed types: total_amount,
 * sum_point and weight are strings, while freight_amount, pay_amount and surplus_amount are
 * doubles. Nothing here computes one value from another.
 */
package com.jalsavel.zssc.model.base;

import java.util.List;

/**
 * The order being created (main and integral mall): address, goods, postage activities and sums.
 */
public class CreateOrderBean {

    /**
     * Reads null until set, so getAddress().getConsignee() would throw on an order that carries no
     * address.
     */
    private AddressBean address;
    /**
     * Goods lines and postage choices are separate lists. Neither is filled here, and either can
     * be null.
     */
    private List<GoodsBean> goods;
    private List<PostageBean> postage;
    private SumPriceBean sum_price;
    /**
     * These three int counts are independent fields. The class derives none of them from another,
     * and it does not sum the per-line goods_used_goldren into used_goldren.
     */
    private int golden_beans;
    private int can_use_goldren;
    private int used_goldren;
    /**
     * A double, so arithmetic on it carries binary rounding; for example, 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    private double user_amount;
    /**
     * An int point count that reads 0 when unset.
     */
    private int user_points;

    public AddressBean getAddress() {
        return address;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public List<GoodsBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsBean> goods) {
        this.goods = goods;
    }

    public List<PostageBean> getPostage() {
        return postage;
    }

    public void setPostage(List<PostageBean> postage) {
        this.postage = postage;
    }

    public SumPriceBean getSum_price() {
        return sum_price;
    }

    public void setSum_price(SumPriceBean sum_price) {
        this.sum_price = sum_price;
    }

    public int getGolden_beans() {
        return golden_beans;
    }

    public void setGolden_beans(int golden_beans) {
        this.golden_beans = golden_beans;
    }

    public int getCan_use_goldren() {
        return can_use_goldren;
    }

    public void setCan_use_goldren(int can_use_goldren) {
        this.can_use_goldren = can_use_goldren;
    }

    public int getUsed_goldren() {
        return used_goldren;
    }

    public void setUsed_goldren(int used_goldren) {
        this.used_goldren = used_goldren;
    }

    public double getUser_amount() {
        return user_amount;
    }

    public void setUser_amount(double user_amount) {
        this.user_amount = user_amount;
    }

    public int getUser_points() {
        return user_points;
    }

    public void setUser_points(int user_points) {
        this.user_points = user_points;
    }

    /**
     * Unlike Address, this splits the location into province, city, region and detail fields. It
     * also does not implement Parcelable.
     */
    public static class AddressBean {

        private String address_id;
        private String consignee;
        private String mobile;
        /**
         * An int flag as in Address, while BankList keeps its flag as a String.
         */
        private int is_default;
        private String receiver_province;
        private String receiver_city;
        private String receiver_region;
        /**
         * The detail part alone; the province, city and region are held in the three fields above.
         */
        private String receiver_detail_address;

        public String getAddress_id() {
            return address_id;
        }

        public void setAddress_id(String address_id) {
            this.address_id = address_id;
        }

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getIs_default() {
            return is_default;
        }

        public void setIs_default(int is_default) {
            this.is_default = is_default;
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
    }

    /**
     * One order line. product_id names the goods and product_sku_id the chosen SKU, with the
     * attribute text, a price string and a quantity.
     */
    public static class GoodsBean {

        private String product_id;
        private String product_sku_id;
        private String product_name;
        private String product_pic;
        private String product_attr;
        /**
         * The price is a string and the quantity an int, so a line subtotal needs parsing first,
         * e.g. "9.90" × 2 = 19.80.
         */
        private String product_price;
        private int product_quantity;
        /**
         * An int per line, separate from SumPriceBean.postage and freight_amount. Nothing here
         * adds line values into the totals.
         */
        private int postage;
        /**
         * Per-line bean counts, held next to the root-level golden_beans and used_goldren. Each is
         * stored as given and not summed.
         */
        private int sum_beans;
        private int goods_used_goldren;

        public String getProduct_id() {
            return product_id;
        }

        public void setProduct_id(String product_id) {
            this.product_id = product_id;
        }

        public String getProduct_sku_id() {
            return product_sku_id;
        }

        public void setProduct_sku_id(String product_sku_id) {
            this.product_sku_id = product_sku_id;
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

        public int getPostage() {
            return postage;
        }

        public void setPostage(int postage) {
            this.postage = postage;
        }

        public int getSum_beans() {
            return sum_beans;
        }

        public void setSum_beans(int sum_beans) {
            this.sum_beans = sum_beans;
        }

        public int getGoods_used_goldren() {
            return goods_used_goldren;
        }

        public void setGoods_used_goldren(int goods_used_goldren) {
            this.goods_used_goldren = goods_used_goldren;
        }
    }

    /**
     * One postage activity: activity_id identifies it, title is its text and isused is an int
     * marker that reads 0 when unset.
     */
    public static class PostageBean {

        private String activity_id;
        private String title;
        private int isused;

        public String getActivity_id() {
            return activity_id;
        }

        public void setActivity_id(String activity_id) {
            this.activity_id = activity_id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getIsused() {
            return isused;
        }

        public void setIsused(int isused) {
            this.isused = isused;
        }
    }

    /**
     * Totals for the whole order. total_amount is a string while freight_amount, pay_amount and
     * surplus_amount are doubles, so code combining them must parse total_amount first.
     */
    public static class SumPriceBean {

        private String total_amount;
        private double freight_amount;
        /**
         * As doubles these sums can show float artifacts such as 19.900000000000002.
         * String.format("%.2f", value) turns that into 19.90.
         */
        private double pay_amount;
        private double surplus_amount;
        /**
         * sum_point and weight are strings, so comparing or adding them needs parsing.
         */
        private String sum_point;
        private String weight;
        /**
         * postage and seckill are int markers with no named values here. Unset, both read 0.
         */
        private int postage;
        private int seckill;
        /**
         * A string id, unlike the int markers above.
         */
        private String activity_type_id;

        public String getTotal_amount() {
            return total_amount;
        }

        public void setTotal_amount(String total_amount) {
            this.total_amount = total_amount;
        }

        public double getFreight_amount() {
            return freight_amount;
        }

        public void setFreight_amount(double freight_amount) {
            this.freight_amount = freight_amount;
        }

        public double getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(double pay_amount) {
            this.pay_amount = pay_amount;
        }

        public double getSurplus_amount() {
            return surplus_amount;
        }

        public void setSurplus_amount(double surplus_amount) {
            this.surplus_amount = surplus_amount;
        }

        public String getSum_point() {
            return sum_point;
        }

        public void setSum_point(String sum_point) {
            this.sum_point = sum_point;
        }

        public String getWeight() {
            return weight;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public int getPostage() {
            return postage;
        }

        public void setPostage(int postage) {
            this.postage = postage;
        }

        public int getSeckill() {
            return seckill;
        }

        public void setSeckill(int seckill) {
            this.seckill = seckill;
        }

        public String getActivity_type_id() {
            return activity_type_id;
        }

        public void setActivity_type_id(String activity_type_id) {
            this.activity_type_id = activity_type_id;
        }
    }
}
