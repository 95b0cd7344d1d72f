/*
 * Feeds the bottom-navigation ViewPager from a list of page codes, building a new fragment for a
 * code whenever the pager asks for one. instantiateItem records each page object by position.
 * update lets one page be rebuilt: it marks the position and calls notifyDataSetChanged, and
 * getItemPosition then reports POSITION_NONE only for the object recorded at that position.
 */
package com.jalsavel.zssc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.jalsavel.zssc.fragment.CartListFragment;
import com.jalsavel.zssc.fragment.CategoryFragment;
import com.jalsavel.zssc.fragment.HomeFragment;
import com.jalsavel.zssc.fragment.MessageFragment;
import com.jalsavel.zssc.fragment.MyFragment;

import java.util.LinkedList;

/**
 * 首页---底部导航的页面(适配器). Each entry of the list names a page: 0 首页, 1 分类, 2 购物车,
 * 3 消息, 4 我的; any other value is an empty message page.
 */
public class BaseFragmentPagerAdapter extends FragmentPagerAdapter {

    private LinkedList<Integer> mDataList;
    /**
     * Page objects by position, as last returned from instantiateItem; getItemPosition compares
     * against them by identity.
     */
    private SparseArray<Object> mItems = new SparseArray<>();
    /**
     * Stays -1 except during update. Nothing is recorded at -1, so the lookup gives null and no
     * page matches.
     */
    private int mUpdatePosition = -1;

    public BaseFragmentPagerAdapter(FragmentManager fm, LinkedList<Integer> dataList) {
        super(fm);
        mDataList = dataList;
    }

    @Override
    public Fragment getItem(int position) {
        switch (mDataList.get(position)) {
            case 0:
                // A new instance on each call; FragmentPagerAdapter asks only when no fragment is
                // attached under this page's tag yet.
                return HomeFragment.newInstance();
            case 1:
                return CategoryFragment.newInstance();
            case 2:
                return CartListFragment.newInstance();
            case 4:
                return MyFragment.newInstance();
            default:
                return MessageFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        mItems.put(position, item);
        return item;
    }

    @Override
    public int getItemPosition(Object object) {
        return object == mItems.get(mUpdatePosition) ? POSITION_NONE : POSITION_UNCHANGED;
    }

    /**
     * Makes the page at position build its view again.
     */
    public void update(int position) {
        // Resetting right after notifyDataSetChanged works because ViewPager queries
        // getItemPosition inside that call. Later data-set changes leave every page in place.
        mUpdatePosition = position;
        notifyDataSetChanged();
        mUpdatePosition = -1;
    }
}
