/*
 * Models a list of apply records. Each DataBean has an apply id, an apply_sn, an int status, a
 * node string and the ItemBean products it covers with their counts. The lists are plain List
 * fields that read null until set, so walking getData() and then getItem() needs a null check at
 * each level.
 */
package com.jalsavel.zssc.model.base;

import java.util.List;

public class ApplyLog {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One apply record. It carries two string identifiers, apply_id and apply_sn, that are kept
     * separately and never derived from each other.
     */
    public static class DataBean {

        private String apply_id;
        private String apply_sn;
        /**
         * An int with no named constants here. An unset record reads 0, which cannot be told apart
         * from a record whose status really is 0.
         */
        private int apply_status;
        /**
         * A plain string stored as given; nothing here parses it.
         */
        private String node;
        private List<ItemBean> item;

        public String getApply_id() {
            return apply_id;
        }

        public void setApply_id(String apply_id) {
            this.apply_id = apply_id;
        }

        public String getApply_sn() {
            return apply_sn;
        }

        public void setApply_sn(String apply_sn) {
            this.apply_sn = apply_sn;
        }

        public int getApply_status() {
            return apply_status;
        }

        public void setApply_status(int apply_status) {
            this.apply_status = apply_status;
        }

        public String getNode() {
            return node;
        }

        public void setNode(String node) {
            this.node = node;
        }

        public List<ItemBean> getItem() {
            return item;
        }

        public void setItem(List<ItemBean> item) {
            this.item = item;
        }

        /**
         * One product under an apply record. product_count is an int, while id, name and picture
         * are strings.
         */
        public static class ItemBean {

            private String product_id;
            private String product_name;
            private String product_pic;
            /**
             * Reads 0 when unset, so a product line without a count looks like one with zero
             * units.
             */
            private int product_count;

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

            public int getProduct_count() {
                return product_count;
            }

            public void setProduct_count(int product_count) {
                this.product_count = product_count;
            }
        }
    }
}
