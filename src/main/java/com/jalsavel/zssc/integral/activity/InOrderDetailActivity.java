/*
 * Shows the details of one order: receiver, items, payment and delivery times, amounts,
 * status-driven action buttons, and a paged grid of recommended goods. onCreate reads the orderId
 * and orderSn extras. It requests the detail only when the user id is not "-1", and it always
 * requests the first page of recommendations. The detail response fills the views and stores
 * orderDetailBean, activity_type_id, pay_type and status, which the click handlers read later. Pay
 * and cancel take a promotion path when the first "_"-separated segment of activity_type_id is
 * "1". Successful cancel, delete and confirm-receipt requests post a RefreshEvent on EventBus and
 * finish the screen.
 */
package com.jalsavel.zssc.integral.activity;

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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.google.gson.JsonObject;
import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.activity.BaseActivity;
import com.jalsavel.zssc.activity.CommentActivity;
import com.jalsavel.zssc.activity.ConfirmPayActivity;
import com.jalsavel.zssc.activity.ExpressActivity;
import com.jalsavel.zssc.activity.MyIndent;
import com.jalsavel.zssc.activity.ProductDetails2Activity;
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

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * OrderDetailAdapter calls back into ApplyForAfterSales and AddToCart with a row position.
 * LvPopCancelOrderAdapter calls OnReasonChecked with the text of the reason the user picks in the
 * cancel popup.
 */
