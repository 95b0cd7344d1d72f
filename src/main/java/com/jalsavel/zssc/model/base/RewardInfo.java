/*
 * Holds an int total and an ArrayList of DataBean records. Each record has a goods name,
 * attribute, price, phone, state, describe and four time texts, all Strings. Every method only
 * reads or writes one field.
 */
package com.jalsavel.zssc.model.base;

import java.util.ArrayList;

public class RewardInfo {

    /**
     * total is set on its own and never derived from data, so it can differ from data.size(); for
     * example, a total of 40 with 10 entries loaded.
     */
    private int total;
    /**
     * Declared as ArrayList, not List, so the setter needs an ArrayList; null until set.
     */
    private ArrayList<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    public void setData(ArrayList<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String goods_name;
        private String attribute;
        /**
         * price is a String, so it must be parsed before any arithmetic.
         */
        private String price;
        private String phone;
        /**
         * state is a String here, so comparisons use equals, for example "1".equals(getState()),
         * rather than ==.
         */
        private String state;
        private String describe;
        /**
         * add_time, in_time, update_time and update_time_week are all text; nothing here parses,
         * orders or relates them.
         */
        private String add_time;
        private String in_time;
        private String update_time;
        private String update_time_week;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getAttribute() {
            return attribute;
        }

        public void setAttribute(String attribute) {
            this.attribute = attribute;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getDescribe() {
            return describe;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getIn_time() {
            return in_time;
        }

        public void setIn_time(String in_time) {
            this.in_time = in_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getUpdate_time_week() {
            return update_time_week;
        }

        public void setUpdate_time_week(String update_time_week) {
            this.update_time_week = update_time_week;
        }
    }
}
