/*
 * Shows an after-sale detail screen built from a fixed in-memory list rather than a server
 * response, and reports screen sessions to Umeng analytics. onCreate binds the views, sets the
 * title, fills arrayList and only then attaches the adapter to the NoScrollListView. It extends
 * AppCompatActivity directly, not BaseActivity.
 */
package com.jalsavel.zssc.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.adapter.LvAfterTheDetailsAdapter;
import com.jalsavel.zssc.customview.NoScrollListView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class AfterTheDetailsActivity extends AppCompatActivity {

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
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_refund_price)
    TextView tvRefundPrice;
    @BindView(R.id.tv_refund_amount)
    TextView tvRefundAmount;
    @BindView(R.id.nsl_after_the_details)
    NoScrollListView nslAfterTheDetails;

    private LvAfterTheDetailsAdapter lvAfterTheDetailsAdapter;
    private ArrayList<String> arrayList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_the_details);
        ButterKnife.bind(this);

        initView();

        // initData must run before initListView, because the adapter is built from arrayList and
        // would get null otherwise.
        initData();

        initListView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent.onResume and onPause are called as a pair so Umeng can time each visit to
        // the screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initListView() {
        lvAfterTheDetailsAdapter = new LvAfterTheDetailsAdapter(this, arrayList);
        nslAfterTheDetails.setAdapter(lvAfterTheDetailsAdapter);
    }

    private void initData() {
        // A fresh list is created on each call and filled with six identical entries.
        arrayList = new ArrayList<>();
        //模拟数据
        arrayList.add("hhhhhhhh");
        arrayList.add("hhhhhhhh");
        arrayList.add("hhhhhhhh");
        arrayList.add("hhhhhhhh");
        arrayList.add("hhhhhhhh");
        arrayList.add("hhhhhhhh");
    }

    private void initView() {
        // Only the title is set; the other bound views keep their layout values.
        tvTopTitle.setText("售后详情");

    }
}
