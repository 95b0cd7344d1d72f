/*
 * Feeds the order-list tabs: each of the five titled pages gets a new OrderListFragment built with
 * its own status code string.
 */
package com.jalsavel.zssc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalsavel.zssc.fragment.OrderListFragment;

/**
 * 个人中心---订单(适配器)
 */

public class ScoreListPagerAdapter extends FragmentPagerAdapter {


    /**
     * The number of titles sets getCount, so adding a tab here also needs a case in getItem.
     */
    private String[] mTitles = new String[]{"全部", "待付款", "待收货", "待评价","已完成"};

    public ScoreListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // The codes are not in tab order, so this switch is the only place the mapping lives. Any
        // other position falls back to the code used for position 0.
        switch (position) {
            case 0:
                return OrderListFragment.newInstance("6");

            case 1:
                return OrderListFragment.newInstance("0");
            case 2:
                return OrderListFragment.newInstance("1");
            case 3:
                return OrderListFragment.newInstance("5");
            case 4:
                return OrderListFragment.newInstance("3");
            default:
                return OrderListFragment.newInstance("6");
        }
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position outside the five titles throws ArrayIndexOutOfBoundsException.
        return mTitles[position];
    }
}
