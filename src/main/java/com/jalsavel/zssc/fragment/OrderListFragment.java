/*
 * Shows the user's orders for one filter in a list and turns each row action (open detail, pay,
 * cancel, delete, confirm receipt, track delivery, comment, withdraw a return) into a screen
 * launch, a confirmation dialog or a network call. Every action receives is_integral_shop, and the
 * value 1 selects the integral-shop screen or endpoint while other values select the regular one.
 * Network calls run on the io scheduler, deliver results on the main thread and are handed to
 * addSubscription; most successful changes reset mCurPage to 1 and call getData, which refills the
 * shared mList and notifies the adapter. Cancelling goes through cancelOrder, an optional warning
 * dialog, then showPopwindow, where a reason must be chosen; the reason arrives through
 * OnReasonChecked before the cancel request is sent. EventBus registration in onCreate and
 * unregistration in onDestroy let a RefreshEvent reload the list.
 */
package com.jalsavel.zssc.fragment;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.activity.CommentActivity;
import com.jalsavel.zssc.activity.ConfirmPayActivity;
import com.jalsavel.zssc.activity.ExpressActivity;
import com.jalsavel.zssc.activity.GoodsSureActivity;
import com.jalsavel.zssc.activity.MyIndent;
import com.jalsavel.zssc.activity.OrderDetailActivity;
import com.jalsavel.zssc.adapter.LvPopCancelOrderAdapter;
import com.jalsavel.zssc.adapter.OrderAdapter;
import com.jalsavel.zssc.adapter.RecyclerViewOrderClickListener;
import com.jalsavel.zssc.event.RefreshEvent;
import com.jalsavel.zssc.integral.activity.InCommentActivity;
import com.jalsavel.zssc.integral.activity.InConfirmPayActivity;
import com.jalsavel.zssc.integral.activity.InExpressActivity;
import com.jalsavel.zssc.integral.activity.InOrderDetailActivity;
import com.jalsavel.zssc.model.base.MyOrderBack;
import com.jalsavel.zssc.model.base.ReasonChecked;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;
import com.jalsavel.zssc.view.PopupDialog;

import java.util.ArrayList;
import java.util.List;

import mlxy.utils.T;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Relies on BaseListFragment for mList, baseAdapter, mCurPage, rcv, rcvContainer, mContext and
 * addSubscription, and implements the reason listener so the cancel popup's adapter can report the
 * chosen reason back to this fragment.
 */
public class OrderListFragment extends BaseListFragment<MyOrderBack> implements LvPopCancelOrderAdapter.ReasonCheckedListener {
    /**
     * Order filter sent to getMyOrder_bak. It starts as "6", but onCreate replaces it with
     * whatever the STATE argument holds.
     */
    String mState="6" ;
    /**
     * Holds the most recently created confirmation dialog; every dialog helper reassigns it right
     * before calling show.
     */
    private PopupDialog popupDialog;
    /**
     * Adapter of the cancel-reason popup that is currently open; its check_success flag decides
     * whether the confirm button may send a request.
     */
    private LvPopCancelOrderAdapter lvPopSalesReturnAdapter;
    /**
     * Last reason reported through OnReasonChecked, sent as the cancellation reason by
     * cancel_Order and cancel_InOrder.
     */
    private String reason;

