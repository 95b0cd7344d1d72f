/*
 * Lists the user's application records, ten per page, using the same BaseListFragment cycle. The
 * base class builds mList, calls initAdapter before wiring the recycler view, then triggers
 * getData, and raises mCurPage on load-more because isPage is true. initAdapter also gives the
 * adapter an order-style listener. Of that listener's callbacks, only onComment acts: it opens
 * CommentActivity. getData fetches page mCurPage on the io scheduler and, on the main thread,
 * replaces or extends mList depending on isEmpty, then updates the empty panel.
 */
package com.jalsavel.zssc.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.activity.CommentActivity;
import com.jalsavel.zssc.adapter.ApplyforRecordAdapter;
import com.jalsavel.zssc.adapter.RecyclerViewOrderClickListener;
import com.jalsavel.zssc.model.base.ApplyLog;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 申请记录
 */
public class ApplyForRecordFragment extends BaseListFragment<ApplyLog.DataBean> {



    String mState = "0";

    public static ApplyForRecordFragment newInstance() {
        ApplyForRecordFragment fragment = new ApplyForRecordFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initAdapter() {
        // baseAdapter is declared as BaseAdapter, so it is cast to reach
        // setOnOrderItemClickListener. The cast holds only because the line above assigned an
        // ApplyforRecordAdapter.
        baseAdapter = new ApplyforRecordAdapter(mContext, mList);
        ((ApplyforRecordAdapter) baseAdapter).setOnOrderItemClickListener(
                new RecyclerViewOrderClickListener() {
                    @Override
                    public void onItemClick(int position, int orderId) {

                    }

                    @Override
                    public void onSeeEvaluation(int position, int orderId) {

                    }

                    @Override
                    public void onBuyAgain(int position, int orderId) {

                    }

                    @Override
                    public void onExpress(int position, int orderId) {

                    }

                    @Override
                    public void onCancel(int position, String orderNo, int orderId) {

                    }

                    @Override
                    public void onDelete(int position, int orderId) {

                    }

                    @Override
                    public void onConfirmReceiver(int position, int orderId) {

                    }

                    @Override
                    public void onPay(int position, String OrderType, int orderId) {

                    }

                    // Opens CommentActivity with mContext and an empty string. It does this
                    // whatever the position or orderId.
                    @Override
                    public void onComment(int position, int orderId) {
                        CommentActivity.open(mContext, "");
                    }

                    @Override
                    public void onSeeRefund(int position, int orderId, String orderType) {

                    }

                    @Override
                    public void onCancelSingleBack(int position, int orderId) {

                    }
                });
    }

    @Override
    public void onAdapterClick(int position) {

    }

    @Override
    public void getData() {
        //申请记录
        addSubscription(ApiFactory.getXynSingleton()
                .getApplyLog(AppController.getmUserId()
                        ,mCurPage+""
                        ,"10"
                        ,""
                        ,""
                        ,"")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ApplyLog>() {
                    @Override
                    public void onSuccess(ApplyLog applyLog) {
                        super.onSuccess(applyLog);
                        // Logs the whole reply under the tag "list_debug" on every successful
                        // load.
                        Log.d("list_debug", "onSuccess: "+applyLog.toString());
                        // A pending refresh or first load clears the old rows only now that new
                        // ones have arrived. The flag is reset so that later pages append.
                        // Example: 12 rows are shown and a refresh returns 4, so mList holds 4.
                        if (isEmpty) {
                            mList.clear();
                            isEmpty = false;
                        }
                        for (ApplyLog.DataBean dataBean: applyLog.getData()){
                            mList.add(dataBean);
                        }
                        // The empty panel and its text appear only when no rows remain after the
                        // merge. Otherwise the panel is hidden and the adapter is told to redraw.
                        if(mList.size() == 0){
                            frameEmpty.setVisibility(View.VISIBLE);
                            tvPoint.setText("没有申请记录");
                        }else {
                            frameEmpty.setVisibility(View.GONE);
                            baseAdapter.notifyDataSetChanged();
                        }


                    }

                    // On failure, mList, the panel and mCurPage are left as they are; only the
                    // superclass handling runs.
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);

                    }

                    // Example: a load-more took mCurPage from 4 to 5 and the request errors.
                    // mCurPage returns to 4, so page 5 is requested again next time.
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // the page that failed is asked for again by the next load-more
                        if (mCurPage > 1) mCurPage--;
                    }
                }));

    }

    /**
     * true makes the base onLoadMore increment mCurPage and call getData; false would turn
     * load-more into a no-op apart from stopping its spinner.
     */
    @Override
    public boolean isPage() {
        return true;
    }
}
