/*
 * Shows the paged list of after-sales service requests that are still being processed, and wires
 * each row's buttons to cancel, mark solved, ship, track or contact customer service. getData
 * requests page mCurPage and appends its rows to mList, which the adapter also reads. When the
 * server accepts a cancel or solve request, the fragment sets isEmpty and resets mCurPage to 1, so
 * the next getData result replaces the list instead of extending it. Every request runs on the io
 * scheduler, delivers on the main thread and is handed to addSubscription.
 */
package com.jalsavel.zssc.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.activity.ConfirmTheDeliveryActivity;
import com.jalsavel.zssc.activity.ExpressActivity;
import com.jalsavel.zssc.adapter.ProcessingAdapter;
import com.jalsavel.zssc.model.base.ProcessingList;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.MyToast;
import com.jalsavel.zssc.view.PopupDialog;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import java.util.List;

import mlxy.utils.T;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Relies on inherited state (mList, baseAdapter, mCurPage, isEmpty, frameEmpty, tvPoint) that
 * getData, onSolve and CancelReturn read and change together.
 */
public class ProcessingFragment extends BaseListFragment<ProcessingList.DataBean> {
    public static ProcessingFragment newInstance() {
        ProcessingFragment fragment = new ProcessingFragment();
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean isPage() {
        // Returning true declares the list as paged, which matches getData choosing its page from
        // mCurPage.
        return true;
    }

    @Override
    public void initAdapter() {
        // The adapter is built over the same mList that getData fills, so calling
        // notifyDataSetChanged after changing mList is what redraws the rows.
        baseAdapter = new ProcessingAdapter(mContext, mList);
        ((ProcessingAdapter) baseAdapter).setOnClickListener(new ProcessingAdapter.OnClickListener() {
            @Override
            public void cancelOnClick(final String apply_sn) {
                Log.d("apply_sn", "cancelOnClick: apply_sn=" + apply_sn);
                PopupDialog dialog;
                // Only the confirming button calls CancelReturn; the other button's listener is
                // empty, so declining sends no request.
                dialog = PopupDialog.create(getActivity(), "\n确定要取消售后申请吗?\n", "", "确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { CancelReturn(apply_sn); }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, false, false, false);
                dialog.show();
            }

            @Override
            public void shipOnClick(String apply_sn) {
                // Shipping and tracking hand apply_sn (and the express number) to their own
                // screens; this list is not reloaded from here.
                ConfirmTheDeliveryActivity.open(getActivity(), apply_sn);
            }

            @Override
            public void logisticsOnClick(String apply_sn, String express_sn) {
                ExpressActivity.open(getActivity(), apply_sn, express_sn);
            }

            @Override
            public void serviceOnClick() {
                // The empty first argument and the literal information string are passed to the
                // customer-service screen unchanged.
                ConsultSource consultSource = new ConsultSource("", "店铺", "custom information string");
                Unicorn.openServiceActivity(getActivity(), "客服", consultSource);
            }

            @Override
            public void solveOnClick(final String apply_sn) {
                // Unlike the cancel prompt, this dialog wires only one listener, and that confirm
                // button is the only path to onSolve.
                PopupDialog mPopupDialog = PopupDialog.create(getActivity(), "很抱歉，本次购物体验并不完美\n请继续监督我们的不足\n感谢您的理解，欢迎再次光临"
                        , "", "", null, "确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) { onSolve(apply_sn); }
                        }, false, false, false);
                mPopupDialog.setConfirmback();
                mPopupDialog.show();
            }

        });
    }

    private void onSolve(String apply_sn) {
        // Marks the request solved for the current user; success reloads from page 1, failure
        // toasts the server's message, and errors go only to the base observer.
        addSubscription(ApiFactory.getXynSingleton().getSolveApply(apply_sn,
                AppController.getmUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<T>(){

                    @Override
                    public void onSuccess(T t) {
                        super.onSuccess(t);
                        // Setting the flag instead of clearing mList now keeps the old rows on
                        // screen until page 1 arrives. For example, with 25 rows loaded over three
                        // pages, the list becomes only page 1's rows (at most 10).
                        isEmpty = true;
                        mCurPage = 1;
                        getData();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(mContext, msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    private void CancelReturn(String apply_sn) {
        // Follows the same reload-on-success flow as onSolve, but against the cancel endpoint.
        // Without an onError override, errors are handled by MyObserver alone.
        addSubscription(ApiFactory.getXynSingleton().getCancelApply(apply_sn,
                AppController.getmUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<T>(){

                    @Override
                    public void onSuccess(T t) {
                        super.onSuccess(t);
                        isEmpty = true;
                        mCurPage = 1;
                        getData();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(mContext, msg);
                    }

                }));
    }

    @Override
    public void getData() {
        // Sends the page number as a string and a fixed page size of "10", plus three empty
        // trailing arguments.
        addSubscription(ApiFactory.getXynSingleton().OrderReturnApplyList(
                AppController.getmUserId(), "" + mCurPage, "10", "", "", "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ProcessingList>() {
                    @Override
                    public void onSuccess(ProcessingList returnList) {
                        super.onSuccess(returnList);
                        // isEmpty marks a pending reset, so the list is cleared once and only when
                        // the fresh page 1 arrives; normal paging leaves it false.
                        if (isEmpty){
                            mList.clear();
                            isEmpty = false;
                        }
                        List<ProcessingList.DataBean> data = returnList.getData();
                        // Appending keeps earlier pages. Loading page 2 after a full page 1 gives
                        // 10 + up to 10 rows.
                        for (ProcessingList.DataBean bean: data){
                            mList.add(bean);
                        }
                        // Both branches notify the adapter, so a reset that returns zero rows also
                        // clears the rows shown before.
                        if (mList.size() == 0){
                            frameEmpty.setVisibility(View.VISIBLE);
                            tvPoint.setText("没有处理中的服务单");
                            baseAdapter.notifyDataSetChanged();
                        }else {
                            frameEmpty.setVisibility(View.GONE);
                            baseAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        // The empty notice is shown on failure only when no earlier rows are
                        // in mList.
                        if (mList.size() == 0) {
                            frameEmpty.setVisibility(View.VISIBLE);
                            tvPoint.setText("没有处理中的服务单");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // the page that failed is asked for again by the next load-more
                        if (mCurPage > 1) mCurPage--;
                    }
                }));
    }

    @Override
    public void onAdapterClick(int position) {

    }
}