    /**
     * Stores the filter in the fragment arguments under "STATE", and onCreate reads it back from
     * there.
     */
    public static OrderListFragment newInstance(String state) {

        OrderListFragment fragment = new OrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("STATE", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister call in onDestroy; without that call EventBus would keep
        // delivering RefreshEvent to a destroyed fragment.
        EventBus.getDefault().register(this);

        // Requires arguments such as those set by newInstance; a fragment created without
        // arguments gets null from getArguments() and throws here.
        mState = getArguments().getString("STATE");
    }

    @Override
    public void initAdapter() {
        // The adapter wraps the same mList that getData clears and refills, so the in-place update
        // followed by notifyDataSetChanged is what redraws the rows. Every callback below uses its
        // position argument directly as an index into mList.
        baseAdapter = new OrderAdapter(mContext, mList);
        ((OrderAdapter) baseAdapter).setOnOrderItemClickListener(new RecyclerViewOrderClickListener() {

            @Override
            public void onItemClick(int position, int is_integral_shop) {

                Log.d("orderId", "onItemClick: "+position);
                String id = mList.get(position).getId();
                String main_order_sn = mList.get(position).getMain_order_sn();
                Log.d("orderId", "onItemClick: orderId="+id);
                Intent intent=new Intent();
                // Only is_integral_shop equal to 1 opens the integral detail screen; any other
                // value opens the regular one.
                if (is_integral_shop==1){
                    intent.setClass(getActivity(), InOrderDetailActivity.class);
                }else {
                    intent.setClass(getActivity(), OrderDetailActivity.class);
                }
                // Both the row's own id and its main order sn are passed to the detail screen.
                intent.putExtra("orderId", id);
                intent.putExtra("orderSn", main_order_sn);
                startActivity(intent);
            }

            @Override
            public void onComment(int position, int is_integral_shop) {
                if (is_integral_shop==1){
                    // Opens the comment screen for the row's order id, choosing the integral or
                    // regular screen by the shop flag.
                    InCommentActivity.open(mContext, mList.get(position).getId());
                }else {
                    CommentActivity.open(mContext, mList.get(position).getId());
                }

            }

            @Override
            public void onDelete(int position, int is_integral_shop) {
                // Deletion is not sent right away; showNormalDialog first asks the user to
                // confirm.
                showNormalDialog(position, is_integral_shop);
            }

            @Override
            public void onCancel(int position, String promotion, int is_integral_shop) {
                // The row's status is passed along because cancelOrder uses it to decide whether a
                // warning dialog comes before the reason popup.
                int status = mList.get(position).getStatus();
                cancelOrder(mList.get(position).getId(), promotion, status, is_integral_shop);

            }

            @Override
            public void onPay(int position, String promotion, int is_integral_shop) {
                //一按付款，进入确认订单界面
                Log.d("position", "onPay: position="+position);
                // Guards against a null or empty list before positions are used to read rows.
                if (mList != null && mList.size() > 0) {
                    String main_order_sn = mList.get(position).getMain_order_sn();
                    String pay_amount = mList.get(position).getPay_amount();

                    // Without a promotion tag the order is paid on its own, using the row's main
                    // order sn and its pay_amount.
                    if (TextUtils.isEmpty(promotion)) {
                        if (is_integral_shop==1){
                            InConfirmPayActivity.open(mContext, main_order_sn, "0",pay_amount);
                        }else {
                            ConfirmPayActivity.open(mContext, main_order_sn, "0",pay_amount);
                        }

                    } else {
                        // The promotion tag is split on underscores and only the first segment is
                        // checked: "1_5" gives tags[0] = "1" and takes the combined-payment path,
                        // while "2_5" or a tag with no underscore such as "2" falls to the else
                        // branch.
                        String[] tags = promotion.split("_");
                        if (tags[0].equals("1")) {
                            //立即付款（99包邮活动订单统一支付）
                            String main_order_sn2 = mList.get(position).getMain_order_sn();
                            // The combined-payment path uses main_pay_amount rather than
                            // pay_amount, so the whole main order is paid at once.
                            String main_pay_amount = mList.get(position).getMain_pay_amount();
                            checkPayNowPromotion(main_order_sn2, main_pay_amount);
                        } else {
                            ConfirmPayActivity.open(mContext, main_order_sn, "0",pay_amount);
                        }
                    }
                }

            }

            @Override
            public void onExpress(int position, int is_integral_shop) {
                // An empty or null delivery number is read as "not shipped yet": a toast is shown
                // and no tracking screen opens.
                String delivery_sn = mList.get(position).getDelivery_sn();
                String delivery_company = mList.get(position).getDelivery_company();
                if (TextUtils.isEmpty(delivery_sn)){
                    MyToast.showMsg(getActivity(), "商品暂未发货，请稍后查看");
                }else {
                    if (is_integral_shop==1){
                        InExpressActivity.open(getActivity(), delivery_sn, delivery_company);
                    }else {
                        ExpressActivity.open(getActivity(), delivery_sn, delivery_company);
                    }
                }

            }

            @Override
            public void onConfirmReceiver(int position, int is_integral_shop) {

                // Receipt is confirmed only after the user agrees in showSureDialog.
                showSureDialog(position, is_integral_shop);
            }

            //查看评价
            @Override
            public void onSeeEvaluation(int position, int is_integral_shop) {
                // Neither the position nor the shop flag is used; every row opens the same
                // MyIndent screen.
                startActivity(new Intent(getActivity(), MyIndent.class));
            }

            @Override
            public void onSeeRefund(int position, int is_integral_shop, String refund_details) {


            }

            //取消退单
            @Override
            public void onCancelSingleBack(int position, int is_integral_shop) {

                // Withdrawing a return also requires confirmation first; see
                // CancelSingleBackDialog.
                CancelSingleBackDialog(position, is_integral_shop);
            }

            @Override
            public void onBuyAgain(int position, int is_integral_shop) {


            }
        });
    }

    /**
     * 取消退单弹窗
     *
     * @param position
     */
    private void CancelSingleBackDialog(final int position, final int is_integral_shop) {
        // The confirm button sends the integral or regular withdraw request depending on the flag
        // captured here; the cancel button's listener does nothing itself.
        popupDialog = PopupDialog.create(getActivity(), "\n确定要取消退单吗?\n", "", "确定", new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        if (is_integral_shop == 1) {
                            InCancelSingleBack(position);
                        } else {
                            CancelSingleBack(position);
                        }
                        
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                },
                false, false, false);
        popupDialog.show();
    }

