/*
 * Shows one order's details, fetched by order id, and below them a paged grid of recommended
 * goods. onCreate reads orderId and orderSn from the intent. It requests the detail only when the
 * stored user id is not "-1", and it requests the first recommendation page either way. The detail
 * callback fills the address, times, amounts and item rows, then caches activity_type_id, pay_type
 * and status, which decide the buttons shown and how cancel and pay-now behave. Clicks go through
 * onViewClicked to confirmation dialogs, a cancel-reason popup and server calls, and cancel,
 * delete and confirm-receipt post a RefreshEvent on success and close the screen.
 */
package com.jalsavel.zssc.activity;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.google.gson.JsonObject;
import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.adapter.LvPopCancelOrderAdapter;
import com.jalsavel.zssc.adapter.OrderDetailAdapter;
import com.jalsavel.zssc.adapter.RecommendAdapter;
import com.jalsavel.zssc.customview.NoScrollListView;
import com.jalsavel.zssc.customview.NonScrollGridView;
import com.jalsavel.zssc.event.RefreshEvent;
import com.jalsavel.zssc.model.CartAdd;
import com.jalsavel.zssc.model.HomeRecommend;
import com.jalsavel.zssc.model.base.OrderDetailBean;
import com.jalsavel.zssc.model.base.ReasonChecked;
import com.jalsavel.zssc.model.base.RecommendGoodsBean;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;
import com.jalsavel.zssc.util.PreferencesUtils;
import com.jalsavel.zssc.view.PopupDialog;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import java.util.ArrayList;
import java.util.List;

import mlxy.utils.T;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements both adapter listener interfaces. OrderDetailAdapter calls ApplyForAfterSales and
 * AddToCart with a row position into order_item. LvPopCancelOrderAdapter calls OnReasonChecked,
 * which stores the reason that the cancel request sends.
 */
