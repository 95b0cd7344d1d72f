/*
 * Models a page of comments. total counts all comments, while data holds only the entries loaded
 * so far. Each DataBean carries an author, text, sku, rank, add time and its ImgBean attachments.
 */
package com.jalsavel.zssc.model.base;

import java.util.List;

public class CommentList {

    /**
     * Kept apart from data, so paging can compare the two; for example, 10 loaded of a total of 35
     * means entries remain.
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

    /**
     * One comment. It has the same fields as Comment.Data plus add_time, and the two types share
     * no base class.
     */
    public static class DataBean {

        private String user_name;
        private String head_img;
        private String content;
        private String sku;
        private float comment_rank;
        /**
         * A long with no unit stated here. An unset value reads 0.
         */
        private long add_time;
        /**
         * Reads null until set, so a comment without attachments may give null rather than an
         * empty list.
         */
        private List<ImgBean> img;

        public String getUser_name() {
            return user_name;
        }

        public void setUser_name(String user_name) {
            this.user_name = user_name;
        }

        public String getHead_img() {
            return head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getSku() {
            return sku;
        }

        public void setSku(String sku) {
            this.sku = sku;
        }

        public float getComment_rank() {
            return comment_rank;
        }

        public void setComment_rank(float comment_rank) {
            this.comment_rank = comment_rank;
        }

        public long getAdd_time() {
            return add_time;
        }

        public void setAdd_time(long add_time) {
            this.add_time = add_time;
        }

        public List<ImgBean> getImg() {
            return img;
        }

        public void setImg(List<ImgBean> img) {
            this.img = img;
        }

        /**
         * A picture (type 1) or video (type 2) of a comment.
         */
        public static class ImgBean {

            private String src;
            /**
             * An unset type reads 0, which matches neither 1 nor 2.
             */
            private int type;

            public String getSrc() {
                return src;
            }

            public void setSrc(String src) {
                this.src = src;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
