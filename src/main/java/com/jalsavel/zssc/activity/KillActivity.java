/*
 * Shows a paged list of sale items for the rule id passed in the launch intent, and counts down to
 * the sale's start or end. onCreate binds the views and initView wires the pull-to-refresh
 * listener, the adapter over the shared mTotalList and the scroll-driven title bar. initData then
 * requests page pageNum, and its callback appends the items, loads the banner, sets the titles and
 * calls setCutDownTimer. Refresh, load-more and a finished countdown all call initData again.
 * Refresh and a finished countdown first reset pageNum to 1 and clear mTotalList, so the new
 * result replaces the old one. countDownTimer holds the one live timer, which is cancelled before
 * it is replaced and in onDestroy.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.adapter.RvKillAdapter;
import com.jalsavel.zssc.model.base.KillActivityBean;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class KillActivity extends BaseActivity {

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
    @BindView(R.id.iv_activity_kill)
    ImageView ivActivityKill;

    @BindView(R.id.iv_kill_top_back)
    ImageView ivKillTopBack;
    @BindView(R.id.from_top)
    TextView fromTop;
    @BindView(R.id.tv_hours)
    TextView tvHours;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_seconds)
    TextView tvSeconds;
    @BindView(R.id.ll_kill_time)
    LinearLayout llKillTime;
    @BindView(R.id.kill_title_top)
    TextView killTitleTop;
    @BindView(R.id.sv_content)
    NestedScrollView svContent;
    @BindView(R.id.rv_Kill)
    RecyclerView rvKill;
    @BindView(R.id.xrv_kill)
    XRefreshView xrvKill;
    @BindView(R.id.rl_title_top)
    RelativeLayout rlTitleTop;

    /**
     * Read from the launch intent in onCreate and sent with every list request; it is null if the
     * intent carried no such extra.
     */
    private String ruleId;
    private RvKillAdapter rvKillAdapter;

    /**
     * Backing list shared with rvKillAdapter: created in initView, appended to on each successful
     * page, cleared before a reload, with the adapter notified after each append.
     */
    private List<KillActivityBean.DataBean> mTotalList;

    /**
     * Page count from the latest response; onLoadMore stops requesting once pageNum passes it. It
     * stays 0 until the first response arrives.
     */
    private int totalPage;

    /**
     * 1-based page index sent to the server; load-more increments it, while refresh and a finished
     * countdown reset it to 1.
     */
    private int pageNum = 1;
    /**
     * Page size, sent as a string with every request.
     */
    private String PageSize = "10";
    /**
     * order and sort are never assigned in this class, so they go out as null in every request.
     */
    private String order;
    private String sort;
    /**
     * Milliseconds the current countdown runs for: the time until start before the sale begins, or
     * the time until end while it runs.
     */
    private long showTime;
    /**
     * The only timer driving the hour, minute and second views; each new timer replaces it after
     * the old one is cancelled.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kill);
        ButterKnife.bind(this);

        ruleId = getIntent().getStringExtra("ruleId");

        // initView must run before initData, because it creates mTotalList and the adapter that
        // the request callback appends to and notifies.
        initView();

        initData();
    }

    private void initData() {

        // Requests page pageNum on the io scheduler and handles the result on the main thread, so
        // the callbacks can touch views directly.
        addSubscription(
                ApiFactory.getXynSingleton().getSecKillList(pageNum, PageSize, "", order, sort, ruleId)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new MyObserver<KillActivityBean>() {
                            @Override
                            public void onSuccess(KillActivityBean killActivityBean) {
                                super.onSuccess(killActivityBean);
                                if (killActivityBean != null){
                                    totalPage = killActivityBean.getTotalPage();
                                    if (killActivityBean.getSale() != null && !TextUtils.isEmpty(killActivityBean.getSale().getMain_img())){
                                        Glide.with(KillActivity.this).load(killActivityBean.getSale().getMain_img()).into(ivActivityKill);
                                    }

                                    // Appends rather than replaces; callers that want a fresh list
                                    // clear mTotalList and reset pageNum first.
                                    mTotalList.addAll(killActivityBean.getData());

                                    if (rvKillAdapter != null){
                                        rvKillAdapter.notifyDataSetChanged();
                                    }

                                    if (xrvKill != null){
                                        // Both are stopped whatever started the request, since
                                        // this one callback serves the first load, refresh and
                                        // load-more.
                                        xrvKill.stopRefresh();
                                        xrvKill.stopLoadMore();
                                    }

                                    if (killActivityBean != null){
                                        KillActivityBean.SaleBean sale = killActivityBean.getSale();
                                        if (sale != null){
                                            String start_time = sale.getStart_time();
                                            String end_time = sale.getEnd_time();
                                            String title = sale.getTitle();

                                            killTitleTop.setText(title);

                                            if (tvTopTitle != null){
                                                tvTopTitle.setText(title);
                                            }

                                            // Times arrive as seconds in strings and are scaled to
                                            // milliseconds, e.g. "120" becomes 120000. Without
                                            // both times no new timer is started.
                                            if (!TextUtils.isEmpty(start_time) && !TextUtils.isEmpty(end_time)){
                                                setCutDownTimer(Long.parseLong(start_time) * 1000L, Long.parseLong(end_time) * 1000L);
                                            }

                                        }
                                    }

                                }
                            }

                            @Override
                            public void onFail(String code, String msg) {
                                super.onFail(code, msg);
                                // Ends the refresh or load-more animation so the list is not left
                                // in a loading state after a failed request.
                                if (xrvKill != null){
                                    xrvKill.stopRefresh();
                                    xrvKill.stopLoadMore();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                                // Same cleanup as onFail, for transport or parsing errors.
                                if (xrvKill != null){
                                    xrvKill.stopRefresh();
                                    xrvKill.stopLoadMore();
                                }
                            }
                        })
        );
    }

    /**
     * Picks one of three states by comparing now with the window. Before start_time it counts down
     * to the start, after end_time it shows zeros with no timer, and otherwise it counts down to
     * the end. Equality falls into the running branch: now == end_time gives a zero-length
     * countdown that finishes at once and reloads.
     */
    private void setCutDownTimer(long start_time, long end_time) {
        long cTime = System.currentTimeMillis();

        // Cancelling first keeps two timers from writing to the same views after a reload.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }

        if (cTime < start_time){//未开始
            showTime = start_time - cTime;
            fromTop.setText("距开始");
            // Ticks once per second until the start time is reached.
            countDownTimer = new CountDownTimer(showTime, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Whole seconds left, e.g. 7265400 ms becomes 7265. The returned text is split
                    // on ':'; two parts fill minute and second, three fill hour, minute and
                    // second.
                    String time = CommonFunction.getTime(millisUntilFinished / 1000);

                    if (time != null && time.contains(":")){
                        String[] split = time.split(":");
                        if (split != null && split.length > 0){
                            switch (split.length){
                                case 2://分秒
                                    // A two-part value leaves tvHours showing whatever it held
                                    // before.
                                    tvMinute.setText(split[0]);
                                    tvSeconds.setText(split[1]);
                                    break;
                                case 3://时分秒
                                    // An hour part of 100 or more is written as "99". Other
                                    // values are shown as they are.
                                    if (Integer.parseInt(split[0]) >= 100){
                                        tvHours.setText("99");
                                    }else {
                                        tvHours.setText(split[0]);
                                    }

                                    tvMinute.setText(split[1]);

                                    tvSeconds.setText(split[2]);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }else {
                        // Text without ':' goes whole into the seconds view.
                        tvSeconds.setText(time);
                    }
                }

                @Override
                public void onFinish() {
                    if (countDownTimer != null){
                        countDownTimer.cancel();
                    }

                    // When the wait for the start ends, the list is reloaded from page 1. The
                    // response runs setCutDownTimer again, which now finds the sale running and
                    // counts down to its end.
                    pageNum = 1;
                    if (mTotalList != null){
                        mTotalList.clear();
                    }
                    initData();

                }
            }.start();
        }else if (cTime > end_time){//已结束
            // No timer runs in this state; the views are set to zeros once.
            fromTop.setText("已结束");
            tvHours.setText("00");
            tvMinute.setText("00");
            tvSeconds.setText("00");
        }else {//进行中
            // Counts down to end_time. Its onFinish reloads, and with an unchanged end time the
            // response lands in the ended branch because now is past end_time.
            showTime = end_time - cTime;
            fromTop.setText("距结束");
            countDownTimer = new CountDownTimer(showTime, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String time = CommonFunction.getTime(millisUntilFinished / 1000);
                    if (time != null && time.contains(":")){
                        String[] split = time.split(":");
                        if (split != null && split.length > 0){
                            switch (split.length){
                                case 2://分秒
                                    tvMinute.setText(split[0]);
                                    tvSeconds.setText(split[1]);
                                    break;
                                case 3://时分秒
                                    if (Integer.parseInt(split[0]) >= 100){
                                        tvHours.setText("99");
                                    }else {
                                        tvHours.setText(split[0]);
                                    }

                                    tvMinute.setText(split[1]);
                                    tvSeconds.setText(split[2]);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }else {
                        tvSeconds.setText(time);
                        tvSeconds.setText(time);
                    }
                }

                @Override
                public void onFinish() {
                    if (countDownTimer != null){
                        countDownTimer.cancel();
                    }

                    pageNum = 1;
                    if (mTotalList != null){
                        mTotalList.clear();
                    }
                    initData();

                }
            }.start();
        }
    }

    private void initView() {
        // Enables both pull-down refresh and pull-up load-more; the listener below turns each
        // gesture into an initData call.
        xrvKill.setPullLoadEnable(true);
        xrvKill.setPullRefreshEnable(true);
        xrvKill.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Advances first, then compares. With totalPage 3 and pageNum 3, the next pull
                // makes pageNum 4 and shows the no-more message instead of requesting.
                pageNum++;

                if (pageNum > totalPage){
                    if (xrvKill != null){
                        // The Handler posts to the looper of the thread calling onLoadMore and
                        // waits one second before stopping the load-more footer and showing the
                        // toast.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                xrvKill.stopLoadMore();
                                MyToast.showMsg(KillActivity.this, "没有更多了");
                            }
                        }, 1000L);
                    }
                }else {
                    initData();
                }
            }

            @Override
            public void onRefresh() {
                // Cancels the timer and clears the list before requesting page 1, so the response
                // rebuilds both from scratch.
                pageNum = 1;

                if (countDownTimer != null){
                    countDownTimer.cancel();
                }

                if (mTotalList != null){
                    mTotalList.clear();
                }

                initData();
            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }

            @Override
            public void onRelease(float direction) {

            }
        });

        // Passed to the adapter below; later updates change this instance in place and then call
        // notifyDataSetChanged.
        mTotalList = new ArrayList<>();

        rvKill.setLayoutManager(new LinearLayoutManager(this));
        rvKillAdapter = new RvKillAdapter(this, mTotalList);
        rvKill.setAdapter(rvKillAdapter);

        svContent.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // i is the distance scrolled from the top. The title bar appears once it is at
                // least the banner image's height.
                int i = scrollY;
                Log.d("check", "onScrollChange: " + i);

                // The banner height is read on every scroll event, so a banner resized by the
                // image load is picked up.
                int height = ivActivityKill.getHeight();

                Log.d("check", "onScrollChange: " + height);

                if (i >= height){
                    rlTitleTop.setVisibility(View.VISIBLE);
                    Log.d("check", "onScrollChange: 显示标题栏");
                }else {
                    rlTitleTop.setVisibility(View.GONE);
                    Log.d("check", "onScrollChange: 不显示标题栏");
                }

            }
        });


    }

    @OnClick(R.id.iv_kill_top_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Starts this screen for the given rule id, which onCreate reads back under the same "ruleId"
     * key.
     */
    public static void open(Activity from, String ruleId){
        Intent intent = new Intent(from, KillActivity.class);
        intent.putExtra("ruleId", ruleId);
        from.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that its ticks and its reload on finish no longer run after the
        // activity is gone.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
    }
}
