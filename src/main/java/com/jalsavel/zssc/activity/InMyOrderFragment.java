/*
 * Builds the "my orders" screen as a fragment: a title bar with a back button, and tabs linked to
 * a ViewPager whose pages the child fragment manager supplies. The first selected tab comes from
 * the "tabindex" extra of the hosting activity's Intent. Views are bound in onCreateView and
 * unbound in onDestroyView through the stored Unbinder, and the back button finishes the hosting
 * activity.
 */
package com.jalsavel.zssc.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.adapter.ScoreListPagerAdapter;
import com.jalsavel.zssc.fragment.BaseFragment;

public class InMyOrderFragment extends BaseFragment {
    /**
     * Filled in onCreateView and released in onDestroyView, so the view fields are only valid
     * between those two calls.
     */
    Unbinder unbinder;
    @BindView(R.id.tab_score)
    TabLayout tabScore;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;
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
    @BindView(R.id.rl_title_top)
    RelativeLayout rlTitleTop;

    /**
     * Tab positions, matching the values that can arrive in the "tabindex" extra; curTab starts at
     * ORDER_ALL.
     */
    public static final int ORDER_ALL = 0; //0：全部1：待付款2：待收货 3:待评价
    public static final int ORDER_WAIT_PAY = 1; //0：全部1：待付款2：待收货 3:待评价
    public static final int ORDER_WAIT_RECEIVER = 2;
    public static final int ORDER_WAIT_COMMENT = 3;

    private ScoreListPagerAdapter scoreListPagerAdapter;

    int curTab = ORDER_ALL;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so layout params from the root of the layout file are not
        // applied against a container.
        View v = inflater.inflate(R.layout.fragment_integral_my_order, null);
        unbinder = ButterKnife.bind(this, v);
        // Defaults to tab 0 when the extra is absent; the value must be a valid tab position,
        // because getTabAt returns null for an index out of range and select() would then fail.
        curTab = getActivity().getIntent().getIntExtra("tabindex",0);
        Log.d("qwertyz", "onCreateView: ="+ivTopBack);
        ivTopBack.setVisibility(View.VISIBLE);
        Log.d("qwertyz", "onCreateView: ="+tvTopTitle);
        tvTopTitle.setText("我的订单");
        // The pages are managed by this fragment's child fragment manager.
        scoreListPagerAdapter = new ScoreListPagerAdapter(getChildFragmentManager());
        Log.d("qwertyz", "onCreateView: ="+scoreListPagerAdapter);
        Log.d("qwertyz", "onCreateView: ="+vpOrder);
        vpOrder.setAdapter(scoreListPagerAdapter);
        Log.d("qwertyz", "onCreateView: ="+scoreListPagerAdapter);
        // Keeps one page on each side of the current page alive while swiping.
        vpOrder.setOffscreenPageLimit(1);
        // Builds the tabs from the pager adapter, so it must follow setAdapter; afterwards the
        // pager and tabs both start on curTab.
        tabScore.setupWithViewPager(vpOrder);
        vpOrder.setCurrentItem(curTab);
        tabScore.getTabAt(curTab).select();
        return v;
    }

    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        getActivity().finish();
    }

    /**
     * Takes no arguments; the starting tab is read from the hosting activity's Intent rather than
     * from fragment arguments.
     */
    public static InMyOrderFragment newInstance() {
        InMyOrderFragment f = new InMyOrderFragment();
        return f;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears every bound field and the back-button listener; using a view field after this
        // point gives null.
        unbinder.unbind();
    }
}
