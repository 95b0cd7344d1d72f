/*
 * Supplies the three pages of the after-sales screen to a ViewPager. Position 0 is the after-sales
 * fragment, position 1 is the processing fragment and position 2 is the apply-for-record fragment.
 * Each page is titled from mTitles at the same index.
 */
package com.jalsavel.zssc.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.jalsavel.zssc.fragment.AfterSalesFragment;
import com.jalsavel.zssc.fragment.ApplyForRecordFragment;
import com.jalsavel.zssc.fragment.ProcessingFragment;

public class AfterSaleListPagerAdapter extends FragmentPagerAdapter {
    /**
     * getCount uses this array's length, so its order must match the cases in getItem.
     */
    private String[] mTitles = new String[]{"售后申请","处理中","申请记录"};

    public AfterSaleListPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return AfterSalesFragment.newInstance();
            case 1:
                return ProcessingFragment.newInstance();
            case 2:
                return ApplyForRecordFragment.newInstance();
            default:
                // Unreachable while there are three titles; any other position falls back to the
                // first page.
                return AfterSalesFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return mTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }
}
