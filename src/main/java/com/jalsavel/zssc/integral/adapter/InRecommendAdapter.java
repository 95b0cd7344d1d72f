/*
 * Adds no behaviour of its own: the constructor passes context and list straight to
 * RecommendAdapter, which handles everything.
 */
package com.jalsavel.zssc.integral.adapter;

import android.content.Context;

import com.jalsavel.zssc.adapter.RecommendAdapter;
import com.jalsavel.zssc.model.base.RecommendGoodsBean;

import java.util.ArrayList;

/**
 * 积分商城推荐商品 grid: the same cells as RecommendAdapter.
 */
public class InRecommendAdapter extends RecommendAdapter {

    public InRecommendAdapter(Context context, ArrayList<RecommendGoodsBean> data) {
        super(context, data);
    }
}
