/*
 * Lists the user's orders for one state filter and connects each row action to a dialog, another
 * screen or a server call. getData loads orders into the inherited mList and refreshes the adapter
 * that shares that list. Delete and cancel reset mCurPage to 1 and call getData again when the
 * server succeeds. Cancelling may first show a warning dialog, then dims the screen and opens a
 * bottom popup of reasons. The reason adapter reports the picked reason through OnReasonChecked
 * into the reason field, and the submit button sends it. Between onCreate and onDestroy the
 * fragment is on the EventBus, and a RefreshEvent reloads the list.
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
import com.jalsavel.zssc.activity.ProductDetails2Activity;
import com.jalsavel.zssc.adapter.LvPopCancelOrderAdapter;
import com.jalsavel.zssc.adapter.OrderAdapter;
import com.jalsavel.zssc.adapter.RecyclerViewOrderClickListener;
import com.jalsavel.zssc.event.RefreshEvent;
import com.jalsavel.zssc.model.base.MyOrderBack;
import com.jalsavel.zssc.model.base.ReasonChecked;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;
import com.jalsavel.zssc.view.PopupDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InOrderListFragment extends BaseListFragment<MyOrderBack> implements LvPopCancelOrderAdapter.ReasonCheckedListener {
    private PopupDialog popupDialog;
    /**
     * Replaced in onCreate by the "STATE" argument, then sent as the state filter in every getData
     * request.
     */
    String mState = "0";

    /**
     * Last reason reported by the reason adapter; it stays null until a row is picked, and it is
     * what the cancel request sends.
     */
    private String reason;

    /**
     * Adapter of the reason popup shown most recently; showPopwindow replaces it each time, and
     * its check_success flag gates the submit button.
     */
    private LvPopCancelOrderAdapter lvPopSalesReturnAdapter;

    /**
     * Keeps the state in the arguments Bundle under "STATE", so it survives fragment recreation;
     * onCreate reads it back under the same key.
     */
    public static InOrderListFragment newInstance(String state) {
        InOrderListFragment fragment = new InOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("STATE", state);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so RefreshEvent is delivered only while the
        // fragment exists.
        EventBus.getDefault().register(this);
        // Assumes the fragment was built through newInstance; with no arguments set, getArguments
        // returns null and this line throws.
        mState = getArguments().getString("STATE");
    }

    /**
     * Left empty; row taps are handled by the order listener installed in initAdapter.
     */
    @Override
    public void onAdapterClick(int position) {

    }

    @Override
    public void initAdapter() {
        // The adapter gets the same mList instance, so changes getData makes to mList show once
        // notifyDataSetChanged is called.
        baseAdapter = new OrderAdapter(mContext, mList);
        ((OrderAdapter) baseAdapter).setOnOrderItemClickListener(new RecyclerViewOrderClickListener() {
            @Override
            public void onItemClick(int position, int subPosition) {
                Log.d("orderId", "onItemClick: " + position);
                // Every callback here uses position as an index into mList and ignores
                // subPosition.
                String id = mList.get(position).getId();
                String main_order_sn = mList.get(position).getMain_order_sn();
                Log.d("orderId", "onItemClick: " + "orderId=" + id);
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("orderId", id);
                intent.putExtra("orderSn", main_order_sn);
                startActivity(intent);
            }

            @Override
            public void onComment(int position, int subPosition) {
                CommentActivity.open(mContext, mList.get(position).getId());
            }

            @Override
            public void onDelete(int position, int subPosition) {
                // Deletion needs confirmation: only the dialog's delete button reaches
                // deleteOrder.
                showNormalDialog(position);
            }

            @Override
            public void onCancel(int position, String promotion, int subPosition) {
                // The order's status and the row's promotion tag together pick the cancel path in
                // cancelOrder.
                int status = mList.get(position).getStatus();
                cancelOrder(mList.get(position).getId(), promotion, status);
            }

            @Override
            public void onBuyAgain(int position, int subPosition) {
                // Opens the details of the first line item only; an order with no items does
                // nothing.
                if (mList.get(position).getOrder_item().size() > 0) {
                    Intent intent = new Intent(mContext, ProductDetails2Activity.class);
                    intent.putExtra("goods_id", mList.get(position).getOrder_item().get(0).getProduct_id());
                    startActivity(intent);
                }
            }

            @Override
            public void onPay(int position, String promotion, int subPosition) {
                Log.d("position", "onPay: position=" + position);
                // Both branches pay against the main order number, and only the amount differs. An
                // empty tag or one like "2_5" opens payment at once with pay_amount. A tag like
                // "1_5" first shows the promotion dialog, then pays main_pay_amount.
                if (mList != null && mList.size() > 0) {
                    String order_sn = mList.get(position).getMain_order_sn();
                    String pay_amount = mList.get(position).getPay_amount();
                    if (TextUtils.isEmpty(promotion)) {
                        ConfirmPayActivity.open(mContext, order_sn, "0", pay_amount);
                    } else if (promotion.split("_")[0].equals("1")) {
                        String main_order_sn = mList.get(position).getMain_order_sn();
                        String main_pay_amount = mList.get(position).getMain_pay_amount();
                        checkPayNowPromotion(main_order_sn, main_pay_amount);
                    } else {
                        ConfirmPayActivity.open(mContext, order_sn, "0", pay_amount);
                    }
                }
            }

            @Override
            public void onExpress(int position, int subPosition) {
                String delivery_sn = mList.get(position).getDelivery_sn();
                String delivery_company = mList.get(position).getDelivery_company();
                // An empty or null delivery number shows a not-yet-shipped toast instead of
                // opening tracking.
                if (TextUtils.isEmpty(delivery_sn)) {
                    MyToast.showMsg(getActivity(), "商品暂未发货，请稍后查看");
                } else {
                    ExpressActivity.open(getActivity(), delivery_sn, delivery_company);
                }
            }

            @Override
            public void onConfirmReceiver(int position, int subPosition) {
                // Receipt also needs confirmation; confirmReceiver runs only from that dialog's
                // confirm button.
                showSureDialog(position);
            }

            @Override
            public void onSeeEvaluation(int position, int subPosition) {
                Log.d("1", "onSeeEvaluation: ");
                // Opens MyIndent without passing any order, so the position is not used.
                startActivity(new Intent(getActivity(), MyIndent.class));
            }

            @Override
            public void onSeeRefund(int position, int subPosition, String promotion) {

            }

            @Override
            public void onCancelSingleBack(int position, int subPosition) {
                Log.d("1", "onCancelSingleBack: ");
            }
        });
    }

    /**
     * The request runs on the io scheduler and its result comes back on the main thread. On
     * success the list returns to page 1 and reloads, so the deleted order drops out. On failure
     * the server's message is shown as a toast.
     */
    public void deleteOrder(String orderId) {
        addSubscription(ApiFactory.getXynSingleton()
                .deleteOrder(AppController.getmUserId(), orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject object) {
                        super.onSuccess(object);
                        mCurPage = 1;
                        getData();
                    }

                    @Override
                    public void onFail(String code, String message) {
                        super.onFail(code, message);
                        MyToast.showMsg(mContext, message);
                    }
                }));
    }

    /**
     * Success reads the items and id from mList at the same position, so the list must not have
     * changed in the meantime. It then opens GoodsSureActivity; mCurPage is reset here but no
     * reload is made.
     */
    public void confirmReceiver(String orderId, int position) {
        addSubscription(ApiFactory.getXynSingleton()
                .confirmReceipt(AppController.getmUserId(), orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject object) {
                        super.onSuccess(object);
                        mCurPage = 1;
                        List<MyOrderBack.OrderItemBean> mainOrderItem = mList.get(position).getOrder_item();
                        String id = mList.get(position).getId();
                        GoodsSureActivity.open(getActivity(), mainOrderItem, id);
                    }

                    @Override
                    public void onFail(String code, String message) {
                        super.onFail(code, message);
                        MyToast.showMsg(mContext, message);
                    }
                }));
    }

    /**
     * Picks one of three cancel paths. An empty tag with status 1 shows the outbound warning in
     * checkCancel. An empty tag with any other status goes straight to the reason popup. A "1_..."
     * tag shows the promotion warning whatever the status. Any other tag falls back to the same
     * status check as an empty one.
     */
    public void cancelOrder(String orderId, String promotion, int status) {

        if (TextUtils.isEmpty(promotion)) {
            if (status == 1) {
                checkCancel(orderId);
            } else {
                // Dims the screen before the popup; the popup's dismiss listener undoes this.
                CommonFunction.lightoff(getActivity());
                showPopwindow(orderId);
            }
        } else {
            // a promotion tag starting with "1" marks an order bundled in a promotion
            if (promotion.split("_")[0].equals("1")) {
                checkCancelPromotion(orderId);
            } else {
                if (status == 1) {
                    checkCancel(orderId);
                } else {
                    CommonFunction.lightoff(getActivity());
                    showPopwindow(orderId);
                }
            }
        }
    }

    @Override
    public void getData() {
        // Sends the user id, "0", mState and "1" as the request arguments. The current page only
        // decides whether results replace the list or are appended to it.
        Subscription subscription = ApiFactory.getXynSingleton()
                .getMyOrder_bak(AppController.getmUserId(), "0", mState, "1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ArrayList<MyOrderBack>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Ends the loading indicator only while rcv exists. Page 1 ends the
                        // pull-to-refresh indicator and any other page ends the load-more one.
                        if (rcv != null) {
                            if (mCurPage == 1) {
                                rcv.refreshComplete();
                            } else {
                                rcv.loadMoreComplete();
                            }
                        }
                    }

                    @Override
                    public void onSuccess(ArrayList<MyOrderBack> myOrders) {
                        super.onSuccess(myOrders);
                        // Example: with 10 orders shown and 8 returned, page 1 leaves 8 rows and
                        // page 2 leaves 18.
                        if (mCurPage == 1) {
                            mList.clear();
                        }
                        mList.addAll(myOrders);
                        baseAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String code, String message) {
                        super.onFail(code, message);
                        MyToast.showMsg(mContext, message);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * The position is captured now, but the order id is read from mList only when delete is
     * tapped.
     */
    private void showNormalDialog(int position) {
        popupDialog = PopupDialog.create(getActivity(), "\n确定要删除此订单吗?\n", "", "删除",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteOrder(mList.get(position).getId());
                    }
                }, "取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }, false, false, false);

        popupDialog.show();
    }

    /**
     * Builds a new bottom popup on each call. Being focusable, having a background drawable and
     * taking outside touches let a tap outside or the back key dismiss it; without a background,
     * older platform versions ignore outside touches.
     */
    private void showPopwindow(String orderId) {

        View contentView = LayoutInflater.from(getActivity()).inflate(
                R.layout.pop_cancel_order, null);
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);

        // All six reasons start unchecked. The adapter gets this fragment as its listener, so
        // picking a row writes the reason field.
        List<ReasonChecked> reasonCheckeds = new ArrayList<>();

        ReasonChecked jiage = new ReasonChecked("商品降价", "", false);
        ReasonChecked buyao = new ReasonChecked("不想要了", "", false);
        ReasonChecked wuhuo = new ReasonChecked("商品无货", "", false);
        ReasonChecked xinxi = new ReasonChecked("商品信息填写错误", "", false);
        ReasonChecked dizhi = new ReasonChecked("地址信息填写错误", "", false);
        ReasonChecked qita = new ReasonChecked("其他", "", false);
        reasonCheckeds.add(jiage);
        reasonCheckeds.add(buyao);
        reasonCheckeds.add(wuhuo);
        reasonCheckeds.add(xinxi);
        reasonCheckeds.add(dizhi);
        reasonCheckeds.add(qita);
        ListView lv = (ListView) contentView.findViewById(R.id.lv_pop);
        lvPopSalesReturnAdapter = new LvPopCancelOrderAdapter(getActivity(), reasonCheckeds, this);
        lv.setAdapter(lvPopSalesReturnAdapter);

        TextView tvSubmit = (TextView) contentView.findViewById(R.id.tv_submit_order_pop_cancel);
        ImageView iv_close = (ImageView) contentView.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit does nothing but show a prompt until the adapter reports that a reason is
                // selected.
                if (!lvPopSalesReturnAdapter.check_success) {
                    MyToast.showMsg(getActivity(), "请选择原因");
                    return;
                }
                // The reason sent is the one last reported through OnReasonChecked, read when
                // submit is tapped.
                Subscription subscription = ApiFactory.getXynSingleton()
                        .cancelOrder(AppController.getmUserId(), orderId, reason)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new MyObserver<JsonObject>() {
                            @Override
                            public void onSuccess(JsonObject object) {
                                super.onSuccess(object);
                                MyToast.showMsg(mContext, "取消订单成功");
                                mCurPage = 1;
                                // With a user id of "-1" it shows a prompt instead of reloading,
                                // and the popup stays open. Otherwise the list reloads from page 1
                                // and the popup closes.
                                if (!AppController.getmUserId().equals("-1")) {
                                    getData();
                                    popupWindow.dismiss();
                                } else {
                                    MyToast.showMsg(getActivity(), "请先登录");
                                }
                            }

                            @Override
                            public void onFail(String code, String message) {
                                super.onFail(code, message);
                                MyToast.showMsg(mContext, message);
                            }
                        });
                addSubscription(subscription);
            }
        });

        // Anchored at the bottom of rcvContainer. Every way the popup closes (close icon, outside
        // tap or successful cancel) runs the dismiss listener, which undoes the dimming from
        // lightoff.
        popupWindow.showAtLocation(rcvContainer, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonFunction.lighton(getActivity());
            }
        });

    }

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
     * Confirm reads the order id at click time and passes the same position on, so confirmReceiver
     * can read that order's items.
     */
    private void showSureDialog(int position) {
        popupDialog = PopupDialog.create(getActivity(), "\n确定收到了货物吗?\n", "", "确认收货",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String id = mList.get(position).getId();
                        Log.d("orderId", "onClick: " + "orderId=" + id);
                        confirmReceiver(id, position);
                    }
                }, "取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }, false, false, false);

        popupDialog.show();
    }

    @Override
    public void OnReasonChecked(String reason) {
        this.reason = reason;
    }

    /**
     * Warns that the promotional orders are cancelled together, then dims the screen and opens the
     * reason popup for this id. Status is not checked on this path.
     */
    private void checkCancelPromotion(String id) {
        popupDialog = PopupDialog.create(getActivity(), "", "亲，满99包邮活动订单\n将会一同被取消哦",
                "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommonFunction.lightoff(getActivity());
                        showPopwindow(id);
                    }
                }, "取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }, false, false, false);

        popupDialog.show();
    }

    /**
     * Confirm finishes the host activity before starting ConfirmPayActivity with the main order
     * number and the main amount passed by onPay.
     */
    private void checkPayNowPromotion(String id, String pay_amount) {
        popupDialog = PopupDialog.create(getActivity(), "", "亲，满99包邮活动订单\n将统一进行支付哦",
                "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getActivity().finish();
                        ConfirmPayActivity.open(mContext, id, "0", pay_amount);
                    }
                }, "取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }, false, false, false);

        popupDialog.show();
    }

    /**
     * Shown for status-1 orders: it warns that an order already shipped cannot be cancelled before
     * leading to the reason popup.
     */
    private void checkCancel(String id) {
        popupDialog = PopupDialog.create(getActivity(), "\n订单出库中，若已发货则不能取消\n确定要取消订单吗？", "", "确定",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        CommonFunction.lightoff(getActivity());
                        showPopwindow(id);
                    }
                }, "取消",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }, false, false, false);

        popupDialog.show();
    }
}
