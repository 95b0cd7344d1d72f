/*
 * Lists the current user's balance log one page at a time on top of BaseListActivity. initAdapter
 * puts a BalanceAdapter over the shared mList. getData requests page mCurPage; on the main thread
 * it then stores the total, clears mList first if isClear is set, appends the page, toggles the
 * empty view and refreshes the adapter. A failed request is shown as a toast with the server's
 * message.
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BalanceDetailActivity extends BaseListActivity<MyAmountLog.DataBean> {


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("收支明细");
    }

    @Override
    public void initAdapter() {
        baseAdapter = new BalanceAdapter(this, mList);
    }

    @Override
    public void getData() {
        // subscribeOn runs the request on the io scheduler, and observeOn delivers callbacks on
        // the main thread, which the view and list updates below require.
        addSubscription(ApiFactory.getXynSingleton().MyAmountLog(AppController.getmUserId(), mCurPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<MyAmountLog>() {
                    @Override
                    public void onSuccess(MyAmountLog myAmountLog) {
                        super.onSuccess(myAmountLog);
                        total = myAmountLog.getTotal();
                        // isClear is reset right after clearing, so later pages are appended
                        // instead of replacing the list.
                        if (isClear) {
                            mList.clear();
                            isClear = false;
                        }
                        for (MyAmountLog.DataBean dataBean : myAmountLog.getData()) {
                            mList.add(dataBean);
                        }
                        // This is checked after appending, so the empty view shows only when the
                        // whole list is empty, not merely this page.
                        if (mList.size() == 0) {
                            ll_empty.setVisibility(View.VISIBLE);
                        } else {
                            ll_empty.setVisibility(View.GONE);
                        }
                        baseAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String code, String message) {
                        super.onFail(code, message);
                        MyToast.showMsg(BalanceDetailActivity.this, message);
                    }
                }));
    }

    public static void open(Activity activity) {
        Intent intent = new Intent(activity, BalanceDetailActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public void onAdapterClick(int position) {

    }

    @Override
    public boolean isPage() {
        // Returning true marks this list as paged for BaseListActivity.
        return true;
    }
}
