/*
 * Serves a fixed list of fragments to a ViewPager, with the title string at the same index as each
 * page's tab title.
 */
package com.jalsavel.zssc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of the product screen (商品/详情/评价/推荐), one fragment per title.
 */
public class ItemTitlePagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;
    /**
     * Must have at least as many entries as fragments; getPageTitle indexes it by page position.
     */
    private String[] titles;

    public ItemTitlePagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the stored instance; FragmentPagerAdapter asks only when no fragment is attached
        // under this page's tag.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
