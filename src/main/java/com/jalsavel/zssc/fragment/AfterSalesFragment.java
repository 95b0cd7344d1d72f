/*
 * Shows the user's after-sale entries, five per page, on top of BaseListFragment. The base class
 * creates mList, calls initAdapter and then getData when the view is built, and raises mCurPage
 * before each load-more because isPage returns true. getData sends the request on the io scheduler
 * and handles the reply on the main thread. There the rows are merged into mList, the empty panel
 * is shown or hidden, and the adapter is redrawn.
 */
package com.jalsavel.zssc.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.adapter.AfterSalesAdapter;
import com.jalsavel.zssc.model.base.AfterSaleList;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 售后
 */
public class AfterSalesFragment extends BaseListFragment<AfterSaleList.DataBean>{


    String mState = "0";

    public static AfterSalesFragment newInstance() {
        AfterSalesFragment fragment = new AfterSalesFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initAdapter() {
        baseAdapter = new AfterSalesAdapter(mContext, mList);
    }

    @Override
    public void onAdapterClick(int position) {

    }

    @Override
    public void getData() {
        // The page number goes out as text, so mCurPage 3 is sent as "3", with a page size of "5".
        // subscribeOn(io) keeps the request off the main thread, and observeOn(mainThread) lets
        // the callbacks touch views.
        addSubscription(ApiFactory.getXynSingleton()
                .afterSaleList(AppController.getmUserId()
                        ,mCurPage+""
                        ,"5"
                        ,""
                        ,""
                        ,"")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<AfterSaleList>() {
                    @Override
                    public void onSuccess(AfterSaleList afterSaleList) {
                        super.onSuccess(afterSaleList);
                        // isEmpty is set by a refresh or by the first load. Clearing here, when
                        // the reply arrives, keeps the old rows visible during the request.
                        // Example: 7 rows are shown and the refresh returns 3, so mList ends with
                        // 3. The flag is then reset so that load-more pages append.
                        if (isEmpty) {
                            mList.clear();
                            isEmpty = false;
                        }
                        for (AfterSaleList.DataBean dataBean: afterSaleList.getData()){
                            mList.add(dataBean);
                        }
                        // Checked after the merge, so a load-more page with no rows leaves earlier
                        // rows in place and the panel hidden.
                        if(mList.size() == 0){
                            frameEmpty.setVisibility(View.VISIBLE);
                            tvPoint.setText("没有商品可以申请售后");
                            baseAdapter.notifyDataSetChanged();
                        }else {
                            frameEmpty.setVisibility(View.GONE);
                            baseAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        // The empty message is shown on failure only when no earlier rows are
                        // in mList.
                        if (mList.size() == 0) {
                            frameEmpty.setVisibility(View.VISIBLE);
                            tvPoint.setText("没有商品可以申请售后");
                        }
                    }

                    // Example: a load-more raised mCurPage from 2 to 3 and the request errors. The
                    // page goes back to 2, so the next load-more asks for 3 again; page 1 is never
                    // lowered to 0.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // the page that failed is asked for again by the next load-more
                        if (mCurPage > 1) mCurPage--;
                    }
                }));
    }

    @Override
    public boolean isPage() {
        return true;
    }
}
