package com.jalsavel.zssc.integral.fragment;

import com.jalsavel.zssc.fragment.GoodsDetailFragment;

/**
 * 积分商城详情: the same web detail page as GoodsDetailFragment, bound through
 * InGoodsDetailFragment_ViewBinding.
 */
public class InGoodsDetailFragment extends GoodsDetailFragment {
}
