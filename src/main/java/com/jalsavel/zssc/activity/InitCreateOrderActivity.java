/*
 * Builds the order-confirmation screen for buying a single SKU directly, with optional coupon
 * extras, and drives it through server round trips. onCreate reads the intent extras and requests
 * an order preview; getCartOrder(CreateOrderBean) then fills the shared goods list, address,
 * gold-bean counters, totals and promotion row. Changing the address, saving bean deductions in
 * the popup, or joining or leaving the free-shipping promotion all update the shared fields
 * activityIds, isFirst and mAddressId and then request the preview again. Submitting first checks
 * stock, then creates the order, then opens either the online payment screen or the
 * payment-password screen, depending on mPayType.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.adapter.LvCreateOrderAdapter;
import com.jalsavel.zssc.adapter.LvPopBeansAdapter;
import com.jalsavel.zssc.customview.BottomDialog;
import com.jalsavel.zssc.customview.NoScrollListView;
import com.jalsavel.zssc.event.AddressEvent;
import com.jalsavel.zssc.event.FinishEvent;
import com.jalsavel.zssc.model.MyResult;
import com.jalsavel.zssc.model.base.AboutstockBean;
import com.jalsavel.zssc.model.base.CreateOrderBean;
import com.jalsavel.zssc.model.base.OrderSubmitBean;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;
import com.jalsavel.zssc.util.PreferencesUtils;
import com.jalsavel.zssc.view.PopupDialog;

import java.util.ArrayList;
import java.util.List;

import mlxy.utils.T;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements two listener interfaces: the bean popup's adapter calls checkPlusBeans, onPlusBeans
 * and onReduceBeans, and the order list adapter calls onReduce and onPlus.
 */
