/*
 * Carries recommended goods as RecommendGoodsBean entries plus a total. The total is an int kept
 * apart from data, so it need not equal data.size().
 */
package com.jalsavel.zssc.model;

import com.jalsavel.zssc.model.base.RecommendGoodsBean;
import java.util.ArrayList;

public class HomeRecommend {

    private int total;
    private ArrayList<RecommendGoodsBean> data;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public ArrayList<RecommendGoodsBean> getData() {
        return data;
    }

    public void setData(ArrayList<RecommendGoodsBean> data) {
        this.data = data;
    }
}
