/*
 * Points-mall category screen: inherits its behaviour from CategoryFragment and, through four
 * overrides, supplies two things. The first is the pair of category requests made on the shared
 * ApiFactory client; the second is the activity classes to open for a product list or a search.
 */
package com.jalsavel.zssc.fragment;

import com.jalsavel.zssc.integral.InProductListActivity;
import com.jalsavel.zssc.integral.InSearchActivity;
import com.jalsavel.zssc.model.Category;
import com.jalsavel.zssc.model.MyResult;
import com.jalsavel.zssc.model.base.OneCategory;
import com.jalsavel.zssc.network.ApiFactory;

import java.util.ArrayList;

import rx.Observable;

/**
 * 积分商城分类 tab: CategoryFragment over the points-mall category calls and screens.
 */
public class InCategoryFragment extends CategoryFragment {

    public static InCategoryFragment newInstance() {
        return new InCategoryFragment();
    }

    @Override
    protected Observable<MyResult<ArrayList<OneCategory>>> firstCategory() {
        return ApiFactory.getXynSingleton().in_AppCategory("");
    }

    @Override
    protected Observable<MyResult<Category>> categoryTree(String category_id) {
        // Forwards category_id as given; no null or empty check is made here.
        return ApiFactory.getXynSingleton().in_AppCategoryTree(category_id);
    }

    @Override
    protected Class<?> productListActivity() {
        return InProductListActivity.class;
    }

    @Override
    protected Class<?> searchActivity() {
        return InSearchActivity.class;
    }
}
