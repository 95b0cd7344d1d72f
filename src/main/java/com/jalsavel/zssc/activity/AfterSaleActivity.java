/*
 * Hosts the after-sale list screen: a TabLayout whose tabs come from an AfterSaleListPagerAdapter
 * driving a ViewPager. The adapter takes the support fragment manager, so each page is a fragment,
 * and setupWithViewPager builds the tabs from the pager and keeps them in step with it.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.adapter.AfterSaleListPagerAdapter;

public class AfterSaleActivity extends BaseActivity {

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_right_tv_left)
    ImageView ivRightTvLeft;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_right_tv_right)
    ImageView ivRightTvRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tab_score)
    TabLayout tabScore;
    @BindView(R.id.vp_after_sale)
    ViewPager vpAfterSale;

    private AfterSaleListPagerAdapter afterSaleListPagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sale);
        ButterKnife.bind(this);
        this.ivTopBack.setVisibility(View.VISIBLE);
        this.tvTopTitle.setText("售后中心");
        this.afterSaleListPagerAdapter = new AfterSaleListPagerAdapter(getSupportFragmentManager());
        this.vpAfterSale.setAdapter(this.afterSaleListPagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not recreate their fragments.
        this.vpAfterSale.setOffscreenPageLimit(3);
        // Called after setAdapter so the tabs are built from the adapter's page titles.
        this.tabScore.setupWithViewPager(this.vpAfterSale);
    }

    /**
     * Starts the screen with no extras.
     */
    public static void open(Activity activity){
        activity.startActivity(new Intent(activity, AfterSaleActivity.class));
    }
}