public class OrderDetailActivity extends BaseActivity implements OrderDetailAdapter.OrderDetailListener, LvPopCancelOrderAdapter.ReasonCheckedListener {

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_right_tv_left)
    ImageView ivRightTvLeft;
    @BindView(R.id.iv_right_tv_right)
    ImageView ivRightTvRight;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_pattern_of_payment)
    TextView tvPatternOfPayment;
    @BindView(R.id.tv_time_of_payment)
    TextView tvTimeOfPayment;
    @BindView(R.id.tv_distribution)
    TextView tvDistribution;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_confirm_receipt)
    TextView tvConfirmReceipt;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_real_payment)
    TextView tvRealPayment;
    @BindView(R.id.nsl_list_view)
    NoScrollListView nslListView;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_express)
    TextView tvExpress;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_pay_now)
    TextView tvPayNow;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.nsl_grid_view)
    NonScrollGridView nslGridView;
    @BindView(R.id.nsl_view)
    NestedScrollView nslView;
    @BindView(R.id.ll_customer_service)
    LinearLayout llCustomerService;
    @BindView(R.id.ll_order_detail)
    LinearLayout llOrderDetail;
    @BindView(R.id.xrefreshView)
    XRefreshView xrefreshView;
    @BindView(R.id.tv_see_refund)
    TextView tvSeeRefund;
    @BindView(R.id.tv_see_evaluation)
    TextView tvSeeEvaluation;
    @BindView(R.id.ll_delivery)
    LinearLayout ll_delivery;
    @BindView(R.id.ll_ship_time)
    LinearLayout ll_ship_time;
    @BindView(R.id.ll_receipt)
    LinearLayout ll_receipt;
    @BindView(R.id.ll_pay_time)
    LinearLayout ll_pay_time;
    @BindView(R.id.tv_cancel_single_back)
    TextView tvCancelSingleBack;

    /**
     * Item rows from the last detail response. List-view clicks and the adapter callbacks index
     * into it by position, and it stays null until the detail request succeeds.
     */
    private List<OrderDetailBean.OrderItemBean> order_item;
    /**
     * Read from the "orderId" intent extra. It is the key for the detail, recommendation, cancel,
     * delete, confirm-receipt and refund-cancel requests.
     */
    private String orderId;
    /**
     * Read from the "orderSn" intent extra and passed to the payment screen. Paying a promotion
     * order overwrites it with the main order number.
     */
    private String orderSn;
    /**
     * Underscore-separated value from the detail. When its first segment equals "1", cancel and
     * pay-now go through the promotion confirmation dialogs first.
     */
    private String activity_type_id;
    /**
     * Payment method code from the detail. Values 0 to 4 set the payment label, and any other
     * value leaves the label as it was.
     */
    private int pay_type;
    /**
     * Last reason reported by the popup adapter, sent as the cancel reason. It is null until a
     * reason is chosen and is not reset between popups.
     */
    private String reason;

    /**
     * Holds the most recently created confirmation dialog; each dialog method overwrites it before
     * calling show().
     */
    private PopupDialog popupDialog;
    /**
     * Order status code from the detail, used by the status switch. The comment inside that switch
     * lists the meaning of each code.
     */
    private int status;
    private RecommendAdapter recommendAdapter;
    /**
     * Recommended goods gathered across all loaded pages. It is never cleared, so each page is
     * appended to the ones before it.
     */
    ArrayList<RecommendGoodsBean> list = new ArrayList<>();
    /**
     * One-based page number. It is advanced before a load-more request and moved back on failure,
     * so a retry asks for the same page.
     */
    int pageNum = 1;
    int pageSize = 10;
    /**
     * Total item count reported by the last recommendation response. onLoadMore compares it with
     * list.size() to decide there is nothing more to load.
     */
    int total;
    /**
     * Adapter of the reason popup currently built. The submit button reads its check_success flag
     * before sending the cancel request.
     */
    private LvPopCancelOrderAdapter lvPopSalesReturnAdapter;
    /**
     * First element of the detail response. It stays null until the response arrives, and pay-now
     * checks for that.
     */
    private OrderDetailBean orderDetailBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);

        // Binding must come before initView and any callback, because the fields marked with
        // BindView are null until it runs.
        ButterKnife.bind(this);
        Intent intent = getIntent();

        orderId = intent.getStringExtra("orderId");
        orderSn = intent.getStringExtra("orderSn");
        Log.d("orderId", "onCreate: " + orderId);

        initView();

        // A stored user id of "-1" means nobody is logged in. In that case only the login prompt
        // is shown, and order_item and orderDetailBean stay null.
        if (!AppController.getmUserId().equals("-1")) {
            getOrderDetail();
        } else {
            MyToast.showMsg(this, "请登录");
        }
        // Recommendations do not depend on login and start at page 1.
        getRecommendGoodList();
        xrefreshView.setPullLoadEnable(true);
        // Only pull-up loading is enabled and pull-down refresh is off, so the onRefresh callbacks
        // below do not reload anything.
        xrefreshView.setPullRefreshEnable(false);
        xrefreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                Log.d("hehe", "onRefresh: ");
            }

            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Example with total 25 and pageSize 10: pages 1 to 3 bring the list to 10, 20 and
                // then 25 items. The next pull at 25 shows the no-more toast and leaves pageNum at
                // 3.
                if (total == list.size()) {
                    MyToast.showMsg(OrderDetailActivity.this, "没有更多了");
                    return;
                }
                // The page is advanced before the request is sent. getRecommendGoodList's failure
                // handlers undo this step.
                pageNum++;
                getRecommendGoodList();
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
        });

    }

    private void initView() {
        tvTopTitle.setText("订单详情");
    }

    /**
     * Requests the detail for orderId on the IO scheduler and applies it on the main thread. The
     * whole screen is filled inside onSuccess, so nothing is shown if the request fails.
     */
    private void getOrderDetail() {

        Subscription subscription = ApiFactory.getXynSingleton().orderDetail(AppController.getmUserId(), orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<List<OrderDetailBean>>() {
                    @Override
                    public void onSuccess(List<OrderDetailBean> orderDetailBeans) {
                        super.onSuccess(orderDetailBeans);
                        // Only the first entry of the returned list is used, so the server is
                        // expected to return at least one.
                        orderDetailBean = orderDetailBeans.get(0);
                        Log.d("orderDetailBean", "onSuccess: " + orderDetailBean.toString());
                        tvNickName.setText(orderDetailBean.getReceiver_name());
                        tvTel.setText(orderDetailBean.getReceiver_phone());
                        // The four address parts are joined with no separator. Java string
                        // concatenation turns any null part into the text "null".
                        String address = orderDetailBean.getReceiver_province() + orderDetailBean.getReceiver_city() + orderDetailBean.getReceiver_region() + orderDetailBean.getReceiver_detail_address();
                        tvAddress.setText(address);
                        tvOrderNumber.setText(orderDetailBean.getOrder_sn());
                        tvOrderTime.setText(orderDetailBean.getCreate_time());
                        tvTimeOfPayment.setText(orderDetailBean.getPayment_time());
                        String delivery_company = orderDetailBean.getDelivery_company();
                        tvDistribution.setText(delivery_company);
                        // The carrier, ship-time and receipt-time rows are each hidden when their
                        // value is null or empty. A paid order that has not shipped therefore
                        // shows none of these three rows.
                        if (TextUtils.isEmpty(delivery_company)) {
                            ll_delivery.setVisibility(View.GONE);
                        } else {
                            ll_delivery.setVisibility(View.VISIBLE);
                        }
                        String delivery_time = orderDetailBean.getDelivery_time();
                        tvDeliveryTime.setText(delivery_time);

                        if (TextUtils.isEmpty(delivery_time)) {
                            ll_ship_time.setVisibility(View.GONE);
                        } else {
                            ll_ship_time.setVisibility(View.VISIBLE);
                        }

                        String receive_time = orderDetailBean.getReceive_time();
                        tvConfirmReceipt.setText(receive_time);
                        if (TextUtils.isEmpty(receive_time)) {
                            ll_receipt.setVisibility(View.GONE);
                        } else {
                            ll_receipt.setVisibility(View.VISIBLE);
                        }
                        // Amounts are shown exactly as the server returns them, after the currency
                        // sign, with no number formatting.
                        tvTotalAmount.setText("¥" + orderDetailBean.getTotal_amount());
                        tvFreight.setText("¥" + orderDetailBean.getFreight_amount());
                        tvRealPayment.setText("¥" + orderDetailBean.getPay_amount());

                        order_item = orderDetailBean.getOrder_item();
                        // The adapter and row-click listener are set only when there is at least
                        // one item; otherwise the list view is left empty.
                        if (order_item != null && order_item.size() > 0) {
                            OrderDetailAdapter orderDetailAdapter = new OrderDetailAdapter(OrderDetailActivity.this, order_item, OrderDetailActivity.this);
                            nslListView.setAdapter(orderDetailAdapter);
                            orderDetailAdapter.notifyDataSetChanged();
                            nslListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // Returns early when CommonFunction.isFastClick() reports a
                                    // repeated tap, so a double tap opens only one product screen.
                                    if (CommonFunction.isFastClick()){
                                        return;
                                    }
                                    Log.d("11221122", order_item.get(position).getProduct_id() + "");
                                    Intent intent = new Intent(OrderDetailActivity.this, ProductDetails2Activity.class);
                                    // The int product id is sent as a string in the "goods_id"
                                    // extra, the same key the recommendation grid uses.
                                    intent.putExtra("goods_id", "" + order_item.get(position).getProduct_id());
                                    startActivity(intent);
                                }
                            });
                        }
                        activity_type_id = orderDetailBean.getActivity_type_id();
                        pay_type = orderDetailBean.getPay_type();
                        status = orderDetailBean.getSTATUS();
                        int evaluate = orderDetailBean.getEvaluate();
                        // Code 0 also replaces the payment time that was just set with a
                        // placeholder, even if the server sent a time. Code 4 clears the label.
                        // Codes outside 0 to 4 match no case and leave the label unchanged.
                        switch (pay_type) {
                            case 0:
                                tvPatternOfPayment.setText("待付款");
                                tvTimeOfPayment.setText("暂未付款");
                                break;
                            case 1:
                                tvPatternOfPayment.setText("微信支付");
                                break;
                            case 2:
                                tvPatternOfPayment.setText("支付宝支付");
                                break;
                            case 3:
                                tvPatternOfPayment.setText("余额支付");
                                break;
                            case 4:
                                tvPatternOfPayment.setText("");
                                break;
                        }
                        //订单状态（0待付款, 1待收货, 2待收货, 3已完成, 4已关闭, 5待评价）
                        switch (status) {
                            // Each case sets only some buttons, and any button it doesn't name
                            // keeps its layout or earlier visibility. tvPayNow is never set for
                            // statuses 0 and 1. tvSeeRefund and tvCancelSingleBack are set only
                            // for 0 and 1, and tvConfirm is not set for 3. A status with no
                            // matching case changes no button.
                            case 0:
                                tvStatus.setText("待付款");
                                ivStatus.setImageResource(R.mipmap.order_detail_money);
                                tvCancel.setVisibility(View.VISIBLE);
                                tvComment.setVisibility(View.GONE);
                                tvDelete.setVisibility(View.GONE);
                                tvExpress.setVisibility(View.GONE);
                                tvConfirm.setVisibility(View.GONE);
                                tvSeeRefund.setVisibility(View.GONE);
                                tvSeeEvaluation.setVisibility(View.GONE);
                                tvCancelSingleBack.setVisibility(View.GONE);
                                break;
                            case 1:
                                tvStatus.setText("待收货");
                                ivStatus.setImageResource(R.mipmap.order_detail_receiver);
                                tvCancel.setVisibility(View.VISIBLE);
                                tvComment.setVisibility(View.GONE);
                                tvDelete.setVisibility(View.GONE);
                                tvExpress.setVisibility(View.GONE);
                                tvConfirm.setVisibility(View.GONE);
                                tvSeeRefund.setVisibility(View.GONE);
                                tvSeeEvaluation.setVisibility(View.GONE);
                                tvCancelSingleBack.setVisibility(View.GONE);
                                break;
                            case 2:
                                tvStatus.setText("待收货");
                                ivStatus.setImageResource(R.mipmap.order_detail_receiver);
                                tvCancel.setVisibility(View.GONE);
                                tvComment.setVisibility(View.GONE);
                                tvDelete.setVisibility(View.GONE);
                                tvExpress.setVisibility(View.VISIBLE);
                                tvConfirm.setVisibility(View.VISIBLE);
                                tvPayNow.setVisibility(View.GONE);
                                break;
                            // Unlike the other cases, status 3 keeps the layout's status image.
                            // tvComment is set twice here, so the evaluate check below decides the
                            // final state.
                            case 3:
                                tvStatus.setText("已完成");
                                tvCancel.setVisibility(View.GONE);
                                tvComment.setVisibility(View.GONE);
                                tvDelete.setVisibility(View.VISIBLE);
                                tvSeeEvaluation.setVisibility(View.VISIBLE);
                                tvExpress.setVisibility(View.GONE);
                                // A value of 1 in evaluate shows the comment button; any other
                                // value hides it.
                                if (evaluate == 1) {
                                    tvComment.setVisibility(View.VISIBLE);
                                } else {
                                    tvComment.setVisibility(View.GONE);
                                }
                                tvPayNow.setVisibility(View.GONE);
                                break;
                            case 4:
                                tvStatus.setText("已关闭");
                                ivStatus.setImageResource(R.mipmap.close_advert);
                                tvCancel.setVisibility(View.GONE);
                                tvComment.setVisibility(View.GONE);
                                tvDelete.setVisibility(View.VISIBLE);
                                tvExpress.setVisibility(View.GONE);
                                tvConfirm.setVisibility(View.GONE);
                                tvPayNow.setVisibility(View.GONE);
                                break;
                            case 5:
                                tvStatus.setText("待评价");
                                ivStatus.setImageResource(R.mipmap.order_detail_evaluation);
                                tvCancel.setVisibility(View.GONE);
                                // The same evaluate rule as status 3 decides whether the comment
                                // button is shown.
                                if (evaluate == 1) {
                                    tvComment.setVisibility(View.VISIBLE);
                                } else {
                                    tvComment.setVisibility(View.GONE);
                                }
                                tvDelete.setVisibility(View.GONE);
                                tvExpress.setVisibility(View.GONE);
                                tvConfirm.setVisibility(View.GONE);
                                tvPayNow.setVisibility(View.GONE);
                                break;
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Network errors are shown to the user as the exception's toString() text.
                        // Server-side failures in onFail show nothing extra here.
                        MyToast.showMsg(OrderDetailActivity.this, e.toString());

                    }
                });
        addSubscription(subscription);
    }

    /**
     * The position is not used. This opens the same customer-service screen as the
     * ll_customer_service click, with the same consult source.
     */
    @Override
    public void ApplyForAfterSales(int position) {
        Unicorn.openServiceActivity(this, "客服", new ConsultSource("", "店铺", "custom information string"));

    }

    /**
     * Adds the product and SKU of the given row to the cart with a quantity string of "1". It
     * depends on order_item, which the detail response fills.
     */
    @Override
    public void AddToCart(int position) {

        int product_sku_id = order_item.get(position).getProduct_sku_id();
        int product_id = order_item.get(position).getProduct_id();

        // When the saved USER_ADDRESS preference is missing or empty, "0" is sent instead, so the
        // request always carries an address value.
        String user_address = PreferencesUtils.getPreferences(this, "USER_ADDRESS");
        if (TextUtils.isEmpty(user_address)) {
            user_address = "0";
        }
        Log.d("product_sku_id", "AddToCart: " + product_sku_id);
        Log.d("product_sku_id", "product_id: " + product_id);
        Subscription subscription = ApiFactory.getXynSingleton().CartAdd("" + product_id, "" + product_sku_id, "1", AppController.getmUserId(),
                user_address, "1").observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new MyObserver<CartAdd>() {
            @Override
            public void onSuccess(CartAdd cartAdd) {
                super.onSuccess(cartAdd);
                MyToast.showMsg(OrderDetailActivity.this, "加入成功");

            }

            @Override
            public void onFail(String code, String msg) {
                super.onFail(code, msg);
            }
        });
        addSubscription(subscription);
    }

    /**
     * Fetches page pageNum, with pageSize items, of recommendations for this order. initRecommend
     * appends each page to list.
     */
    private void getRecommendGoodList() {
        Subscription subscription = ApiFactory.getXynSingleton()
                .OrderRecGoodsList(pageNum, pageSize, orderId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<HomeRecommend>() {
                    @Override
                    public void onSuccess(HomeRecommend homeRecommend) {
                        super.onSuccess(homeRecommend);
                        // Load-more is stopped on success and on failure. The null check covers a response
                        // arriving when the view is not bound.
                        if (xrefreshView != null) {
                            xrefreshView.stopLoadMore();
                        }
                        initRecommend(homeRecommend);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (xrefreshView != null) {
                            xrefreshView.stopLoadMore();
                        }
                        // Rolls back the increment made in onLoadMore, never going below page 1.
                        // For example, if page 3 fails, pageNum goes back to 2 and the next pull
                        // asks for page 3 again.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        MyToast.showMsg(OrderDetailActivity.this, msg);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (xrefreshView != null) {
                            xrefreshView.stopLoadMore();
                        }
                        // Same rollback as onFail, but a thrown error shows no message.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                });
        addSubscription(subscription);
    }

    private void initRecommend(HomeRecommend homeRecommend) {
        // total is overwritten by every page, so the no-more check uses the count from the latest
        // response.
        total = homeRecommend.getTotal();
        for (RecommendGoodsBean datum : homeRecommend.getData()) {
            list.add(datum);
        }
        // A new adapter over the whole gathered list is built for every page, so the grid rebinds
        // to all items rather than being notified of the new ones.
        recommendAdapter = new RecommendAdapter(OrderDetailActivity.this, list);
        nslGridView.setAdapter(recommendAdapter);
        nslGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (CommonFunction.isFastClick()){
                    return;
                }
                Intent intent = new Intent(OrderDetailActivity.this, ProductDetails2Activity.class);
                // Positions index into the same list the adapter was built on, so a tapped cell
                // maps to its own item.
                intent.putExtra("goods_id", list.get(position).getGoods_id());
                startActivity(intent);
            }
        });

    }

    /**
     * Dispatches the bound buttons by view id. Buttons that depend on the order state rely on the
     * status switch in getOrderDetail having decided which of them are visible.
     */
    @OnClick({R.id.ll_customer_service, R.id.tv_confirm, R.id.tv_pay_now, R.id.tv_express, R.id.tv_comment,
            R.id.tv_delete, R.id.tv_cancel, R.id.tv_see_refund, R.id.tv_see_evaluation, R.id.tv_cancel_single_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_customer_service:
                Unicorn.openServiceActivity(this, "客服", new ConsultSource("", "店铺", "custom information string"));
                break;
            case R.id.tv_cancel:
                //取消订单
                cancelOrder(orderId);
                break;
            case R.id.tv_see_evaluation:

                // Opens MyIndent with no extras; this order's id is not passed.
                Intent intent1 = new Intent(this, MyIndent.class);
                startActivity(intent1);
                break;
            case R.id.tv_delete:
                //删除
                showNormalDialog();
                break;
            case R.id.tv_comment:
                //评论
                CommentActivity.open(this, orderId);
                break;
            case R.id.tv_express:
                //查看物流
                String delivery_sn = orderDetailBean.getDelivery_sn();
                String delivery_company = orderDetailBean.getDelivery_company();
                if (TextUtils.isEmpty(delivery_sn)) {
                    MyToast.showMsg(this, "商品暂未发货，请稍后查看");
                    return;
                }
                ExpressActivity.open(this, delivery_sn, delivery_company);
                break;
            case R.id.tv_confirm:
                //确认收货
                showSureDialog();
                break;
            case R.id.tv_pay_now:
                //立即付款
                if (orderDetailBean == null) {
                    break;
                }

                // Example: "1_5" splits to ["1","5"] and takes the promotion path, which pays the
                // main order number and the main amount. "2_5" or a value with no underscore
                // (split[0] is then the whole string) pays this order's orderSn and pay_amount.
                if (TextUtils.isEmpty(activity_type_id)) {
                    ConfirmPayActivity.open(this, orderSn, "0", orderDetailBean.getPay_amount());
                } else {
                    String[] split = activity_type_id.split("_");
                    if (split[0].equals("1")) {
                        orderSn = orderDetailBean.getMain_order_sn();
                        checkPayNowPromotion(orderSn, orderDetailBean.getMain_pay_amount());
                    } else {
                        ConfirmPayActivity.open(this, orderSn, "0", orderDetailBean.getPay_amount());
                    }
                }
                break;
            case R.id.tv_cancel_single_back:
                //取消退款单
                CancelSingleBackDialog();
                break;
        }
    }

    /**
     * Asks for confirmation before cancelling the refund request. Only the confirm button has an
     * action; the cancel button's listener is empty.
     */
    private void CancelSingleBackDialog() {
        popupDialog = PopupDialog.create(this, "\n确定要取消退单吗?\n", "", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CancelSingleBack();
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, false, false, false);
        popupDialog.show();
    }

    /**
     * Sends noCancelOrder for this order. Success does not reload the screen or post a
     * RefreshEvent, and only a server failure shows its message.
     */
    private void CancelSingleBack() {
        Subscription subscription = ApiFactory.getXynSingleton().noCancelOrder(AppController.getmUserId(), orderId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<T>() {
                    @Override
                    public void onSuccess(T t) {
                        super.onSuccess(t);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(OrderDetailActivity.this, msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Non-promotion orders dim the window through lightoff and then open the reason popup for the
     * given orderId. Orders whose activity_type_id starts with "1" first show the promotion
     * notice, and that path passes orderDetailBean's id, as a string, instead of the orderId
     * argument.
     */
    public void cancelOrder(String orderId) {
        if (TextUtils.isEmpty(activity_type_id)) {
            CommonFunction.lightoff(OrderDetailActivity.this);
            showPopwindow(orderId);
        } else {
            String[] split = activity_type_id.split("_");
            if (split[0].equals("1")) {
                checkCancelPromotion(orderDetailBean.getId() + "");
            } else {
                CommonFunction.lightoff(OrderDetailActivity.this);
                showPopwindow(orderId);
            }
        }

    }

    /**
     * Builds the cancel-reason popup at the bottom of the screen. The background drawable and
     * outside-touchable flag let a tap outside dismiss it, and focusable lets it take input.
     */
    private void showPopwindow(final String orderId) {

        View view = LayoutInflater.from(this).inflate(R.layout.pop_cancel_order, null);
        final PopupWindow popupWindow = new PopupWindow(view, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        // Each call builds a fresh list of the six fixed reasons, all unchecked, with a new
        // adapter, so a choice made in an earlier popup does not show as checked.
        List<ReasonChecked> checkedList = new ArrayList<>();
        ReasonChecked reasonChecked_1 = new ReasonChecked("商品降价", "", false);
        ReasonChecked reasonChecked_2 = new ReasonChecked("不想要了", "", false);
        ReasonChecked reasonChecked_3 = new ReasonChecked("商品无货", "", false);
        ReasonChecked reasonChecked_4 = new ReasonChecked("商品信息填写错误", "", false);
        ReasonChecked reasonChecked_5 = new ReasonChecked("地址信息填写错误", "", false);
        ReasonChecked reasonChecked_6 = new ReasonChecked("其他", "", false);
        checkedList.add(reasonChecked_1);
        checkedList.add(reasonChecked_2);
        checkedList.add(reasonChecked_3);
        checkedList.add(reasonChecked_4);
        checkedList.add(reasonChecked_5);
        checkedList.add(reasonChecked_6);
        ListView lvPop = (ListView) view.findViewById(R.id.lv_pop);
        lvPopSalesReturnAdapter = new LvPopCancelOrderAdapter(this, checkedList, this);
        lvPop.setAdapter(lvPopSalesReturnAdapter);

        TextView tv_submit_order = (TextView) view.findViewById(R.id.tv_submit_order_pop_cancel);
        ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        tv_submit_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submitting requires the current adapter's check_success flag. The request then
                // sends this.reason, the value last reported through OnReasonChecked.
                if (!lvPopSalesReturnAdapter.check_success) {

                    MyToast.showMsg(OrderDetailActivity.this, "请选择原因");
                    return;
                }
                Subscription subscription = ApiFactory.getXynSingleton()
                        .cancelOrder(AppController.getmUserId(), orderId, reason)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new MyObserver<JsonObject>() {
                            @Override
                            public void onSuccess(JsonObject jsonObject) {
                                super.onSuccess(jsonObject);
                                // On success the RefreshEvent is posted first so other EventBus
                                // subscribers can reload the order list. Then a toast is shown,
                                // the screen is finished and the popup is dismissed.
                                EventBus.getDefault().post(new RefreshEvent());
                                MyToast.showMsg(OrderDetailActivity.this, "取消订单成功");
                                finish();
                                popupWindow.dismiss();
                            }

                            @Override
                            public void onFail(String code, String msg) {
                                // On failure the popup stays open and the server message is shown,
                                // so the user can submit again.
                                super.onFail(code, msg);
                                MyToast.showMsg(OrderDetailActivity.this, msg);
                            }
                        });
                addSubscription(subscription);

            }
        });
        popupWindow.showAtLocation(llOrderDetail, Gravity.BOTTOM, 0, 0);
        // Undoes the lightoff that callers apply before showing the popup. It runs on every
        // dismissal: the close icon, a tap outside, or a successful cancel.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonFunction.lighton(OrderDetailActivity.this);
            }
        });
    }


    /**
     * 确认对话框
     */
    private void showNormalDialog() {
        // Confirms deletion. Only the confirm button calls deleteOrder with this screen's orderId,
        // and the cancel button's listener is empty.
        popupDialog = PopupDialog.create(this, "\n确定要删除此订单吗?\n", "", "删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteOrder(orderId);
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, false, false, false);
        popupDialog.show();
    }


    /**
     * On success it posts a RefreshEvent, shows a toast and closes the screen. On failure nothing
     * beyond the base observer's handling runs, so no message appears here.
     */
    public void deleteOrder(String orderId) {
        Subscription subscription = ApiFactory.getXynSingleton().deleteOrder(AppController.getmUserId(), orderId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        super.onSuccess(jsonObject);

                        EventBus.getDefault().post(new RefreshEvent());
                        MyToast.showMsg(OrderDetailActivity.this, "删除成功");
                        finish();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);

                    }
                });
        addSubscription(subscription);
    }


    /**
     * Called from the dialog's confirm button. On success, posts the refresh and closes the
     * screen.
     */
    public void confirmReceiver(String orderId) {
        Subscription subscription = ApiFactory.getXynSingleton().confirmReceipt(AppController.getmUserId(), orderId)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        super.onSuccess(jsonObject);
                        EventBus.getDefault().post(new RefreshEvent());
                        finish();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        // Failure shows the server message and keeps the screen open. Success
                        // shows no toast.
                        MyToast.showMsg(OrderDetailActivity.this, msg);

                    }
                });
        addSubscription(subscription);
    }

    /**
     * 确认收货对话框
     */
    private void showSureDialog() {
        // Only the confirm button triggers confirmReceiver for this screen's orderId; the cancel
        // button's listener is empty.
        popupDialog = PopupDialog.create(this, "\n确定收到了货物吗?\n", "", "确认收货", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmReceiver(orderId);

            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, false, false, false);
        popupDialog.show();
    }

    @Override
    public void OnReasonChecked(String reason) {
        this.reason = reason;
    }

    /**
     * Tells the user that orders in the promotion are cancelled together. Confirming dims the
     * window and opens the same reason popup for the given id.
     */
    private void checkCancelPromotion(final String id) {
        popupDialog = PopupDialog.create(this, "", "亲，满99包邮活动订单\n将会一同被取消哦", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonFunction.lightoff(OrderDetailActivity.this);
                showPopwindow(id);
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, false, false, false);
        popupDialog.show();
    }


    /**
     * Tells the user that orders in the promotion are paid together. Confirming closes this screen
     * and opens payment for the given id, which is the main order number, with the main pay
     * amount.
     */
    private void checkPayNowPromotion(final String id, final String pay_amount) {
        popupDialog = PopupDialog.create(this, "", "亲，满99包邮活动订单\n将统一进行支付哦", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                ConfirmPayActivity.open(OrderDetailActivity.this, id, "0", pay_amount);
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, false, false, false);
        popupDialog.show();
    }
}