public class InOrderDetailActivity extends BaseActivity implements OrderDetailAdapter.OrderDetailListener, LvPopCancelOrderAdapter.ReasonCheckedListener {

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_cancel_single_back)
    TextView tvCancelSingleBack;
    @BindView(R.id.iv_right_tv_left)
    ImageView ivRightTvLeft;
    @BindView(R.id.iv_right_tv_right)
    ImageView ivRightTvRight;
    @BindView(R.id.ll_customer_service)
    LinearLayout llCustomerService;
    @BindView(R.id.ll_order_detail)
    LinearLayout llOrderDetail;
    @BindView(R.id.nsl_view)
    NestedScrollView nslView;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.nsl_list_view)
    NoScrollListView nslListView;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_express)
    TextView tvExpress;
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
    @BindView(R.id.tv_see_refund)
    TextView tvSeeRefund;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_pay_now)
    TextView tvPayNow;
    @BindView(R.id.xrefreshView)
    XRefreshView xrefreshView;
    @BindView(R.id.nsl_grid_view)
    NonScrollGridView nslGridView;
    @BindView(R.id.tv_see_evaluation)
    TextView tvSeeEvaluation;
    @BindView(R.id.tv_comment)
    TextView tvComment;

    /**
     * Set to the first element of the detail response and null until that response arrives; the
     * pay-now handler checks for null before using it.
     */
    private OrderDetailBean orderDetailBean;
    /**
     * Rows shown in nslListView; the positions passed to AddToCart index into this list.
     */
    private List<OrderDetailBean.OrderItemBean> order_item;
    private String orderId;
    private int pay_type;
    /**
     * Holds the last text reported through OnReasonChecked and is sent with the cancel request; it
     * stays null if no reason has been reported yet.
     */
    private String reason;
    /**
     * Copied from the detail response; cancelOrder and the pay-now handler split it on "_" and
     * compare the first segment with "1".
     */
    private String activity_type_id;
    /**
     * Starts as the intent extra and is replaced by the main order sn when the promotion pay path
     * is taken.
     */
    private String orderSn;
    private PopupDialog popupDialog;
    private LvPopCancelOrderAdapter lvPopSalesReturnAdapter;
    private RecommendAdapter recommendAdapter;
    /**
     * Accumulates recommended goods across pages and is never cleared, so each loaded page is
     * appended after the earlier ones.
     */
    ArrayList<RecommendGoodsBean> list = new ArrayList<>();
    /**
     * pageNum starts at 1, rises by one per load-more and is rolled back on failure; total is the
     * server's item count, compared with list.size() to stop paging.
     */
    int pageNum = 1, pageSize = 10, total;

    /**
     * Order status from the detail response; it selects the status text, icon and visible buttons.
     */
    private int status;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // getStringExtra returns null when the extra is absent, so orderSn can be null here until
        // the promotion pay path replaces it.
        orderId = intent.getStringExtra("orderId");
        orderSn = intent.getStringExtra("orderSn");
        Log.d("orderId", "onCreate: " + orderId);

        initView();
        // The detail is requested only when the stored user id differs from "-1"; otherwise a
        // login toast shows and the order fields stay empty.
        if (!AppController.getmUserId().equals("-1")) {
            getOrderDetail();
        } else {
            MyToast.showMsg(this, "请登录");
        }
        // Recommendations are requested whether or not the detail was, since they depend only on
        // orderId and the page fields.
        getRecommendGoodList();
        // Only pull-up loading is enabled; pull-down refresh is off, so the refresh callbacks
        // below do nothing.
        xrefreshView.setPullLoadEnable(true);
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
                // Paging stops once every item is loaded: with total 25 and pageSize 10, pages 1
                // to 3 bring list to 25 and the next pull only shows a toast. Before the first
                // page arrives, both values are 0, so load-more is refused.
                if (total == list.size()) {
                    MyToast.showMsg(InOrderDetailActivity.this, "没有更多了");
                    return;
                }
                // pageNum is raised before the request; the failure handlers in
                // getRecommendGoodList lower it again so the same page is retried on the next
                // pull.
                pageNum += 1;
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
     * Requests the order detail for the current user and orderId on an IO thread and handles the
     * result on the main thread. The subscription is registered through addSubscription.
     */
    private void getOrderDetail() {
        Subscription subscription = ApiFactory.getXynSingleton()
                .InorderDetail(AppController.getmUserId(), orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<List<OrderDetailBean>>() {

                    @Override
                    public void onSuccess(List<OrderDetailBean> beanList) {
                        super.onSuccess(beanList);
                        // Only the first element of the returned list is used.
                        orderDetailBean = beanList.get(0);
                        Log.d("orderDetailBean", "onSuccess: " + orderDetailBean.toString());
                        tvNickName.setText(orderDetailBean.getReceiver_name());
                        tvTel.setText(orderDetailBean.getReceiver_phone());
                        // The address parts are joined with no separator, in the order province,
                        // city, region, detail address.
                        String address = orderDetailBean.getReceiver_province() + orderDetailBean.getReceiver_city() + orderDetailBean.getReceiver_region() + orderDetailBean.getReceiver_detail_address();
                        tvAddress.setText(address);
                        tvOrderNumber.setText(orderDetailBean.getOrder_sn());
                        tvOrderTime.setText(orderDetailBean.getCreate_time());

                        // This value is overwritten with a placeholder text below when pay_type is
                        // 0.
                        tvTimeOfPayment.setText(orderDetailBean.getPayment_time());

                        String delivery_company = orderDetailBean.getDelivery_company();
                        tvDistribution.setText(delivery_company);
                        // TextUtils.isEmpty treats both null and "" as empty, so the delivery row
                        // is hidden in either case; the ship-time and receipt rows below follow
                        // the same rule.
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
                        // Each amount is shown as the getter's value prefixed with the yen sign by
                        // string concatenation, for example "99.00" becomes "¥99.00".
                        tvTotalAmount.setText("¥" + orderDetailBean.getTotal_amount());
                        tvFreight.setText("¥" + orderDetailBean.getFreight_amount());
                        tvRealPayment.setText("¥" + orderDetailBean.getPay_amount());

                        order_item = orderDetailBean.getOrder_item();
                        // The list adapter is attached only when the order has at least one item,
                        // and this activity is passed as its callback listener.
                        if (order_item != null && order_item.size() > 0) {
                            OrderDetailAdapter orderDetailAdapter = new OrderDetailAdapter(InOrderDetailActivity.this, order_item, InOrderDetailActivity.this);
                            nslListView.setAdapter(orderDetailAdapter);
                            orderDetailAdapter.notifyDataSetChanged();
                        }
                        // Kept in fields because the click handlers and cancelOrder read them
                        // after this callback returns.
                        activity_type_id = orderDetailBean.getActivity_type_id();
                        pay_type = orderDetailBean.getPay_type();
                        status = orderDetailBean.getSTATUS();
                        int evaluate = orderDetailBean.getEvaluate();
                        // pay_type 0 shows the unpaid label and replaces the payment time; 1, 2
                        // and 3 each name a payment method; any other value leaves the label as it
                        // was.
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
                        }
                        // Statuses 1 and 2 produce the same layout. Status 3 sets no icon and does
                        // not touch tvConfirm, and it is the only case that shows tvSeeEvaluation.
                        // A status outside 0 to 5 changes none of the buttons.
                        switch (status) {
                            case 0:
                                tvStatus.setText("待付款");
                                ivStatus.setImageResource(R.mipmap.order_detail_money);
                                tvCancel.setVisibility(View.VISIBLE);
                                tvComment.setVisibility(View.GONE);
                                tvDelete.setVisibility(View.GONE);
                                tvExpress.setVisibility(View.GONE);
                                tvConfirm.setVisibility(View.GONE);
                                tvPayNow.setVisibility(View.VISIBLE);
                                break;
                            case 1:
                                tvStatus.setText("待收货");
                                ivStatus.setImageResource(R.mipmap.order_detail_receiver);
                                tvCancel.setVisibility(View.GONE);
                                tvComment.setVisibility(View.GONE);
                                tvDelete.setVisibility(View.GONE);
                                tvExpress.setVisibility(View.VISIBLE);
                                tvConfirm.setVisibility(View.VISIBLE);
                                tvPayNow.setVisibility(View.GONE);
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
                            case 3:
                                tvStatus.setText("已完成");
                                tvCancel.setVisibility(View.GONE);
                                tvComment.setVisibility(View.GONE);
                                tvDelete.setVisibility(View.VISIBLE);
                                tvSeeEvaluation.setVisibility(View.VISIBLE);
                                tvExpress.setVisibility(View.GONE);
                                // In statuses 3 and 5, the comment button is shown only when
                                // evaluate equals 1.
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
                });
        addSubscription(subscription);
    }

    /**
     * The position is not used; every row opens the same Unicorn customer-service screen with the
     * same shop-level source as the customer-service bar.
     */
    @Override
    public void ApplyForAfterSales(int position) {
        ConsultSource source = new ConsultSource("", "店铺", "custom information string");
        Unicorn.openServiceActivity(this, "客服", source);
    }

    @Override
    public void AddToCart(int position) {
        // Both ids come from the tapped row of order_item, and are converted to strings for the
        // request together with the literal "1" arguments.
        int product_sku_id = order_item.get(position).getProduct_sku_id();
        int product_id = order_item.get(position).getProduct_id();
        String user_address = PreferencesUtils.getPreferences(this, "USER_ADDRESS");
        // A missing or empty stored address preference is sent as "0".
        if (TextUtils.isEmpty(user_address)) {
            user_address = "0";
        }
        Log.d("product_sku_id", "AddToCart: " + product_sku_id);
        Log.d("product_sku_id", "product_id: " + product_id);
        Subscription subscription = ApiFactory.getXynSingleton()
                .CartAdd(product_id + "", product_sku_id + "", "1", AppController.getmUserId(), user_address, "1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<CartAdd>() {
                    @Override
                    public void onSuccess(CartAdd cartAdd) {
                        super.onSuccess(cartAdd);
                        MyToast.showMsg(InOrderDetailActivity.this, "加入成功");
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Loads page pageNum of recommendations for this order. Success and failure both stop the
     * load-more footer. Failure lowers pageNum only when it is above 1: a failed page 3 goes back
     * to 2 so the next pull asks for 3 again, while a failed first page stays at 1.
     */
    private void getRecommendGoodList() {
        Subscription subscription = ApiFactory.getXynSingleton()
                .OrderRecGoodsList(pageNum, pageSize, orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<HomeRecommend>() {
                    @Override
                    public void onSuccess(HomeRecommend homeRecommend) {
                        super.onSuccess(homeRecommend);
                        // The footer is stopped before the items are added, so it no longer shows
                        // once the grid is rebuilt.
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
                        if (pageNum > 1) {
                            pageNum -= 1;
                        }
                        // The server message is shown only in onFail; onError rolls back the page
                        // without a toast of its own.
                        MyToast.showMsg(InOrderDetailActivity.this, msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (xrefreshView != null) {
                            xrefreshView.stopLoadMore();
                        }
                        if (pageNum > 1) {
                            pageNum -= 1;
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Replaces total with the latest response value and appends the page's items. It then builds a
     * new adapter over the whole list and re-attaches the item click listener, so grid positions
     * always match list indices.
     */
    private void initRecommend(HomeRecommend homeRecommend) {
        total = homeRecommend.getTotal();
        for (RecommendGoodsBean recommendGoodsBean : homeRecommend.getData()) {
            list.add(recommendGoodsBean);
        }
        recommendAdapter = new RecommendAdapter(this, list);
        nslGridView.setAdapter(recommendAdapter);
        nslGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click is dropped when CommonFunction.isFastClick returns true, which stops
                // repeated taps from opening the product screen more than once.
                if (CommonFunction.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(InOrderDetailActivity.this, ProductDetails2Activity.class);
                intent.putExtra("goods_id", list.get(position).getGoods_id());
                startActivity(intent);
            }
        });
    }

    /**
     * One handler serves every bound button, dispatching on the view id; ids without a case below
     * do nothing when clicked.
     */
    @OnClick({R.id.ll_customer_service, R.id.tv_cancel, R.id.tv_cancel_single_back, R.id.tv_confirm, R.id.tv_delete, R.id.tv_express, R.id.tv_see_evaluation, R.id.tv_see_refund, R.id.tv_comment, R.id.tv_pay_now})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_customer_service:
                ConsultSource source = new ConsultSource("", "店铺", "custom information string");
                Unicorn.openServiceActivity(this, "客服", source);
                break;
            case R.id.tv_cancel:
                cancelOrder(orderId);
                break;
            case R.id.tv_confirm:
                showSureDialog();
                break;
            case R.id.tv_delete:
                showNormalDialog();
                break;
            case R.id.tv_pay_now:
                // Pay-now does nothing until the detail response has set orderDetailBean.
                if (orderDetailBean == null) {
                    break;
                }

                // Without a promotion, payment opens with the orderSn from the intent and this
                // order's pay amount. With a first segment of "1" (for example "1_5", or just
                // "1"), orderSn is replaced by the main order sn and the main pay amount is used
                // after a confirmation dialog.
                if (TextUtils.isEmpty(activity_type_id)) {
                    ConfirmPayActivity.open(this, orderSn, "0", orderDetailBean.getPay_amount());
                } else {
                    if (activity_type_id.split("_")[0].equals("1")) {
                        orderSn = orderDetailBean.getMain_order_sn();
                        checkPayNowPromotion(orderSn, orderDetailBean.getMain_pay_amount());
                    } else {
                        ConfirmPayActivity.open(this, orderSn, "0", orderDetailBean.getPay_amount());
                    }
                }
                break;
            case R.id.tv_comment:
                CommentActivity.open(InOrderDetailActivity.this, orderId);
                break;
            case R.id.tv_express:
                // Tracking needs a delivery number; when it is empty a toast shows and the handler
                // returns without opening ExpressActivity.
                String delivery_sn = orderDetailBean.getDelivery_sn();
                String delivery_company = orderDetailBean.getDelivery_company();
                if (TextUtils.isEmpty(delivery_sn)) {
                    MyToast.showMsg(this, "商品暂未发货，请稍后查看");
                    return;
                }
                ExpressActivity.open(this, delivery_sn, delivery_company);
                break;
            case R.id.tv_see_evaluation:
                // Opens MyIndent with no extras.
                Intent intent = new Intent(InOrderDetailActivity.this, MyIndent.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 取消订单
     *
     * @param orderId
     */
    public void cancelOrder(String orderId) {

        // Orders without a promotion type, or whose first segment is not "1", go straight to the
        // reason popup with orderId. Promotion orders first see a confirmation dialog, which
        // passes the detail's numeric id as a string instead. Reaching that branch needs a
        // non-empty activity_type_id, which only the detail response sets, so orderDetailBean is
        // loaded there.
        if (TextUtils.isEmpty(activity_type_id)) {
            // lightoff dims the screen before the popup opens; the popup's dismiss listener calls
            // lighton to undo it, so the two stay paired.
            CommonFunction.lightoff(this);
            showPopwindow(orderId);
        } else {
            if (activity_type_id.split("_")[0].equals("1")) {
                checkCancelPromotion(orderDetailBean.getId() + "");
            } else {
                CommonFunction.lightoff(this);
                showPopwindow(orderId);
            }
        }
    }

    /**
     * 显示取消订单的弹窗
     *
     * @param orderId
     */
    private void showPopwindow(String orderId) {
        // Builds a full-width popup from the cancel layout and fills it with the fixed list of
        // cancel reasons.
        View pop_cancel_order = LayoutInflater.from(this).inflate(R.layout.pop_cancel_order, null);
        PopupWindow popWindow = new PopupWindow(pop_cancel_order, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setFocusable(true);
        // A background drawable is set together with outside-touchable so a touch outside the
        // popup can dismiss it.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setOutsideTouchable(true);
        popWindow.setTouchable(true);
        // This local list shadows the field of the same name that holds recommended goods; the six
        // reasons start unselected.
        List<ReasonChecked> list = new ArrayList<>();
        ReasonChecked reasonChecked1 = new ReasonChecked("商品降价", "", false);
        ReasonChecked reasonChecked2 = new ReasonChecked("不想要了", "", false);
        ReasonChecked reasonChecked3 = new ReasonChecked("商品无货", "", false);
        ReasonChecked reasonChecked4 = new ReasonChecked("商品信息填写错误", "", false);
        ReasonChecked reasonChecked5 = new ReasonChecked("地址信息填写错误", "", false);
        ReasonChecked reasonChecked6 = new ReasonChecked("其他", "", false);
        list.add(reasonChecked1);
        list.add(reasonChecked2);
        list.add(reasonChecked3);
        list.add(reasonChecked4);
        list.add(reasonChecked5);
        list.add(reasonChecked6);
        ListView lv_pop = (ListView) pop_cancel_order.findViewById(R.id.lv_pop);
        // A new adapter is created for each popup and stored in the field so the submit handler
        // reads the selection state of the popup now shown.
        lvPopSalesReturnAdapter = new LvPopCancelOrderAdapter(this, list, this);
        lv_pop.setAdapter(lvPopSalesReturnAdapter);

        TextView tv_submit_order_pop_sales_return = (TextView) pop_cancel_order.findViewById(R.id.tv_submit_order_pop_cancel);
        ImageView iv_cancel_order_pop_sales_return = (ImageView) pop_cancel_order.findViewById(R.id.iv_close);
        iv_cancel_order_pop_sales_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popWindow.dismiss();
            }
        });
        tv_submit_order_pop_sales_return.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // check_success is false until a reason is picked. reason holds the text delivered
                // through OnReasonChecked and is sent as the cancel reason.
                if (!lvPopSalesReturnAdapter.check_success) {
                    MyToast.showMsg(InOrderDetailActivity.this, "请选择原因");
                    return;
                }
                // The cancel request uses the orderId passed to showPopwindow, which may be
                // orderId or the detail id depending on the caller.
                Subscription subscription = ApiFactory.getXynSingleton()
                        .cancelOrder(AppController.getmUserId(), orderId, reason)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new MyObserver<JsonObject>() {
                            @Override
                            public void onSuccess(JsonObject jsonObject) {
                                super.onSuccess(jsonObject);
                                // On success the refresh event is posted and the screen finishes;
                                // dismissing the popup then runs the dismiss listener, which
                                // restores the screen brightness.
                                EventBus.getDefault().post(new RefreshEvent());
                                MyToast.showMsg(InOrderDetailActivity.this, "取消订单成功");
                                finish();
                                popWindow.dismiss();
                            }

                            @Override
                            public void onFail(String code, String msg) {
                                super.onFail(code, msg);
                                // On failure the popup stays open with the server message shown,
                                // so the user can submit again.
                                MyToast.showMsg(InOrderDetailActivity.this, msg);
                            }
                        });
                addSubscription(subscription);
            }
        });
        // The popup is anchored to the bottom of llOrderDetail's window. The dismiss listener is
        // attached right after showing, before any tap can dismiss it.
        popWindow.showAtLocation(llOrderDetail, Gravity.BOTTOM, 0, 0);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonFunction.lighton(InOrderDetailActivity.this);
            }
        });
    }

    /**
     * 删除订单弹窗确认
     */
    private void showNormalDialog() {
        // Deletion runs only after the confirm button; the cancel button's listener is empty, and
        // the three false flags are passed to PopupDialog as they are.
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
     * 删除订单
     *
     * @param orderId
     */
    public void deleteOrder(String orderId) {
        MyToast.showMsg(this, orderId);
        // On success a refresh event is posted, a toast shows and the screen finishes; on failure
        // only the base observer handles the error.
        Subscription subscription = ApiFactory.getXynSingleton()
                .deleteOrder(AppController.getmUserId(), orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        super.onSuccess(jsonObject);
                        EventBus.getDefault().post(new RefreshEvent());
                        MyToast.showMsg(InOrderDetailActivity.this, "删除成功");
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
     * 确认收货
     *
     * @param orderId
     */
    public void confirmReceiver(String orderId) {
        // Receipt is confirmed on the server after the user accepts the dialog. On success the
        // refresh event is posted and this screen closes.
        Subscription subscription = ApiFactory.getXynSingleton()
                .confirmReceipt(AppController.getmUserId(), orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject jsonObject) {
                        super.onSuccess(jsonObject);
                        EventBus.getDefault().post(new RefreshEvent());
                        finish();
                    }

                    // On failure the server message is shown and the screen stays open.
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(InOrderDetailActivity.this, msg);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 确认收货确认弹窗
     */
    private void showSureDialog() {
        // Asks before confirming receipt; only the confirm button calls confirmReceiver, and the
        // cancel listener is empty.
        popupDialog = PopupDialog.create(this, "\n确定收到了货物吗?\n", "", "确认收货", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming posts a refresh event so order lists elsewhere show the new status
                // after this screen closes.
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
        // Overwritten on every pick, so the submit button sends whichever reason was chosen last.
        this.reason = reason;
    }

    /**
     * 检测营销活动
     *
     * @param id
     */
    private void checkCancelPromotion(String id) {
        // Warns that the promotion order is cancelled as a group. On confirm it dims the screen
        // and opens the reason popup with the given id; on cancel nothing happens.
        popupDialog = PopupDialog.create(this, "", "亲，满99包邮活动订单\n将会一同被取消哦", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonFunction.lightoff(InOrderDetailActivity.this);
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
     * On confirm this screen finishes before ConfirmPayActivity opens with the main order sn and
     * main pay amount, so leaving the payment screen does not come back here.
     */
    private void checkPayNowPromotion(String id, String pay_amount) {
        popupDialog = PopupDialog.create(this, "", "亲，满99包邮活动订单\n将统一进行支付哦", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                ConfirmPayActivity.open(InOrderDetailActivity.this, id, "0", pay_amount);
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, false, false, false);
        popupDialog.show();
    }

    /**
     * ll_delivery, ll_ship_time and ll_receipt are shown or hidden by the detail response
     * depending on whether their times or company are empty.
     */
    @BindView(R.id.ll_pay_time)
    LinearLayout ll_pay_time;
    @BindView(R.id.ll_delivery)
    LinearLayout ll_delivery;
    @BindView(R.id.ll_ship_time)
    LinearLayout ll_ship_time;
    @BindView(R.id.ll_receipt)
    LinearLayout ll_receipt;


}
