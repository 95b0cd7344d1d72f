/*
 * Shows the user's orders as tabs over a ViewPager and opens on the tab index passed in the
 * intent. Leaving by the top back button or the hardware back key finishes the activity and posts
 * a FinishEvent on the default EventBus for its subscribers.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.adapter.ScoreListPagerAdapter;
import com.jalsavel.zssc.event.FinishEvent;

import org.greenrobot.eventbus.EventBus;

public class MyOrderActivity extends BaseActivity {
    /**
     * Tab indexes, also used as the "tabindex" extra passed to open.
     */
    public static final int ORDER_ALL=0;
    public static final int ORDER_WAIT_PAY=1;
    public static final int ORDER_WAIT_RECEIVER=2;
    public static final int ORDER_WAIT_COMMENT=3;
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
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
    private ScoreListPagerAdapter scoreListPagerAdapter;
    /**
     * Falls back to ORDER_ALL when the intent has no "tabindex" extra.
     */
    int curTab=ORDER_ALL;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        curTab=getIntent().getIntExtra("tabindex",ORDER_ALL);
        setContentView(R.layout.activity_my_order);
        ButterKnife.bind(this);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("我的订单");
        scoreListPagerAdapter =new ScoreListPagerAdapter(getSupportFragmentManager());
        vpOrder.setAdapter(scoreListPagerAdapter);
        // Keeps one page on each side of the current one alive.
        vpOrder.setOffscreenPageLimit(1);
        // setupWithViewPager builds the tabs from the adapter, so it must come after setAdapter.
        tabScore.setupWithViewPager(vpOrder);
        // Both the pager and the tab are moved; getTabAt returns null for an index with no tab, so
        // curTab must be below the adapter's page count.
        vpOrder.setCurrentItem(curTab);
        tabScore.getTabAt(curTab).select();
    }


    public  static void open(Activity activity,int tabindex){
        Intent intent=new Intent(activity,MyOrderActivity.class);
        intent.putExtra("tabindex",tabindex);
        activity.startActivity(intent);
    }
    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        finish();
        EventBus.getDefault().post(new FinishEvent());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            EventBus.getDefault().post(new FinishEvent());
            // super.onKeyDown is not called for the back key, so its default back handling does
            // not run; the activity closes through finish instead.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
