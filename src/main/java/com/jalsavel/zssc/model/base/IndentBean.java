/*
 * Holds the product name and picture, the text, a float rank and a long timestamp, plus a list of
 * ResourceBean media entries that each carry an int type and a src string.
 */
package com.jalsavel.zssc.model.base;

import java.util.List;

/**
 * One evaluation of the user's, with its pictures and videos.
 */
public class IndentBean {

    private String product_name;
    private String product_pic;
    private String content;
    /**
     * comment_rank is a float, so fractional ranks are kept; no range is enforced, and an unset
     * rank reads as 0.0.
     */
    private float comment_rank;
    /**
     * add_time is a long whose unit is not fixed by this class; an unset value reads as 0.
     */
    private long add_time;
    private List<ResourceBean> resource;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public List<ResourceBean> getResource() {
        return resource;
    }

    public void setResource(List<ResourceBean> resource) {
        this.resource = resource;
    }

    public static class ResourceBean {

        /**
         * type is an int whose values are not interpreted here; src is stored as given and is null
         * if never set.
         */
        private int type;
        private String src;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getSrc() {
            return src;
        }

        public void setSrc(String src) {
            this.src = src;
        }
    }
}