public class InitCreateOrderActivity extends BaseActivity implements LvPopBeansAdapter.popClickListener, LvCreateOrderAdapter.ReduceAndPlusClickListener {
    /**
     * Labels for the payment-type menu; onCreate adds both to operPayType.
     */
    public static final String DIALOG_MENU_ONLINE = "在线支付";
    public static final String DIALOG_MENU_BALANCE = "余额支付";
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_consignee)
    TextView tvConsignee;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_right_tv_right)
    ImageView ivRightTvRight;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.iv_right_tv_left)
    ImageView ivRightTvLeft;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_beans) //纵生金豆
    TextView tvBeans;
    @BindView(R.id.rl_pay_type)
    RelativeLayout rlPayType;
    @BindView(R.id.tv_has_been_deducted)
    TextView tvHasBeenDeducted;
    @BindView(R.id.ll_create_order)
    LinearLayout llCreateOrder;
    @BindView(R.id.nsl_order_cart)
    NoScrollListView nslOrderCart;
    @BindView(R.id.tv_new_goods_total_price)
    TextView tvNewGoodsTotalPrice;
    @BindView(R.id.tv_freight_price)
    TextView tvFreightPrice;
    @BindView(R.id.tv_order_total_price)
    TextView tvOrderTotalPrice;
    @BindView(R.id.tv_bad_balance)
    TextView tvBadBalance;
    @BindView(R.id.ll_bad)
    LinearLayout llBad;
    @BindView(R.id.tv_commit_order)
    TextView tvCommitOrder;
    @BindView(R.id.rl_promotion)  //活动
            RelativeLayout rlPromotion;
    @BindView(R.id.tv_promotion)
    TextView tvPromotion;
    @BindView(R.id.tv_activity_title)
    TextView tvActivityTitle;
    @BindView(R.id.show_more)
    RelativeLayout showMore;
    private PopupDialog popupDialog;

    /**
     * "1" means online payment in both judgeBalance and submitOrder; any other value is handled as
     * balance payment.
     */
    String mPayType = "1";
    ArrayList<String> operPayType = new ArrayList<>();
    private LvCreateOrderAdapter lvCreateOrderAdapter;
    private List<CreateOrderBean.GoodsBean> mGoods;
    /**
     * Amount handed to the payment screens. It comes from the server's sum_price, but when a
     * coupon price is present it is replaced by coupon price × quantity + freight.
     */
    private double pay_amount;
    private int used_goldren;
    private int golden_beans;
    /**
     * Address id sent with every preview request and with submission. It is set from preferences
     * in onCreate, by updateAddress from each response, and by AddressEvent.
     */
    String mAddressId = "0";
    private String sh_uid;
    /*
    activityIds : 当前活动id
        sku_id  要购买的商品sku_id
        goods_num 要购买的商品数量
    * */
    private String activityIds;
    /**
     * Chooses the bean baseline in getCartOrder(bean): "1" uses can_use_goldren and anything else
     * uses used_goldren. It is set to "1" on an address change and to "0" after saving beans or
     * changing the promotion.
     */
    private String isFirst;
    String spuId = null;

    private int can_use_goldren;

    /**
     * Beans currently counted as deductible in the popup. It is seeded from the response and then
     * moved up and down by onPlusBeans and onReduceBeans.
     */
    private int falseUsed;


    private View contentView;
    private PopupWindow popupWindow;
    private LvPopBeansAdapter mLvPopBeansAdapter;
    private TextView pop_tv_bad;
    private TextView tv_pop_sub_bean;
    /**
     * Beans still free to assign, golden_beans minus falseUsed; for example, 100 total with 30
     * deductible leaves 70.
     */
    private int balanceBeans;

    /**
     * initAdapter reads this field before any response has arrived, so the list adapter receives
     * 0. Later values come from sum_price.
     */
    private int isPostage;
    //秒杀
    private int seckill;

    /**
     * Menu items for the promotion bottom dialog; showPromotion matches the clicked item by this
     * exact text.
     */
    ArrayList<String> participatestatus = new ArrayList<>();

    /**
     * Promotions from the latest response; only the first entry is shown or used.
     */
    private List<CreateOrderBean.PostageBean> postage; //活动对象
    String sku_id;
    private String goods_num;
    /**
     * Rebuilt on each popup submit to hold the SKU ids flagged for bean use.
     */
    private List<String> mListBeans = new ArrayList<>();
    private BottomDialog mPbottomDialog;
    /**
     * Coupon extras supplied only by openother. When they are absent, yHma is null and yHprice
     * defaults to 0, which selects the server totals.
     */
    private String yHma;
    private Double yHprice;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Binding must happen before any view access, and initAdapter must run before getCartOrder
        // because the response handler writes into mGoods and the adapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_cart_order);
        ButterKnife.bind(this);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("填写订单");
        // May be empty; getCartOrder replaces an empty id with "0" before sending it.
        mAddressId = PreferencesUtils.getPreferences(this, "USER_ADDRESS");
        Intent intent = getIntent();

        // The response handler calls equals on this value, so it needs a non-null extra.
        isFirst = intent.getStringExtra("isFirst");
        sku_id = intent.getStringExtra("sku_id");
        goods_num = intent.getStringExtra("goods_num");
        activityIds = intent.getStringExtra("activityIds");
        yHma = intent.getStringExtra("goods_juan");
        yHprice = intent.getDoubleExtra("goods_price", 0);
        sh_uid = intent.getStringExtra("sh_userid");
        Log.d("8998778", "yHprice: " + yHprice);
        initAdapter(yHprice);
        // The first request always sends "1" as isFirst, whatever the extra holds; the response
        // handler still uses the field to pick the bean baseline.
        getCartOrder(mAddressId, "1", activityIds);
        // Guards keep the menus from getting duplicate entries.
        if (operPayType.size() == 0) {
            operPayType.add(DIALOG_MENU_ONLINE);
            operPayType.add(DIALOG_MENU_BALANCE);
        }
        if (participatestatus.size() == 0) {
            participatestatus.add("参加");
            participatestatus.add("未参加");
        }
        // Registered so that AddressEvent and FinishEvent reach this screen; onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);

        tvBeans.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRules();
            }
        });
    }

    /**
     * Shows a fixed rules dialog whose only button dismisses it.
     */
    private void showRules() {
        popupDialog = PopupDialog.create(this, "纵生金豆使用规则", "1.人民币换算纵生金豆比例为1元=1纵生金豆\n" +
                "2.纵生金豆可按比例支付商品应付金额\n" +
                "3.全额人民币支付商品可获赠10%商品价格的纵生金豆\n" +
                "4.购买促销商品不会获赠纵生金豆\n" +
                "5.使用纵生金豆支付的商品不会获赠纵生金豆", "", null, "知道了",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupDialog.dismiss();
                    }
                }, true, true, false);
        popupDialog.setMsgTextSize(10);
        popupDialog.setConfirmback();
        popupDialog.show();
    }

    /**
     * The same mGoods instance is shared with this adapter and later with the popup adapter, so
     * refreshes must clear and refill it rather than replace it.
     */
    private void initAdapter(Double goodsPrice) {
        mGoods = new ArrayList<>();
        lvCreateOrderAdapter = new LvCreateOrderAdapter(this, mGoods, isPostage, goodsPrice);
        lvCreateOrderAdapter.setReduceAndPlusClickListener(this);
        nslOrderCart.setAdapter(lvCreateOrderAdapter);
    }

    /**
     * 立即购买订单信息接口
     *
     * @param addressId
     * @param isFirst
     * @param activityIds
     */

    private void getCartOrder(String addressId, String isFirst, String activityIds) {
        // An empty address id or activity id is sent as "0".
        if (TextUtils.isEmpty(addressId)) {
            addressId = "0";
        }
        if (TextUtils.isEmpty(activityIds)) {
            activityIds = "0";
        }
        // Runs the request on an io thread and delivers results on the main thread; a successful
        // result is passed to the overload below, while failures and errors only go to
        // MyObserver's default handling.
        addSubscription(ApiFactory.getXynSingleton().getCreateOrder(AppController.getmUserId(), isFirst, sku_id, goods_num, addressId, activityIds)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<CreateOrderBean>() {
                    @Override
                    public void onSuccess(CreateOrderBean t) {
                        super.onSuccess(t);
                        getCartOrder(t);
                    }

                    @Override
                    public void onFail(String state, String msg) {
                        super.onFail(state, msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                }));
    }

    private CreateOrderBean mCreateOrderBean;
    private CreateOrderBean.AddressBean address;

    /**
     * 用订单信息刷新页面
     * <p>
     * 1.pay_amount  需要支付的钱
     * 2.user_amount 当前账户余额
     */
    private void getCartOrder(CreateOrderBean bean) {
        if (bean != null) {
            mCreateOrderBean = null;
            // Clearing and refilling the shared list keeps both adapters pointing at current data.
            mGoods.clear();
            mCreateOrderBean = bean;
            List<CreateOrderBean.GoodsBean> goods = bean.getGoods();
            mGoods.addAll(goods);
            lvCreateOrderAdapter.notifyDataSetChanged();
            address = bean.getAddress();
            updateAddress(address);

            /*   先赋值在处理使用的值，用于侧面计算，顶部显示*/
            can_use_goldren = mCreateOrderBean.getCan_use_goldren();
            used_goldren = mCreateOrderBean.getUsed_goldren();
            golden_beans = mCreateOrderBean.getGolden_beans();//总币
            // Example: can_use 40, used 10, total 100. With isFirst "1", falseUsed is 40 and
            // balanceBeans is 60; with "0", they are 10 and 90.
            if (isFirst.equals("1")) {
                falseUsed = can_use_goldren;
            } else {
                falseUsed = used_goldren;
            }
            balanceBeans = golden_beans - falseUsed;//可用金币数

            tvBeans.setText("纵生金豆 共" + golden_beans);
            tvHasBeenDeducted.setText("已抵扣" + used_goldren);

            // The deduction label is hidden when nothing is deducted.
            if (used_goldren == 0) {
                tvHasBeenDeducted.setVisibility(View.GONE);
            } else {
                tvHasBeenDeducted.setVisibility(View.VISIBLE);
            }

            double user_amount = mCreateOrderBean.getUser_amount();
            CreateOrderBean.SumPriceBean sum_price = mCreateOrderBean.getSum_price();
            // With a coupon price the goods total is price × quantity, for example 9.9 × 2 shows
            // ¥19.8; goods_num must parse as an int here.
            if (yHprice != 0) {
                tvNewGoodsTotalPrice.setText("¥" + yHprice * (Integer.parseInt(goods_num)));
            } else {
                tvNewGoodsTotalPrice.setText("¥" + sum_price.getTotal_amount());
            }
            tvFreightPrice.setText("¥" + sum_price.getFreight_amount());

            pay_amount = sum_price.getPay_amount();
            isPostage = sum_price.getPostage();
            seckill = sum_price.getSeckill();

            // This raw text is overwritten below by the formatted, size-spanned price.
            tvOrderTotalPrice.setText("" +
                    "" + pay_amount);
            double parseDouble = Double.parseDouble("" + pay_amount);
            if (yHprice != 0) {
                // Example: coupon 9.9, quantity 2, freight 5 gives 24.8, and that value also
                // replaces pay_amount for the payment screens.
                parseDouble = yHprice * (Integer.parseInt(goods_num)) + sum_price.getFreight_amount();
                pay_amount = parseDouble;
            }
            // The displayed total is rounded to two decimals before styling.
            SpannableString s = CommonFunction.fontSize("¥" + CommonFunction.roundByScale(parseDouble, 2), 12, 24, 15);
            tvOrderTotalPrice.setText(s);

            //余额不足
            bad_balance = pay_amount - user_amount;
            judgeBalance(bad_balance);

            postage = mCreateOrderBean.getPostage();


            // When a promotion exists, activityIds takes the server's activity type id, so later
            // refreshes and submission send it.
            if (null != postage && postage.size() > 0) {
                //有活动
                rlPromotion.setVisibility(View.VISIBLE);
                tvActivityTitle.setText(postage.get(0).getTitle());
                //参加=1；未参加则是0
                int isused = postage.get(0).getIsused();
                activityIds = sum_price.getActivity_type_id();
                if (isused == 1) {
                    tvPromotion.setText("已参加");
                } else {
                    tvPromotion.setText("未参加");
                }
            } else {
                rlPromotion.setVisibility(View.GONE);
            }
            // Nothing in this class makes showMore visible again after this.
            if (seckill == 1) {
                showMore.setVisibility(View.GONE);
            }
        }
    }


    private double bad_balance;

    /**
     * The shortfall message is always updated, but it is only shown under balance payment with a
     * positive shortfall. A zero shortfall counts as enough, and online payment always keeps the
     * commit button enabled.
     */
    private void judgeBalance(double sub) {
        String s = CommonFunction.roundByScale(sub, 2);
        tvBadBalance.setText("账户余额不足，差" + s + "元，建议使用在线支付方式完成支付");
        if (mPayType.equals("1")) {//  在线支付
            tvCommitOrder.setEnabled(true);
            llBad.setVisibility(View.GONE);
        } else {//余额支付
            if (sub > 0) {
                tvCommitOrder.setEnabled(false);
                llBad.setVisibility(View.VISIBLE);
            } else {
                tvCommitOrder.setEnabled(true);
                llBad.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Without a consignee, this shows a toast and returns, leaving the previous address views and
     * mAddressId unchanged.
     */
    private void updateAddress(CreateOrderBean.AddressBean addressBean) {
        if (addressBean == null || TextUtils.isEmpty(addressBean.getConsignee())) {
            MyToast.showMsg(this, "请先设置收货地址");
            return;
        }

        String consignee = addressBean.getConsignee();
        if (!TextUtils.isEmpty(consignee)) {
            tvConsignee.setText(consignee);
        }

        String mobile = addressBean.getMobile();
        if (!TextUtils.isEmpty(mobile)) {
            tvTel.setText(CommonFunction.getHideTel(mobile));
        }

        String receiver_province = addressBean.getReceiver_province();
        String receiver_city = addressBean.getReceiver_city();
        String receiver_region = addressBean.getReceiver_region();
        String receiver_detail_address = addressBean.getReceiver_detail_address();
        // The four address parts are joined without separators.
        String add = receiver_province + receiver_city + receiver_region + receiver_detail_address;
        if (!TextUtils.isEmpty(add)) {
            tvAddress.setText(add);
        }
        // Adopts the server's address id so that submission uses the address actually shown.
        mAddressId = addressBean.getAddress_id() + "";

        if (addressBean.getIs_default() == 1) {
            tvDefault.setVisibility(View.VISIBLE);
        } else {
            tvDefault.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }

    /**
     * A new address sets isFirst to "1", so the bean baseline is recomputed from can_use_goldren;
     * the current activityIds is kept.
     */
    @Subscribe
    public void onEvent(AddressEvent EventProduct) {    //选择收货地址
        mAddressId = EventProduct.address.getAddress_id() + "";
        isFirst = "1";
        getCartOrder(mAddressId, isFirst, activityIds);


    }

    /**
     * Closes this screen when a FinishEvent is posted.
     */
    @Subscribe
    public void onEvent(FinishEvent mFinishEvent) {//提交订单 完成finish
        finish();

    }

    /**
     * Ignores rapid repeat taps, then opens the address list, whose selection comes back as an
     * AddressEvent.
     */
    @OnClick({R.id.ll_address})
    public void onAddress() {
        if (CommonFunction.isFastClick()) return;
        OrderAddressListActivity.open(this, 1);
    }


    /**
     * Sends the SKU, address, activity and coupon price. On success, the order number is routed by
     * payment type, and the open2 variants are used when a coupon code exists so the code and
     * sh_uid are passed along.
     */
    private void submitOrder() {
        Log.d("8998778", "AppController.getmUserId():" + AppController.getmUserId() + "sku_id:" + sku_id + "mAddressId:" + mAddressId + "activityIds:" + activityIds + "yHprice:" + yHprice);
        addSubscription(ApiFactory.getXynSingleton().getOrderSubmit(AppController.getmUserId(), sku_id, mAddressId, activityIds, yHprice)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<OrderSubmitBean>() {
                    @Override
                    public void onSuccess(OrderSubmitBean t) {
                        super.onSuccess(t);
                        String order_sn = t.getOrder_sn();
                        if (mPayType.equals("1")) {//在线支付

                            if (!TextUtils.isEmpty(yHma)) {
                                ConfirmPayActivity.open2(InitCreateOrderActivity.this, order_sn, "0", pay_amount + "", yHma, sh_uid);
                            } else {
                                ConfirmPayActivity.open(InitCreateOrderActivity.this, order_sn, "0", pay_amount + "");
                            }
                            // Only the online path finishes here; the balance path leaves this
                            // screen open, and FinishEvent can close it later.
                            finish();
                        } else {//余额支付
                            if (!TextUtils.isEmpty(yHma)) {
                                PayPasswordActivity.open2(InitCreateOrderActivity.this, order_sn, "0", pay_amount + "", yHma, sh_uid);
                            } else {
                                PayPasswordActivity.open(InitCreateOrderActivity.this, order_sn, "0", pay_amount + "");
                            }
                        }
                    }

                    @Override
                    public void onFail(String state, String msg) {
                        super.onFail(state, msg);
                        // Shows the server's failure message to the user.
                        MyToast.showMsg(InitCreateOrderActivity.this, msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * 提交订单
     * 先查询库存，再生成订单
     */
    @OnClick(R.id.tv_commit_order)
    public void onCommit() {
        if (CommonFunction.isFastClick()) return;
        if (address == null || TextUtils.isEmpty(address.getConsignee())) {
            MyToast.showMsg(this, "请填写收货地址");
            return;
        }
        getAboutstock();
    }

    /*<----------------------------Start 查询库存------------------------------>*/
    private void getAboutstock() {

        addSubscription(ApiFactory.getXynSingleton().getAboutstock(AppController.getmUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<MyResult<AboutstockBean>>() {
                    @Override
                    public void onCompleted() {
                        Log.e("onCompleted", "onCompleted: ");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e("onError", "onError: ");
                        MyToast.showMsg(InitCreateOrderActivity.this, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(MyResult<AboutstockBean> t) {
                        if (t.getState().equals("1")) { //正常
                            submitOrder();
                        } else if (t.getState().equals("3")) {//不足
                            final AlertDialog dialog = new AlertDialog.Builder(InitCreateOrderActivity.this).create();
                            View view = getLayoutInflater().inflate(R.layout.dialog_goods_stock, null);
                            dialog.setView(view);

                            TextView content = view.findViewById(R.id.message);
                            TextView cancel = view.findViewById(R.id.cancel);
                            TextView confirm = view.findViewById(R.id.confirm);

                            // Both buttons only dismiss, so a stock shortage never leads to
                            // submission from this dialog.
                            dialog.show();
                            content.setText(t.getMsg());
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        } else if (t.getState().equals("4")) {//正常提交
                            submitOrder();
                        }
                    }
                }));
    }
    /*<----------------------------End 查询库存------------------------------>*/

    /**
     * sku_id     sku_id
     * goods_num  购买数量
     * activityIds     活动ids，没有传0
     *
     * @param activity
     * @param useType  isFirst
     */
    public static void open(Activity activity, String useType, String skuId, String goodsNum, String activityIds) {
        Intent starter = new Intent(activity, InitCreateOrderActivity.class);
        starter.putExtra("isFirst", useType);
        starter.putExtra("sku_id", skuId);
        starter.putExtra("goods_num", goodsNum);
        starter.putExtra("activityIds", activityIds);
        activity.startActivity(starter);
    }

    /**
     * Launch path with a coupon. No activityIds extra is set, so the field is null and the first
     * request sends "0".
     */
    public static void openother(Activity activity, String useType, String skuId, String goodsNum, String yhma, Double yhjg, String sh_userid) {
        Intent starter = new Intent(activity, InitCreateOrderActivity.class);
        starter.putExtra("isFirst", useType);
        starter.putExtra("sku_id", skuId);
        starter.putExtra("goods_num", goodsNum);
        starter.putExtra("goods_juan", yhma);
        starter.putExtra("goods_price", yhjg);
        starter.putExtra("sh_userid", sh_userid);
        activity.startActivity(starter);
    }


    /**
     * While a promotion id is set (not empty and not "0"), the user must first confirm leaving it,
     * because beans and free shipping are exclusive.
     */
    @OnClick(R.id.rl_pay_type)
    public void onViewClicked() {
        if (CommonFunction.isFastClick()) return;
        if (!TextUtils.isEmpty(activityIds) && !activityIds.equals("0")) {
            checkUsedGolden();
        } else {
            CommonFunction.lightoff(InitCreateOrderActivity.this);
            showPopwindow();
        }

    }

    @Override
    public void onReduce(int position, TextView tv_pay_num) {
        String sku_id = mGoods.get(position).getProduct_sku_id() + "";
        String product_id = mGoods.get(position).getProduct_id() + "";
        int product_quantity = mGoods.get(position).getProduct_quantity();
    }

    @Override
    public void onPlus(int position, TextView tv_pay_num) {
        String sku_id = mGoods.get(position).getProduct_sku_id() + "";
        String product_id = mGoods.get(position).getProduct_id() + "";

        int product_quantity = mGoods.get(position).getProduct_quantity();

    }

    /**
     * True when the remaining balance covers this item's bean cost; for example, a balance of 60
     * against a cost of 50 returns true.
     */
    @Override
    public boolean checkPlusBeans(int position) {
        int sum_beans = mGoods.get(position).getSum_beans();

        return (balanceBeans >= sum_beans) ? true : false;
    }

    /**
     * Marks the item for bean use and moves its cost from balanceBeans to falseUsed; for example,
     * 60/40 with a cost of 50 becomes 10/90. It writes to popup views, so showPopwindow must have
     * run first.
     */
    @Override
    public void onPlusBeans(int position) {
        int sum_beans = mGoods.get(position).getSum_beans();
        if (balanceBeans >= sum_beans) {
            mGoods.get(position).setGoods_used_goldren(1);
            balanceBeans = balanceBeans - sum_beans;
            falseUsed = falseUsed + sum_beans;
            tv_pop_sub_bean.setText("纵生金豆余额" + balanceBeans);
            pop_tv_bad.setText("可抵扣" + falseUsed);
            mLvPopBeansAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reverses the counters by the item's bean cost; the item's goods_used_goldren flag is not
     * changed in this method.
     */
    @Override
    public void onReduceBeans(int position) {
        int sum_beans = mGoods.get(position).getSum_beans();
        balanceBeans = balanceBeans + sum_beans;
        falseUsed = falseUsed - sum_beans;
        tv_pop_sub_bean.setText("纵生金豆余额" + balanceBeans);
        pop_tv_bad.setText("可抵扣" + falseUsed);
        mLvPopBeansAdapter.notifyDataSetChanged();

    }

    /**
     * Builds a new popup on each call and rebinds the popup fields, so the bean callbacks always
     * update the latest popup. Setting a background drawable with outside touch enabled lets a tap
     * outside dismiss it.
     */
    private void showPopwindow() {
        contentView = LayoutInflater.from(this).inflate(R.layout.pop_beans_cart, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置各个元素的事件
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        pop_tv_bad = contentView.findViewById(R.id.pop_tv_bad);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        TextView pop_tv_submit = contentView.findViewById(R.id.pop_tv_submit);
        tv_pop_sub_bean = contentView.findViewById(R.id.tv_pop_sub_bean);
        pop_tv_bad.setText("可抵扣" + falseUsed);
        tv_pop_sub_bean.setText("纵生金豆余额" + balanceBeans);

        ListView lvPopOrder = contentView.findViewById(R.id.lv_pop_order);
        // Shares mGoods, so flags set through the callbacks are visible to the submit handler
        // below.
        mLvPopBeansAdapter = new LvPopBeansAdapter(this, mGoods);
        mLvPopBeansAdapter.setmPopClickLinstener(this);
        lvPopOrder.setAdapter(mLvPopBeansAdapter);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Collects the SKU ids of flagged items into a comma-joined string, for example 11 and 15
        // become "11,15", saves them, and closes the popup.
        pop_tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListBeans.clear();

                for (CreateOrderBean.GoodsBean goodsBean :
                        mGoods) {
                    if (goodsBean.getGoods_used_goldren() == 1) {
                        String sku_id = goodsBean.getProduct_sku_id() + "";
                        mListBeans.add(sku_id);
                    }
                }
                String sku_ids = CommonFunction.listToString(mListBeans, ',');
                Log.d("sku_ids", "onClick: sku_ids=" + sku_ids);
                getSaveUsed(sku_ids);
                popupWindow.dismiss();
            }
        });

        // Anchored to the bottom of the order layout; the callers dim the background before
        // opening it.
        popupWindow.showAtLocation(llCreateOrder, Gravity.BOTTOM, 0, 0);

        //添加pop窗口关闭事件，主要是实现关闭时改变背景的透明度
        popupWindow.setOnDismissListener(new backgroundAlphaDismissListener());

    }

    /*保存使用纵生金豆*/
    private void getSaveUsed(String sku_ids) {
        addSubscription(ApiFactory.getXynSingleton().getSaveGoldren(AppController.getmUserId(), sku_ids)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<T>() {
                    @Override
                    public void onSuccess(T t) {
                        super.onSuccess(t);
                        //刷新页面
                        activityIds ="0";
                        isFirst = "0";
                        getCartOrder(mAddressId, isFirst, activityIds);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        e.printStackTrace();

                    }
                }));
    }


    /**
     * 关闭时恢复背景透明度
     */
    private class backgroundAlphaDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            CommonFunction.lighton(InitCreateOrderActivity.this);
        }
    }

    /**
     * With no beans deducted, the participation menu opens directly; otherwise the user first
     * confirms that the deduction will be dropped.
     */
    @OnClick(R.id.rl_promotion)
    public void onRlPromotion() {
        if (CommonFunction.isFastClick()) return;
        if (used_goldren == 0) {
            //参加免邮
            showPromotion();
        } else {
            checkPromotion("亲，免邮费活动不能使用纵生金豆\n点击继续将取消纵生金豆的抵扣", "继续");
        }
    }

    /**
     * The confirm button opens the participation menu, and the cancel button only restores
     * brightness.
     */
    private void checkPromotion(String info, String sure) {
        popupDialog = PopupDialog.create(InitCreateOrderActivity.this, "", info, sure,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showPromotion();
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonFunction.lighton(InitCreateOrderActivity.this);
                    }
                }, true, false, false);
        popupDialog.show();
    }

    /**
     * The confirm button dims the background and opens the bean popup; the cancel button does
     * nothing.
     */
    private void checkUsedGolden() {
        popupDialog = PopupDialog.create(InitCreateOrderActivity.this, "",
                "亲，免邮费活动不能使用纵生金豆\n继续使用金豆将退出免邮费活动", "继续使用",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonFunction.lightoff(InitCreateOrderActivity.this);
                        showPopwindow();
                    }
                }, "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, true, false, false);
        popupDialog.show();
    }

    /**
     * This row is only visible when postage has entries, so get(0) has data here. Joining sends
     * the first promotion's activity id and leaving sends "0"; both set isFirst to "0" and
     * refresh.
     */
    private void showPromotion() {
        mPbottomDialog = new BottomDialog(this, participatestatus, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the clicked menu row's first child to get the chosen label.
                TextView tvMenuText = (TextView) ((LinearLayout) v).getChildAt(0);
                String str_payType = tvMenuText.getText().toString();
                if (str_payType.equals("参加")) {
                    tvPromotion.setText("已参加");
                    activityIds = postage.get(0).getActivity_id();
                    isFirst = "0";
                    getCartOrder(mAddressId, isFirst, activityIds);
                } else if (str_payType.equals("未参加")) {
                    tvPromotion.setText("未参加");
                    activityIds = "0";
                    isFirst = "0";
                    getCartOrder(mAddressId, isFirst, activityIds);
                }
                mPbottomDialog.dismiss();

            }
        });
        mPbottomDialog.show();
    }
}
