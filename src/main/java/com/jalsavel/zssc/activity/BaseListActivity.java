/*
 * Provides a shared screen for paged lists. onCreate inflates the layout, binds views and creates
 * an empty mList. It then has the subclass build its adapter before wiring the recycler view, so
 * initAdapter must set baseAdapter before initRcv runs. Pull-to-refresh resets the page to 1 and
 * raises isClear before calling getData. Load-more advances mCurPage only when the subclass
 * reports paging and mList holds fewer items than total.
 */
package com.jalsavel.zssc.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.orhanobut.logger.Logger;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.adapter.BaseAdapter;
import com.jalsavel.zssc.adapter.RecyclerViewClickListener;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;

import java.util.ArrayList;

public abstract class BaseListActivity<T> extends BaseActivity {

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
    @BindView(R.id.rcv)
    XRecyclerView rcv;
    @BindView(R.id.ll_rcv_container)
    LinearLayout llRcvContainer;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;

    BaseAdapter baseAdapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * Items shown by the list; created in onCreate before initAdapter, so subclasses can already
     * use it there.
     */
    ArrayList<T> mList;
    /**
     * Page to request next, starting at 1; refresh resets it and load-more increments it.
     */
    int mCurPage = 1;
    /**
     * Total item count that load-more compares with mList.size(); this class never sets it, so it
     * stays 0 unless a subclass fills it in.
     */
    int total;
    /**
     * Raised by refresh so getData can tell a first-page reload from an appended page; nothing in
     * this class lowers it again.
     */
    boolean isClear = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        ButterKnife.bind(this);
        ivTopBack.setVisibility(View.VISIBLE);
        mList=new ArrayList<>();


        // Must come before initRcv, which hands baseAdapter to the recycler view and attaches the
        // click listener to it.
        initAdapter();
        initRcv();
    }

    protected void initRcv() {
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcv.setLayoutManager(linearLayoutManager);
        rcv.setLoadingMoreEnabled(true);
        rcv.setPullRefreshEnabled(true);
        rcv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                mCurPage = 1;
                isClear = true;
                getData();
                rcv.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                // Without paging, load-more only stops the loading footer.
                if (isPage()) {
                    // Equal counts mean everything is loaded, e.g. total 30 with 30 items in mList
                    // shows the toast instead of requesting another page.
                    if (total == mList.size()) {
                        MyToast.showMsg(BaseListActivity.this, "没有更多了");
                    } else {
                        mCurPage++;
                        getData();
                    }
                }
                // Runs on every path so the footer spinner stops even when no request was made.
                rcv.loadMoreComplete();
            }
        });
        rcv.setAdapter(baseAdapter);
        baseAdapter.setOnItemClickListener(new RecyclerViewClickListener() {
            @Override
            public void onItemClick(int position) {
                // Drops rapid repeat taps as judged by isFastClick.
                if (CommonFunction.isFastClick()) {
                    return;
                }
                Logger.d("onItemClick " + position);
                // the list has a refresh header at position 0
                onAdapterClick(position-1);
            }
        });
        // Loads the first page only after the adapter and listeners are in place.
        getData();
    }

    public abstract void getData();

    /**
     * Defaults to no paging; subclasses override it to enable load-more requests.
     */
    public boolean isPage() {
        return false;
    }
    public abstract void onAdapterClick(int position);

    public abstract void initAdapter();


}
