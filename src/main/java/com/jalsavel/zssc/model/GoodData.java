/*
 * Bundles the parts of a goods detail answer: a numeric code, the goods Datas, its Sku, its
 * Comment block and a nested goods list. Each part is a separate object that callers reach through
 * its getter. None of them is filled in here.
 */
package com.jalsavel.zssc.model;

import com.jalsavel.zssc.model.base.Comment;
import com.jalsavel.zssc.model.base.Datas;
import com.jalsavel.zssc.model.base.GoodDataList;
import com.jalsavel.zssc.model.base.Sku;
import java.util.ArrayList;
import java.util.List;

public class GoodData {

    /**
     * The code is a primitive int and reads 0 when never set, unlike MyResult's string state.
     */
    private int code;
    private Datas goods;
    private Sku sku;
    private Comment comment;
    /**
     * A list of lists, so callers index twice. For example, getGoods_list().get(0).get(1) is the
     * second entry of the first group. The outer list reads null until set.
     */
    private ArrayList<List<GoodDataList>> goods_list;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Datas getGoods() {
        return goods;
    }

    public void setGoods(Datas goods) {
        this.goods = goods;
    }

    public Sku getSku() {
        return sku;
    }

    public void setSku(Sku sku) {
        this.sku = sku;
    }

    public Comment getComment() {
        return comment;
    }

    public void setComment(Comment comment) {
        this.comment = comment;
    }

    public ArrayList<List<GoodDataList>> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(ArrayList<List<GoodDataList>> goods_list) {
        this.goods_list = goods_list;
    }
}
