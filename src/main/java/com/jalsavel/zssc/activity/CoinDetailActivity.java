/*
 * Shows the user's bean income and expense log as a paged list, using the list, adapter, page
 * counter and refresh view held by BaseListActivity. getData fetches the page in mCurPage, appends
 * its entries to mList, shows or hides the empty view and refreshes BalanceAdapter. Failures only
 * show the server's message.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.adapter.BalanceAdapter;
import com.jalsavel.zssc.model.base.MyAmountLog;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.MyToast;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CoinDetailActivity extends BaseListActivity<MyAmountLog.DataBean> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("纵生金豆收支明细");
    }

    @Override
    public void initAdapter() {
        baseAdapter = new BalanceAdapter(this, mList);
    }

    @Override
    protected void initRcv() {
        super.initRcv();
    }

    @Override
    public void getData() {
        // Passes the user id and current page number; results are delivered on the main thread.
        addSubscription(ApiFactory.getXynSingleton().MyBeansLog(AppController.getmUserId(), mCurPage)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<MyAmountLog>() {

                    // Page 1 ends a pull-to-refresh and any later page ends a load-more, so the
                    // matching indicator stops.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        if (mCurPage == 1) {
                            rcv.refreshComplete();
                        } else {
                            rcv.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onSuccess(MyAmountLog myAmountLog) {
                        super.onSuccess(myAmountLog);
                        // Old rows are dropped only when isClear is set, and the flag is reset at
                        // once, so later pages append instead of replacing.
                        if (isClear) {
                            mList.clear();
                            isClear = false;
                        }
                        List<MyAmountLog.DataBean> list = myAmountLog.getData();
                        // Entries are appended in the order the server returns them; an empty page
                        // adds nothing.
                        for (MyAmountLog.DataBean dataBean : list) {
                            mList.add(dataBean);
                        }
                        // The empty view depends on the whole list, not just this page, so an
                        // empty later page keeps earlier rows visible.
                        if (mList.size() == 0) {
                            ll_empty.setVisibility(View.VISIBLE);
                        } else {
                            ll_empty.setVisibility(View.GONE);
                        }
                        baseAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String state, String msg) {
                        super.onFail(state, msg);
                        // On failure mList is left unchanged and only the server message is shown.
                        MyToast.showMsg(CoinDetailActivity.this, msg);
                    }
                }));
    }

    @Override
    public void onAdapterClick(int position) {
    }

    public static void open(Activity activity){
        activity.startActivity(new Intent(activity,CoinDetailActivity.class));
    }

    @Override
    public boolean isPage() {
        return true;
    }

}