    /**
     * 取消退单
     *
     * @param position
     */
    private void CancelSingleBack(int position) {

        // Sends noCancelOrder for the order id of the row at position. subscribeOn puts the
        // request on the io scheduler wherever it sits in the chain, and observeOn delivers the
        // callbacks on the main thread.
        Subscription subscribe = ApiFactory.getXynSingleton().noCancelOrder(AppController.getmUserId(), mList.get(position).getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<T>() {
                    @Override
                    public void onSuccess(T jsonObject) {
                        super.onSuccess(jsonObject);
                        // Resetting to page 1 before getData makes the reload clear mList instead
                        // of appending, and makes onCompleted end the pull-to-refresh indicator.
                        mCurPage = 1;
                        getData();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        // Failures reported by the server are shown to the user as the message
                        // returned with them.
                        MyToast.showMsg(mContext, msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                });
        addSubscription(subscribe);
    }


    /**
     * 取消退单
     *
     * @param position
     */
    private void InCancelSingleBack(int position) {

        // Integral-shop variant that sends InNoCancelOrder; its success and failure handling is
        // the same as CancelSingleBack.
        Subscription subscribe = ApiFactory.getXynSingleton().InNoCancelOrder(AppController.getmUserId(), mList.get(position).getId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<T>() {
                    @Override
                    public void onSuccess(T jsonObject) {
                        super.onSuccess(jsonObject);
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
                });
        addSubscription(subscribe);
    }

    /**
     * Deletes the order with the given id and, on success, reloads the list from page 1 so the
     * deleted row disappears.
     */
    public void deleteOrder(String orderId) {

        Subscription subscribe = ApiFactory.getXynSingleton().deleteOrder(AppController.getmUserId(), orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        super.onSuccess(jsonObject);

                        mCurPage = 1;
                        getData();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(mContext, msg);
                    }
                });
        addSubscription(subscribe);
    }

    /**
     * Entry point that showNormalDialog uses for integral-shop rows; on success it reloads from
     * page 1 and on failure it shows the server message.
     */
    public void IndeleteOrder(String orderId) {

        Subscription subscribe = ApiFactory.getXynSingleton().deleteOrder(AppController.getmUserId(), orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        super.onSuccess(jsonObject);

                        mCurPage = 1;
                        getData();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(mContext, msg);
                    }
                });
        addSubscription(subscribe);
    }


    /**
     * Sends confirmReceipt for orderId. On success it opens GoodsSureActivity with the order items
     * and id read from mList at position at the moment the response arrives.
     */
    public void confirmReceiver(String orderId, final int position) {

        Subscription subscribe = ApiFactory.getXynSingleton().confirmReceipt(AppController.getmUserId(), orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        super.onSuccess(jsonObject);
                        mCurPage = 1;
                        List<MyOrderBack.OrderItemBean> order_item = mList.get(position).getOrder_item();
                        String id = mList.get(position).getId();
                        GoodsSureActivity.open(getActivity(), order_item, id);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(mContext, msg);
                    }
                });
        addSubscription(subscribe);
    }

    /**
     * Integral-shop variant that calls InconfirmReceipt; a success opens the same
     * GoodsSureActivity as confirmReceiver.
     */
    public void InconfirmReceiver(String orderId, final int position) {

        Subscription subscribe = ApiFactory.getXynSingleton().InconfirmReceipt(AppController.getmUserId(), orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        super.onSuccess(jsonObject);
                        mCurPage = 1;
                        List<MyOrderBack.OrderItemBean> order_item = mList.get(position).getOrder_item();
                        String id = mList.get(position).getId();
                        GoodsSureActivity.open(getActivity(), order_item, id);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(mContext, msg);
                    }
                });
        addSubscription(subscribe);
    }

    /**
     * Decides which dialog opens first. Examples: promotion "" with status 1 gives the checkCancel
     * warning; promotion "" with status 2 opens the reason popup directly; promotion "1_x" always
     * gives the promotion warning, whatever the status; promotion "3_x" with status 1 gives
     * checkCancel.
     */
    public void cancelOrder(String id, String promotion, int status, int is_integral_shop) {

        if (TextUtils.isEmpty(promotion)) {

            if (status == 1) {
                //第一个取消订单弹窗确认，确实要取消则弹出取消订单窗口
                checkCancel(id, is_integral_shop);

            } else {
                // Paired with the lighton call in the popup's dismiss listener, so every path that
                // opens the reason popup calls lightoff just before it.
                CommonFunction.lightoff(getActivity());
                showPopwindow(id, is_integral_shop);
            }
        } else {
            String[] tags = promotion.split("_");
            if (tags[0].equals("1")) {
                //弹窗提示99包邮活动订单会一同取消，确定后弹出取消订单窗口
                checkCancelPromotion(id, is_integral_shop);
            } else {
                if (status == 1) {
                    //第一个取消订单弹窗确认，确实要取消则弹出取消订单窗口
                    checkCancel(id, is_integral_shop);

                } else {
                    CommonFunction.lightoff(getActivity());
                    showPopwindow(id, is_integral_shop);
                }
            }
        }
    }


    /**
     * Left empty because row clicks arrive through the OrderAdapter listener set in initAdapter.
     */
    @Override
    public void onAdapterClick(int position) {

    }

    @Override
    public void getData() {
        // Sends the user id and the current mState together with the fixed arguments "0" and "1".
        Subscription subscribe = ApiFactory.getXynSingleton().getMyOrder_bak(AppController.getmUserId(), "0", mState, "1")
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new MyObserver<ArrayList<MyOrderBack>>() {

                        @Override
                        public void onCompleted() {
                            super.onCompleted();
                            // rcv is checked because the response can arrive after the view has
                            // been torn down.
                            if (rcv != null) {
                                if (mCurPage == 1) {
                                    rcv.refreshComplete();
                                } else {
                                    rcv.loadMoreComplete();
                                }
                            }
                        }

                        @Override
                        public void onSuccess(ArrayList<MyOrderBack> orders) {
                            super.onSuccess(orders);

                            // Page 1 replaces the list: if 5 orders come back while mCurPage is 1,
                            // mList holds exactly those 5. On any other page the orders are
                            // appended after the existing rows.
                            if (mCurPage == 1)
                                mList.clear();
                            mList.addAll(orders);
                            baseAdapter.notifyDataSetChanged();
                        }
                        @Override
                        public void onFail(String code, String msg) {
                            super.onFail(code, msg);
                            MyToast.showMsg(mContext, msg);
                        }
                    });
        addSubscription(subscribe);
    }

    /**
     * 展示普通弹窗
     */
    private void showNormalDialog(final int position, final int is_integral_shop) {
        // The delete button sends the integral or regular delete request for the row's id, read
        // from mList at click time; the cancel button's listener does nothing itself.
        popupDialog = PopupDialog.create(getActivity(), "\n确定要删除此订单吗?\n", "", "删除", new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        if (is_integral_shop == 1) {
                            IndeleteOrder(mList.get(position).getId());
                        } else {
                            deleteOrder(mList.get(position).getId());
                        }
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                },
                false, false, false);
        popupDialog.show();
    }

    /**
     * 展示弹窗
     */
    private void showPopwindow(final String orderId, final int is_integral_shop) {
        //设置contentView
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_cancel_order, null);
        // The popup fills the screen width and wraps its content height. A background drawable
        // together with outside touch lets a tap outside close it, and focus lets it receive key
        // events such as back.
        final PopupWindow mPopWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPopWindow.setFocusable(true);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.setTouchable(true);

        // A fresh list of six fixed reasons, all unchecked, is built each time the popup opens, so
        // no earlier choice shows as selected.
        List<ReasonChecked> list = new ArrayList<>();
        ReasonChecked genderChecked0 = new ReasonChecked("商品降价", "", false);
        ReasonChecked genderChecked1 = new ReasonChecked("不想要了", "", false);
        ReasonChecked genderChecked2 = new ReasonChecked("商品无货", "", false);
        ReasonChecked genderChecked3 = new ReasonChecked("商品信息填写错误", "", false);
        ReasonChecked genderChecked4 = new ReasonChecked("地址信息填写错误", "", false);
        ReasonChecked genderChecked5 = new ReasonChecked("其他", "", false);
        list.add(genderChecked0);
        list.add(genderChecked1);
        list.add(genderChecked2);
        list.add(genderChecked3);
        list.add(genderChecked4);
        list.add(genderChecked5);
        ListView listView = (ListView) contentView.findViewById(R.id.lv_pop);
        // Passing this fragment as the listener routes the user's selection into the reason field
        // through OnReasonChecked.
        lvPopSalesReturnAdapter = new LvPopCancelOrderAdapter(getActivity(), list, this);
        listView.setAdapter(lvPopSalesReturnAdapter);
        final TextView confirm = (TextView) contentView.findViewById(R.id.tv_submit_order_pop_cancel);
        // The close icon only dismisses the popup, and the dismiss listener still restores the
        // screen with lighton.
        ImageView iv_cancel = (ImageView) contentView.findViewById(R.id.iv_close);
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mPopWindow.dismiss();
            }
        });


        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The user must pick a reason first; otherwise a toast asks for one and the popup
                // stays open.
                if (!lvPopSalesReturnAdapter.check_success) {
                    MyToast.showMsg(getActivity(), "请选择原因");
                    return;
                }
                if (is_integral_shop == 1) {
                    cancel_InOrder();
                } else {
                    cancel_Order();
                }
            }

            // Sends the regular cancel request with the orderId captured when the popup opened and
            // the current value of the reason field.
            private void cancel_Order() {
                Subscription subscribe = ApiFactory.getXynSingleton()
                        .cancelOrder(AppController.getmUserId(), orderId, reason)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new MyObserver<JsonObject>() {
                            @Override
                            public void onSuccess(JsonObject jsonObject) {
                                super.onSuccess(jsonObject);
                                MyToast.showMsg(mContext, "取消订单成功");
                                mCurPage = 1;
                                // The list is reloaded and the popup dismissed only when the user
                                // id is not "-1"; otherwise a toast asks the user to log in and
                                // the popup stays open.
                                if (!AppController.getmUserId().equals("-1")) {
                                    getData();
                                    mPopWindow.dismiss();
                                } else {
                                    MyToast.showMsg(getActivity(), "请先登录");
                                }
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
                        });
                addSubscription(subscribe);
            }


            // Integral-shop variant that calls cancelInOrder; its success and failure handling is
            // the same as cancel_Order.
            private void cancel_InOrder() {
                Subscription subscribe = ApiFactory.getXynSingleton()
                        .cancelInOrder(AppController.getmUserId(), orderId, reason)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new MyObserver<JsonObject>() {
                            @Override
                            public void onSuccess(JsonObject jsonObject) {
                                super.onSuccess(jsonObject);
                                MyToast.showMsg(mContext, "取消订单成功");
                                mCurPage = 1;
                                if (!AppController.getmUserId().equals("-1")) {
                                    getData();
                                    mPopWindow.dismiss();
                                } else {
                                    MyToast.showMsg(getActivity(), "请先登录");
                                }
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
                        });
                addSubscription(subscribe);
            }

        });

        // Anchored to rcvContainer with bottom gravity and zero offsets, so the popup sits at the
        // bottom of the window.
        mPopWindow.showAtLocation(rcvContainer,
                Gravity.BOTTOM, 0, 0);
        // Set after the popup is shown, but it still runs on every later dismissal, whether from
        // the close icon, an outside tap or a successful cancel.
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonFunction.lighton(getActivity());
            }
        });
    }

    /**
     * Any RefreshEvent reloads with the current mCurPage: on page 1 the list is replaced, on any
     * other page the results are appended.
     */
    @Subscribe
    public void onEvent(RefreshEvent event) {

        getData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * 展示弹窗
     */
    private void showSureDialog(final int position, final int is_integral_shop) {
        // The confirm button reads the row id at click time and passes it with the position, so
        // the success handler can read the items of the same row.
        popupDialog = PopupDialog.create(getActivity(), "\n确定收到了货物吗?\n", "", "确认收货", new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {

                        String id = mList.get(position).getId();
                        Log.d("orderId", "onClick: orderId="+id);
                        if (is_integral_shop == 1) {
                            InconfirmReceiver(id, position);
                        } else {
                            confirmReceiver(id, position);
                        }
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                },
                false, false, false);
        popupDialog.show();
    }

    /**
     * Called by the reason adapter when a selection is reported; it keeps only the latest reason,
     * and that value is what the cancel request sends.
     */
    @Override
    public void OnReasonChecked(String reason) {
        this.reason = reason;
    }


    /**
     * 弹窗：亲，满99包邮活动订单将会一同被取消哦。确定-弹出取消订单窗口
     *
     * @param id
     * @param is_integral_shop
     */
    private void checkCancelPromotion(final String id, final int is_integral_shop) {
        // Warns that the promotion's linked orders will be cancelled together; confirming
        // continues into the same reason popup as a direct cancel, with lightoff called first.
        popupDialog = PopupDialog.create(getActivity(), "",
                "亲，满99包邮活动订单\n将会一同被取消哦", "确定", new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        CommonFunction.lightoff(getActivity());
                        showPopwindow(id, is_integral_shop);

                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                    }
                },
                false, false, false);
        popupDialog.show();
    }

    /**
     * 弹窗：亲，满99包邮活动订单将统一进行支付哦。确定-关闭当前界面并进入确认支付界面
     * @param id
     * @param pay_amount
     */
    private void checkPayNowPromotion(final String id, final String pay_amount) {
        // The first parameter receives the main order sn from onPay. Confirming finishes the host
        // activity and then opens ConfirmPayActivity with that sn and the main pay amount.
        popupDialog = PopupDialog.create(getActivity(), "",
                "亲，满99包邮活动订单\n将统一进行支付哦", "确定", new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        getActivity().finish();
                        ConfirmPayActivity.open(mContext, id, "0",pay_amount);
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {


                    }
                },
                false, false, false);
        popupDialog.show();
    }

    /**
     * Shown when cancelOrder sees status 1: a warning comes first, and confirming opens the reason
     * popup with lightoff called first.
     */
    private void checkCancel(final String id, final int is_integral_shop) {
        popupDialog = PopupDialog.create(getActivity(),
                "\n订单出库中，若已发货则不能取消\n确定要取消订单吗？",
                "", "确定", new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        CommonFunction.lightoff(getActivity());
                        showPopwindow(id, is_integral_shop);
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                },
                false, false, false);
        popupDialog.show();
    }
}
