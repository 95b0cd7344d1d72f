/*
 * Base for paged, pull-to-refresh list screens. It inflates fragment_list, binds its views with
 * ButterKnife, asks the subclass for baseAdapter, and then configures the XRecyclerView and starts
 * the first load. Subclasses share mList, mCurPage and isEmpty with this class: it sets the page
 * and the replace flag, and the subclass's getData reads them and fills mList. The call order
 * matters: onCreate creates mList, onCreateView calls initAdapter, and only then does initRcv
 * attach that adapter.
 */
package com.jalsavel.zssc.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.orhanobut.logger.Logger;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.adapter.BaseAdapter;
import com.jalsavel.zssc.adapter.RecyclerViewClickListener;
import com.jalsavel.zssc.util.CommonFunction;

import java.util.ArrayList;

public abstract class BaseListFragment<T> extends BaseFragment {

    @BindView(R.id.rcv)
    XRecyclerView rcv;
    @BindView(R.id.rcv_container)
    LinearLayout rcvContainer;
    @BindView(R.id.frame_empty)
    FrameLayout frameEmpty;
    @BindView(R.id.tv_point)
    TextView tvPoint;

    /**
     * Must be assigned by initAdapter before initRcv runs, which dereferences it.
     */
    BaseAdapter baseAdapter;
    LinearLayoutManager linearLayoutManager;
    Unbinder unbinder;
    String mStrSearch = null;
    /**
     * 1-based page. It is reset to 1 on refresh and on the first load, and incremented on
     * load-more only when isPage is true.
     */
    int mCurPage = 1;
    /**
     * When true, the next successful reply replaces mList instead of extending it; subclasses
     * clear it after applying.
     */
    boolean isEmpty = false;

    ArrayList<T> mList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here so it exists before onCreateView passes it to the subclass adapter.
        mList = new ArrayList<T>();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContainerView = inflater.inflate(R.layout.fragment_list, null);
        unbinder = ButterKnife.bind(this, mContainerView);
        // initAdapter must come before initRcv; otherwise setAdapter would receive null and
        // setOnItemClickListener would throw.
        initAdapter();
        initRcv();
        return mContainerView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public abstract void initAdapter();

    protected void initRcv() {
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        rcv.setLayoutManager(linearLayoutManager);
        rcv.setLoadingMoreEnabled(true);
        rcv.setPullRefreshEnabled(true);
        rcv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                //如果是刷新
                isEmpty = true;
                mCurPage = 1;
                getData();
                // rcv is nulled by unbind in onDestroyView, so the callback checks it before
                // completing.
                if (rcv != null) {
                    rcv.refreshComplete();
                }

            }

            @Override
            public void onLoadMore() {
                //如果是加载更多
                if (isPage()) {
                    // Reached only when isPage is true. With the default false, load-more just
                    // completes the spinner.
                    mCurPage++;
                    getData();
                }
                if (rcv != null) {
                    rcv.loadMoreComplete();
                }
            }
        });
        rcv.setAdapter(baseAdapter);
        baseAdapter.setOnItemClickListener(new RecyclerViewClickListener() {
            // 防止重复点击
            @Override
            public void onItemClick(final int position) {
                // A tap that isFastClick reports as too soon after the last is dropped.
                if (CommonFunction.isFastClick()) {
                    return;
                }
                Logger.d("onItemClick " + position);
                // Subtracts one before handing on, so a reported position of 1 reaches
                // onAdapterClick as 0.
                onAdapterClick(position - 1);
            }
        });
        // The first load uses the same state as a pull-to-refresh: page 1 and a replace-on-reply
        // flag.
        mCurPage = 1;
        isEmpty = true;
        getData();
    }

    public abstract void onAdapterClick(int position);

    public abstract void getData();

    public boolean isPage() {
        return false;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, which is why the loading callbacks test rcv for null.
        unbinder.unbind();
    }
}
