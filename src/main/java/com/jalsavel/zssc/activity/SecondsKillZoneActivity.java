/*
 * Shows a paged list of KillZoneBean items fetched through getSecKill, with pull-to-refresh and
 * load-more. initRcv must run before initData, because initData's success handler appends into
 * mTotalList, the list the adapter is given. pageNum and totalPage are shared by the refresh
 * listener, the adapter callback and the request. Load-more advances pageNum and requests that
 * page, refresh resets to page 1 and clears the list, and a failed request steps pageNum back so
 * the same page is retried.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.adapter.RvKillZoneAdapter;
import com.jalsavel.zssc.model.base.KillZoneBean;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.MyToast;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SecondsKillZoneActivity extends BaseActivity implements RvKillZoneAdapter.OnKillRefreshListener {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.xrv_kill_zone)
    XRefreshView xrvKillZone;
    @BindView(R.id.rv_Kill_zone)
    RecyclerView rvKillZone;
    /**
     * Given to the adapter for display; requests append to it and refreshes clear it.
     */
    private List<KillZoneBean.DataBean> mTotalList;
    private RvKillZoneAdapter rvKillZoneAdapter;
    /**
     * Page count from the last successful response; it is 0 until the first response arrives.
     */
    private int totalPage;
    /**
     * One-based number of the page to request next.
     */
    private int pageNum = 1;
    private String PageSize = "10";//每页数据大小
    /**
     * order and sort are never assigned in this class, so requests pass null for both.
     */
    private String order;
    private String sort;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seconds_kill_zone);
        ButterKnife.bind(this);
        initView();

        initRcv();

        initData();
    }

    private void initData() {
        // Fetches page pageNum with page size "10", an empty third argument, and order and sort.
        Subscription subscription = ApiFactory.getXynSingleton().getSecKill(pageNum, PageSize, "", order, sort).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new MyObserver<KillZoneBean>() {
            @Override
            public void onSuccess(KillZoneBean result) {
                super.onSuccess(result);
                if (result != null){
                    totalPage = result.getTotalPage();
                    // Results are appended, so pages accumulate; every refresh path clears the
                    // list before calling this method.
                    mTotalList.addAll(result.getData());
                }
                if (rvKillZoneAdapter != null){
                    rvKillZoneAdapter.notifyDataSetChanged();
                }
                // Both indicators are stopped because this one method serves both refresh and
                // load-more.
                if (xrvKillZone != null){
                    xrvKillZone.stopLoadMore();
                    xrvKillZone.stopRefresh();
                }
            }

            @Override
            public void onFail(String code, String msg) {
                super.onFail(code, msg);
                restoreAfterFailedLoad();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                restoreAfterFailedLoad();
            }
        });
        addSubscription(subscription);
    }

    /**
     * Undoes the increment from onLoadMore so the next pull asks for the same page again. pageNum
     * is never reduced below 1.
     */
    private void restoreAfterFailedLoad() {
        if (pageNum > 1) {
            pageNum--;
        }
        if (xrvKillZone != null) {
            xrvKillZone.stopLoadMore();
            xrvKillZone.stopRefresh();
        }
    }

    private void initRcv() {
        mTotalList = new ArrayList<>();
        xrvKillZone.setPullLoadEnable(true);
        xrvKillZone.setPullRefreshEnable(true);
        xrvKillZone.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Example: with totalPage 3 and pageNum 3, this gives 4, which exceeds 3, so no
                // request is sent and the indicator stops after 1000 ms with a message. Before the
                // first response totalPage is 0, so every load-more is refused.
                pageNum ++;
                if (pageNum > totalPage ) {
                    if (xrvKillZone != null){
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                xrvKillZone.stopLoadMore();
                                MyToast.showMsg(SecondsKillZoneActivity.this, "没有更多了");
                            }
                        },1000);
                    }

                }else {
                    initData();
                }
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }

            @Override
            public void onRefresh() {
                // Restarts from page 1 with an empty list, so the reloaded first page replaces the
                // old items.
                pageNum = 1;
                if (mTotalList != null){
                    mTotalList.clear();
                }
                initData();
            }
        });

        rvKillZone.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given mTotalList and this activity as its refresh listener.
        rvKillZoneAdapter = new RvKillZoneAdapter(this,mTotalList,this);
        rvKillZone.setAdapter(rvKillZoneAdapter);
    }

    private void initView() {
        tvTopTitle.setText("秒杀专区");
    }

    /**
     * Launcher for this screen; it passes no extras.
     */
    public static void open(Activity activity) {

        activity.startActivity(new Intent(activity, SecondsKillZoneActivity.class));
    }


    @Override
    public void onKillRefresh() {
        pageNum = 1;
        if (mTotalList != null){
            mTotalList.clear();
        }
        initData();
    }
}
