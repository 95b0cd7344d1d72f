/*
 * Stores six int review tallies with getter and setter pairs and no computation; nothing links the
 * counts to one another.
 */
package com.jalsavel.zssc.model.base;

/**
 * 评论类型/评价分类
 *
 */
public class CommentType {
    private int num; //总评数
    private int img; //带图评数
    /**
     * Not recomputed when good, secondary or bad_good change, so it must be set separately to stay
     * consistent with them.
     */
    private int praise_degree; //好评度
    private int good;       //好评
    private int secondary;  //中评
    private int bad_good;    //差评

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getPraise_degree() {
        return praise_degree;
    }

    public void setPraise_degree(int praise_degree) {
        this.praise_degree = praise_degree;
    }

    public int getGood() {
        return good;
    }

    public void setGood(int good) {
        this.good = good;
    }

    public int getSecondary() {
        return secondary;
    }

    public void setSecondary(int secondary) {
        this.secondary = secondary;
    }

    public int getBad_good() {
        return bad_good;
    }

    public void setBad_good(int bad_good) {
        this.bad_good = bad_good;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
