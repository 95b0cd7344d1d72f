package com.jalsavel.zssc.integral.adapter;

import com.jalsavel.zssc.adapter.ItemRecommendAdapter;
import com.jalsavel.zssc.integral.InProductDetails2Activity;

/**
 * 积分商品页推荐 banner page: as ItemRecommendAdapter, opening the points product page.
 */
public class InItemRecommendAdapter extends ItemRecommendAdapter {

    @Override
    protected Class<?> detailActivity() {
        return InProductDetails2Activity.class;
    }
}
