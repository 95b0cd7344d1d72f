/*
 * Shows a paged list of the current user's amount log entries under a fixed title. The base list
 * activity drives getData with its current page number. Each successful response sets the total,
 * clears the list if isClear is set, appends the page's entries, toggles the empty view and
 * refreshes the BalanceAdapter that initAdapter bound to the same mList.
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

public class IntegralSubsidiary extends BaseListActivity<MyAmountLog.DataBean> {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("积分明细");
    }

    @Override
    public void initAdapter() {
        // The adapter wraps mList itself, so the appends in getData show up after
        // notifyDataSetChanged without creating a new adapter.
        baseAdapter = new BalanceAdapter(this, mList);
    }

    @Override
    public void getData() {
        // The request runs on the io scheduler and results arrive on the main thread, where the
        // callbacks update views.
        addSubscription(ApiFactory.getXynSingleton().MyAmountLog(AppController.getmUserId(), mCurPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<MyAmountLog>() {
                    @Override
                    public void onSuccess(MyAmountLog myAmountLog) {
                        super.onSuccess(myAmountLog);
                        total = myAmountLog.getTotal();
                        // isClear marks a reload: the old rows are dropped once and the flag is
                        // reset so later pages append; for example, two pages of 10 give 20 rows,
                        // and a reload then gives 10.
                        if(isClear){
                            mList.clear();
                            isClear = false;
                        }
                        for(MyAmountLog.DataBean dataBean : myAmountLog.getData()){
                            mList.add(dataBean);
                        }
                        // The empty view reflects the whole accumulated list, not just this page,
                        // so an empty later page leaves earlier rows visible.
                        if (mList.size() == 0) {
                            ll_empty.setVisibility(View.VISIBLE);
                        } else {
                            ll_empty.setVisibility(View.GONE);
                        }
                        baseAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String status, String message) {
                        super.onFail(status, message);
                        // On failure the list is left unchanged and only the server message is
                        // shown.
                        MyToast.showMsg(IntegralSubsidiary.this, message);
                    }
                }));
    }

    @Override
    public void onAdapterClick(int position) {

    }

    /**
     * Starts this screen from the given activity with no extras.
     */
    public static void open(Activity activity) {
        Intent intent = new Intent(activity, IntegralSubsidiary.class);
        activity.startActivity(intent);
    }

    @Override
    public boolean isPage() {
        return true;
    }
}
