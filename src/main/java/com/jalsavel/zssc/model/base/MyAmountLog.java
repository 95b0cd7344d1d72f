/*
 * Holds a total count and a list of DataBean entries, each with a title, a money string, an
 * add_time string and an int type.
 */
package com.jalsavel.zssc.model.base;

import java.util.List;

public class MyAmountLog {

    /**
     * total is set separately from data, so it can differ from data.size(), and nothing here
     * reconciles the two.
     */
    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String title;
        /**
         * money stays a String, so any sum over entries needs parsing; type is an int with no
         * values defined here.
         */
        private String money;
        private String add_time;
        private int type;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
