/*
 * Models the comment block of a goods answer: a comment count, a praise_degree string and a sample
 * of comments. Each Data entry holds the author's name and avatar, the text, the chosen sku, a
 * float rank and its Img attachments. comment_num is a field of its own, so it need not match
 * data.size(); for example, 120 comments may come with only 3 entries in data.
 */
package com.jalsavel.zssc.model.base;

import java.util.ArrayList;

public class Comment {

    private int comment_num;
    /**
     * Kept as text, not a number, so any comparison has to parse it first.
     */
    private String praise_degree;
    /**
     * Reads null until set, separately from comment_num.
     */
    private ArrayList<Data> data;

    public int getComment_num() {
        return comment_num;
    }

    public void setComment_num(int comment_num) {
        this.comment_num = comment_num;
    }

    public String getPraise_degree() {
        return praise_degree;
    }

    public void setPraise_degree(String praise_degree) {
        this.praise_degree = praise_degree;
    }

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    /**
     * One comment. It matches CommentList.DataBean field for field except add_time, which it
     * lacks. The two share no base class, so moving an entry between them means copying the fields
     * by hand.
     */
    public static class Data {

        private String user_name;
        private String head_img;
        private String content;
        private String sku;
        /**
         * A float, so half steps such as 4.5 fit.
         */
        private float comment_rank;
        /**
         * Reads null until set, so a comment without attachments may give null rather than an
         * empty list.
         */
        private ArrayList<Img> img;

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

        public ArrayList<Img> getImg() {
            return img;
        }

        public void setImg(ArrayList<Img> img) {
            this.img = img;
        }

        /**
         * A picture (type 1) or video (type 2) of a comment.
         */
        public static class Img {

            private String src;
            /**
             * An int. An unset entry reads 0, which matches neither 1 nor 2.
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
