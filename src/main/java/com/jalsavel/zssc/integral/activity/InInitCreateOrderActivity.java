/*
 * Builds and submits a points-based order for one SKU passed in by `open`. `onCreate` reads
 * `sku_id` and `goods_num`, then asks the server for an order preview using the saved address id.
 * `SetCartOrder` fills the goods list, address, point total, prices and the combined
 * points-plus-cash total from that response. A custom keypad lets the user enter a points amount,
 * capped at the loaded `sum_point`; confirming it replaces the points shown and redraws the total.
 * Committing needs an address, then runs a stock check whose states "1" and "4" call
 * `submitOrder`, which posts the points shown and opens the pay screen. Address events reload the
 * preview; EventBus registration lasts from `onCreate` to `onDestroy`.
 */
package com.jalsavel.zssc.integral.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.activity.BaseActivity;
import com.jalsavel.zssc.activity.OrderAddressListActivity;
import com.jalsavel.zssc.adapter.LvPopBeansAdapter;
import com.jalsavel.zssc.customview.BottomDialog;
import com.jalsavel.zssc.customview.NoScrollListView;
import com.jalsavel.zssc.event.AddressEvent;
import com.jalsavel.zssc.event.FinishEvent;
import com.jalsavel.zssc.integral.adapter.InLvCreateOrderAdapter;
import com.jalsavel.zssc.integral.bean.InCreateOrderBean;
import com.jalsavel.zssc.integral.bean.InOrderSubmitBean;
import com.jalsavel.zssc.model.MyResult;
import com.jalsavel.zssc.model.base.AboutstockBean;
import com.jalsavel.zssc.model.base.CreateOrderBean;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.KeyboardUtil;
import com.jalsavel.zssc.util.MyKeyBoardView;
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
 * Serves as the listener for the goods adapter's quantity and bean callbacks and for the bean
 * popup adapter, so those adapters call back into the fields kept here.
 */
public class InInitCreateOrderActivity extends BaseActivity implements
        LvPopBeansAdapter.popClickListener, InLvCreateOrderAdapter.ReduceAndPlusClickListener {
    public static final String DIALOG_MENU_BALANCE = "余额支付";
    public static final String DIALOG_MENU_ONLINE = "在线支付";
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.rl_title_top)
    RelativeLayout rlTitleTop;
    @BindView(R.id.tv_consignee)
    TextView tvConsignee;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.tv_default)
    TextView tvDefault;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.iv_right_tv_left)
    ImageView ivRightTvLeft;
    /**
     * The request address id. `onCreate` overwrites it from preferences, `updateAddress` and
     * `AddressEvent` replace it, and `submitOrder` sends whatever it holds at the time.
     */
    String mAddressId = "0";


    String sku_id;
    @BindView(R.id.iv_right_tv_right)
    ImageView ivRightTvRight;
    @BindView(R.id.nsl_order_cart)
    NoScrollListView nslOrderCart;
    @BindView(R.id.tv_has_been_deducted)
    TextView tvHasBeenDeducted;
    String spuId = null;

    /**
     * Nothing in this class assigns this field. With the value "1", `judgeBalance` always enables
     * the commit button.
     */
    String mPayType = "1";
    @BindView(R.id.tv_order_total_price)
    TextView tvOrderTotalPrice;
    @BindView(R.id.tv_commit_order)
    TextView tvCommitOrder;
    @BindView(R.id.ll_create_order)
    LinearLayout llCreateOrder;
    @BindView(R.id.create_cart_linear)
    LinearLayout create_cart_linear;
    @BindView(R.id.kb_pay_price)
    TextView kb_pay_price;

    @BindView(R.id.tv_activity_title)
    TextView tvActivityTitle;
    @BindView(R.id.rl_promotion)
    RelativeLayout rlPromotion;
    @BindView(R.id.tv_bad_balance)
    TextView tvBadBalance;
    @BindView(R.id.ll_bad)
    LinearLayout llBad;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.rl_pay_type)
    RelativeLayout rlPayType;
    @BindView(R.id.tv_weight)
    TextView tvWeight;
    @BindView(R.id.tv_freight_price)
    TextView tvFreightPrice;
    @BindView(R.id.tv_new_goods_total_price)
    TextView tvNewGoodsTotalPrice;
    @BindView(R.id.tv_promotion)
    TextView tvPromotion;
    @BindView(R.id.show_more)
    RelativeLayout showMore;
    @BindView(R.id.tv_beans)
    TextView tvBeans;


    private InLvCreateOrderAdapter InLvCreateOrderAdapter;
    ArrayList<String> operPayType = new ArrayList<>();
    /**
     * Entries for the promotion bottom sheet. `showPromotion` matches the tapped row's text
     * against two labels.
     */
    ArrayList<String> participatestatus = new ArrayList<>();


    private List<InCreateOrderBean.GoodsBean> mGoods;
    private InCreateOrderBean mCreateOrderBean;
    private List<CreateOrderBean.PostageBean> postage;

    /**
     * Server pay amount from the last load. The keypad OK handler subtracts the typed points from
     * it to get the cash still due.
     */
    private double pay_amount;
    private int isPostage;
    /**
     * The server's remaining cash amount. Zero makes `SetCartOrder` show points only; any other
     * value adds a rounded cash part.
     */
    private double surplus_amount;
    /**
     * Passed to `judgeBalance` on every load; nothing in this class assigns it, so it keeps the
     * default 0.
     */
    private double bad_balance;
    private String goods_num;
    @BindView(R.id.integral_pay)
    LinearLayout integralPay;
    @BindView(R.id.integral_pay_price)
    TextView integral_price;
    private TextView pop_tv_bad;
    private TextView tv_pop_sub_bean;
    private List<String> mListBeans=new ArrayList<>();
    private LvPopBeansAdapter mLvPopBeansAdapter;
    /**
     * Zero hides the "deducted" label and lets a promotion tap open the sheet without the warning
     * dialog.
     */
    private int used_goldren;
    private InCreateOrderBean.AddressBean address;
    private int golden_beans;
    /**
     * Cash left after the typed points. Example: pay_amount 100 and input 30 give 70.
     */
    private double dPayAmount;
    private InCreateOrderBean.SumPriceBean sumPriceBean;
    /**
     * `sum_point` as text, set only by `SetCartOrder`. It is both the keypad cap and the default
     * points value shown in `integral_price`.
     */
    private String mSumPoint;
    private int can_use_goldren;
    BottomDialog bottomDialog;
    private int user_points;
    LinearLayout ll_price_select;
    MyKeyBoardView keyboard_view;
    EditText et_price;
    private KeyboardUtil keyboardUtil;
    private View contentView;
    private PopupWindow popupWindow;
    private PopupDialog popupDialog;
    private BottomDialog mPbottomDialog;
    private int seckill;
    /**
     * Beans provisionally counted as used. `onReduceBeans` subtracts a row's `sum_beans` from it.
     */
    private int falseUsed;
    /**
     * Beans still available, equal to `golden_beans - falseUsed` after each load. `checkPlusBeans`
     * compares a row's `sum_beans` against it.
     */
    private int balanceBeans;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // `ButterKnife.bind` must run before any bound view is touched. `initAdapter` must run
        // before `getCartOrder`, because `SetCartOrder` clears and notifies the adapter's list.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_cart_order);
        ButterKnife.bind(this);
        // The keypad panel, its keyboard view and the points input are looked up by id rather than
        // bound.
        ll_price_select = (LinearLayout) findViewById(R.id.ll_price_select);
        keyboard_view = (MyKeyBoardView) findViewById(R.id.keyboard_view);
        et_price = (EditText) findViewById(R.id.et_price);
        ivTopBack.setVisibility(View.VISIBLE);
        rlPromotion.setVisibility(View.GONE);
        tvTopTitle.setText("填写订单");
        showMore.setVisibility(View.GONE);
        llBad.setVisibility(View.GONE);
        initAdapter();
        // The stored id may be empty; in that case `getCartOrder` sends "0" in its request.
        mAddressId = PreferencesUtils.getPreferences(this, "USER_ADDRESS");
        Intent intent = getIntent();
        // Both extras must be read before `getCartOrder`, because the preview request sends them.
        sku_id = intent.getStringExtra("sku_id");
        goods_num = intent.getStringExtra("goods_num");
        getCartOrder(mAddressId);
        EventBus.getDefault().register(this);
        keyboardUtil = new KeyboardUtil(this);
        // Confirming the keypad closes the panel and re-enables the address row and back arrow. It
        // also copies the typed text into `integral_price`, the value `submitOrder` later posts.
        keyboardUtil.setOnOkClick(new KeyboardUtil.OnOkClick() {
            @Override
            public void onOkClick() {
                ll_price_select.setVisibility(View.GONE);
                llAddress.setEnabled(true);
                ivTopBack.setEnabled(true);
                String input_price = et_price.getText() + "";
                integral_price.setText(input_price);
                create_cart_linear.setVisibility(View.VISIBLE);
                double used_judge = 0;
                // Empty input leaves `integral_price` as the empty string set just above, so a
                // later submit would send an empty points value.
                if (!TextUtils.isEmpty(input_price)) {
                    used_judge = Double.parseDouble(input_price);
                    dPayAmount = pay_amount - used_judge;
                    // Exact equality holds only when the typed points equal `pay_amount`; then the
                    // total shows just the points and the unit.
                    if (dPayAmount == 0) {
                        String input_price1 = input_price+"元";
                        SpannableString msp1 = new SpannableString(input_price+"元");
                        // Ranges count from the end. For "30元" (length 3), index 0–1 ("3") is 24sp
                        // and 1–3 ("0元") is 15sp.
                        msp1.setSpan(new AbsoluteSizeSpan(24, true), 0, msp1.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        msp1.setSpan(new AbsoluteSizeSpan(15, true), msp1.length() - 2, input_price1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvOrderTotalPrice.setText(msp1);
                    } else {
                        String total_price = CommonFunction.roundByScale(dPayAmount,2) + "元";
                        // Text is points, unit, "+", then cash with unit. Counting back from the
                        // end: the last 3 characters are 12sp, the rest of the cash part is 24sp,
                        // the "+" is 12sp, the unit after the points is 15sp, and the points
                        // digits are 24sp.
                        SpannableString msp = new SpannableString(input_price + "元+" + total_price);
                        //总价格文字大小
                        msp.setSpan((new AbsoluteSizeSpan(12, true)), msp.length() - 3, msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        //总价格数字大小
                        msp.setSpan(new AbsoluteSizeSpan(24, true), msp.length() - total_price.length(), msp.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                        msp.setSpan(new AbsoluteSizeSpan(12, true), msp.length() - total_price.length() - 1, msp.length() - total_price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        msp.setSpan(new AbsoluteSizeSpan(15, true), msp.length() - total_price.length() - 2, msp.length() - total_price.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        msp.setSpan(new AbsoluteSizeSpan(24, true), 0, msp.length() - total_price.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tvOrderTotalPrice.setText(msp);
                    }

                } else {
                    // This branch shows the raw double with no spans and no unit.
                    tvOrderTotalPrice.setText(pay_amount + "");
                }

            }
        });
        // Cancelling closes the panel without changing `integral_price` or the total line.
        keyboardUtil.setOnCancelClick(new KeyboardUtil.onCancelClick() {
            @Override
            public void onCancellClick() {
                ll_price_select.setVisibility(View.GONE);
                create_cart_linear.setVisibility(View.VISIBLE);
                llAddress.setEnabled(true);
                ivTopBack.setEnabled(true);
            }
        });
        et_price.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the field attaches the custom keyboard. Returning false lets the
                // `EditText` still handle the touch normally.
                keyboardUtil.attachTo(et_price);
                return false;
            }
        });
        et_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // mSumPoint is only set once SetCartOrder has run, so the cap is skipped until the
                // order loads.
                if (!TextUtils.isEmpty(s.toString()) && !TextUtils.isEmpty(mSumPoint)) {
                    // Both values go through `Integer.parseInt`, so text that is not a plain
                    // integer raises `NumberFormatException` here. Example: a cap of 500 and typed
                    // 650 become "500", with the cursor at position 3.
                    int input = Integer.parseInt(s.toString());
                    int user_point = Integer.parseInt(mSumPoint);
                    if (input > user_point) {
                        // This `setText` fires the watcher again, but the new value equals the
                        // cap, so the second pass makes no change.
                        et_price.setText(user_point + "");
                        et_price.setSelection((user_point + "").length());
                    }

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void showRules() {
        String title = "纵生金豆使用规则";
        String message = "1.人民币换算纵生金豆比例为1元=1纵生金豆\n" +
                "2.纵生金豆可按比例支付商品应付金额\n" +
                "3.全额人民币支付商品可获赠10%商品价格的纵生金豆\n" +
                "4.购买促销商品不会获赠纵生金豆\n" +
                "5.使用纵生金豆支付的商品不会获赠纵生金豆";
        String msg_left = "";
        String confirm = "知道了";
        // The dialog is stored in the shared `popupDialog` field, which `checkPromotion` and
        // `checkUsedGolden` also overwrite. The confirm button only dismisses it.
        popupDialog = PopupDialog.create(this, title, message, msg_left, null, confirm, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupDialog.dismiss();
            }
        }, true, true, false);
        popupDialog.setMsgTextSize(10);
        popupDialog.setConfirmback();
        popupDialog.show();
    }


    private void initAdapter() {
        // The adapter holds this same list instance. `SetCartOrder` refills it in place, so the
        // field must not be reassigned.
        mGoods = new ArrayList<>();
        // `isPostage` is passed with its current value; nothing in this class assigns it, so it is
        // 0.
        InLvCreateOrderAdapter = new InLvCreateOrderAdapter(this, mGoods, isPostage);
        InLvCreateOrderAdapter.setReduceAndPlusClickListener(this);
        nslOrderCart.setAdapter(InLvCreateOrderAdapter);
    }

    private void getCartOrder(String mAddressId) {
        // The parameter shadows the field, so the "0" substitution affects only this request and
        // not `mAddressId`.
        if (TextUtils.isEmpty(mAddressId)) {
            mAddressId = "0";
        }
        // Sends user id, `sku_id`, `goods_num` and address id, and handles the result on the main
        // thread. Success fills the screen; a server failure shows its message as a toast.
        addSubscription(ApiFactory.getXynSingleton().getInCreateOrder
                (AppController.getmUserId(), sku_id, goods_num, mAddressId).observeOn
                (AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new MyObserver<InCreateOrderBean>() {
            @Override
            public void onSuccess(InCreateOrderBean bean) {
                super.onSuccess(bean);
                SetCartOrder(bean);
            }


            @Override
            public void onFail(String errorCode, String msg) {
                super.onFail(errorCode, msg);

                MyToast.showMsg(InInitCreateOrderActivity.this, msg);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        }));

    }

    private void SetCartOrder(InCreateOrderBean bean) {
        // A null bean leaves the screen unchanged. Otherwise every section is refilled from the
        // new response, so repeated loads replace the previous state.
        if (bean != null) {
            mCreateOrderBean = null;
            mGoods.clear();
            mCreateOrderBean = bean;
            final List<InCreateOrderBean.GoodsBean> goods = mCreateOrderBean.getGoods();
            // The goods list from the response must be non-null, or `addAll` throws.
            mGoods.addAll(goods);
            InLvCreateOrderAdapter.notifyDataSetChanged();

            address = mCreateOrderBean.getAddress();

            updateAddress(address);
            // This is recomputed on each load from two fields that the response does not set.
            balanceBeans = golden_beans - falseUsed;
            tvBeans.setText("纵生金豆 共"+golden_beans);
            tvHasBeenDeducted.setText("已抵扣"+used_goldren);
            if (used_goldren==0){
                tvHasBeenDeducted.setVisibility(View.GONE);
            }else {
                tvHasBeenDeducted.setVisibility(View.VISIBLE);
            }
            // `sum_price` must be present. Setting `mSumPoint` here is what turns on the keypad
            // cap.
            sumPriceBean = mCreateOrderBean.getSum_price();
            mSumPoint = sumPriceBean.getSum_point()+"";
            // Each load resets the points to be submitted to the server total, discarding any
            // value entered earlier on the keypad.
            integral_price.setText(mSumPoint);
            user_points = mCreateOrderBean.getUser_points();
            kb_pay_price.setText(user_points+"");
            tvNewGoodsTotalPrice.setText("¥" + sumPriceBean.getTotal_amount());
            tvFreightPrice.setText("¥" + sumPriceBean.getFreight_amount());
            pay_amount = sumPriceBean.getPay_amount();
            surplus_amount = sumPriceBean.getSurplus_amount();
            // Uses `surplus_amount` from the server. After a keypad OK, the total is instead
            // derived from `pay_amount` minus the typed points. The span layout matches the keypad
            // handler.
            if (surplus_amount == 0) {
                String total_price = sumPriceBean.getSum_point()+"元";
                SpannableString msp = new SpannableString(sumPriceBean.getSum_point()+"元");
                msp.setSpan((new AbsoluteSizeSpan(24, true)), 0, msp.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                msp.setSpan(new AbsoluteSizeSpan(15, true), msp.length() - 2, total_price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvOrderTotalPrice.setText(msp);
            } else {
                String total_price = CommonFunction.roundByScale(surplus_amount,2) + "元";
                SpannableString msp = new SpannableString(sumPriceBean.getSum_point() + "元+" + total_price);
                //总价格文字大小
                msp.setSpan((new AbsoluteSizeSpan(12, true)), msp.length() - 3, msp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                //总价格数字大小
                msp.setSpan(new AbsoluteSizeSpan(24, true), msp.length() - total_price.length(), msp.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                msp.setSpan(new AbsoluteSizeSpan(12, true), msp.length() - total_price.length() - 1, msp.length() - total_price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                msp.setSpan(new AbsoluteSizeSpan(15, true), msp.length() - total_price.length() - 2, msp.length() - total_price.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                msp.setSpan(new AbsoluteSizeSpan(24, true), 0, msp.length() - total_price.length() - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvOrderTotalPrice.setText(msp);
            }

            judgeBalance(bad_balance);
            // `rlPromotion` stays hidden in both branches. Only the title and the
            // joined/not-joined label are filled from the first postage entry, where `isused` 1
            // means joined.
            if (postage != null && postage.size() > 0) {
                rlPromotion.setVisibility(View.GONE);
                tvActivityTitle.setText(postage.get(0).getTitle());
                if (postage.get(0).getIsused() == 1) {
                    tvPromotion.setText("已参加");
                } else {
                    tvPromotion.setText("未参加");
                }
            } else {
                rlPromotion.setVisibility(View.GONE);
            }
            // A `seckill` value of 1 hides the "show more" row, which `onCreate` already hid.
            if (seckill == 1) {
                showMore.setVisibility(View.GONE);
            }

            tvWeight.setText("运费（总重：" + sumPriceBean.getWeight() + "kg）");

        }

    }


    private void judgeBalance(double bad_balance) {
        // The shortfall text is always filled, but `llBad` ends up hidden in every branch. Commit
        // is disabled only when the pay type is not "1" and the shortfall is positive.
        String judge_balance = CommonFunction.roundByScale(bad_balance,2);
        tvBadBalance.setText("账户余额不足，差" + judge_balance + "元，建议使用在线支付方式完成支付");
        if (mPayType.equals("1")) {
            tvCommitOrder.setEnabled(true);
            llBad.setVisibility(View.GONE);
        } else {
            if (bad_balance > 0) {
                tvCommitOrder.setEnabled(false);
                llBad.setVisibility(View.GONE);
            } else {
                tvCommitOrder.setEnabled(true);
                llBad.setVisibility(View.GONE);
            }
        }
    }


    private void updateAddress(InCreateOrderBean.AddressBean bean) {
        // An address counts only if it has a consignee; otherwise a toast asks the user to set one
        // and the address views keep their old text.
        if (bean != null && !TextUtils.isEmpty(bean.getConsignee())) {
            String name = bean.getConsignee();
            if (!TextUtils.isEmpty(name)) {
                tvConsignee.setText(name);
            }
            String tel = bean.getMobile();
            if (!TextUtils.isEmpty(tel)) {
                tvTel.setText(CommonFunction.getHideTel(tel));
            }
            // Plain concatenation, so a null part appears as the text "null". The emptiness check
            // only fails when all four parts are empty strings.
            String address = bean.getReceiver_province() + bean.getReceiver_city() + bean.getReceiver_region() + bean.getReceiver_detail_address();
            if (!TextUtils.isEmpty(address)) {
                tvAddress.setText(address);
            }
            // Recording the id here makes later reloads and `submitOrder` use the address the
            // server returned.
            mAddressId = bean.getAddress_id() + "";

            int default_address = bean.getIs_default();
            if (default_address == 1) {
                tvDefault.setVisibility(View.VISIBLE);
            } else {
                tvDefault.setVisibility(View.GONE);
            }

        } else {
            MyToast.showMsg(InInitCreateOrderActivity.this, "请先设置收货地址");
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before `super.onDestroy` stops events from reaching a destroyed activity.
        // This pairs with the register call in `onCreate`.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe
    public void onEvent(AddressEvent event) {
        // Reloads the preview for the chosen address; the response then sets `mAddressId` again
        // through `updateAddress`.
        mAddressId = event.address.getAddress_id() + "";

        getCartOrder(mAddressId);
    }

    @Subscribe
    public void onEvent(FinishEvent event) {
        finish();
    }

    @OnClick(R.id.ll_address)
    public void onAddress() {
        // `isFastClick` drops rapid repeat taps so the address list is not opened twice.
        if (CommonFunction.isFastClick())
            return;
        OrderAddressListActivity.open(this, 1);
    }


    private void submitOrder() {
        // The points sent are those shown in integral_price: the loaded total or the keypad value.
        addSubscription(ApiFactory.getXynSingleton().getInOrderSubmit
                (AppController.getmUserId(), sku_id, mAddressId, integral_price.getText().toString())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<InOrderSubmitBean>() {
                    @Override
                    public void onSuccess(InOrderSubmitBean bean) {
                        super.onSuccess(bean);
                        // Opens the pay screen with the order number, "0" and the server's pay
                        // amount, then finishes. Back navigation therefore skips this form, so the
                        // same order is not submitted twice.
                        String order_sn = bean.getOrder_sn();
                        String pay_amount = bean.getPay_amount();
                        Log.d("pay_amount",pay_amount);
                        InConfirmPayActivity.open(InInitCreateOrderActivity.this, order_sn, "0",pay_amount);
                        finish();
                    }

                    @Override
                    public void onFail(String errorCode, String msg) {
                        super.onFail(errorCode, msg);
                        MyToast.showMsg(InInitCreateOrderActivity.this, msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));

    }

    @OnClick(R.id.tv_commit_order)
    public void onCommit() {
        if (CommonFunction.isFastClick())
            return;


        // `address` comes from the last loaded preview, so a picked address counts only after its
        // reload finishes.
        if (address != null && !TextUtils.isEmpty(address.getConsignee())) {
            // Submission always passes through the stock check first.
            getAboutstock();
        } else {
            MyToast.showMsg(this, "请填写收货地址");
        }
    }


    @OnClick(R.id.integral_pay)
    public void onIntegralClick() {
        // Opens the keypad panel with focus on the points field. The address row and back arrow
        // stay disabled until OK, cancel or the back key closes the panel.
        keyboardUtil.attachTo(et_price);
        et_price.setFocusable(true);
        et_price.setFocusableInTouchMode(true);
        et_price.requestFocus();
        ll_price_select.setVisibility(View.VISIBLE);
        llAddress.setEnabled(false);
        ivTopBack.setEnabled(false);

    }
    private void getAboutstock() {

        // Uses a plain RxJava `Observer` rather than `MyObserver`, so failures here show a generic
        // network toast.
        addSubscription(ApiFactory.getXynSingleton()
                .in_getAboutstock(AppController.getmUserId())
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
                        MyToast.showMsg(InInitCreateOrderActivity.this, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onNext(MyResult<AboutstockBean> myResult) {

                        // States "1" and "4" both submit. State "3" shows the server message, and
                        // both of its buttons only dismiss, so nothing is submitted. Any other
                        // state does nothing; an error shows a toast.
                        if (myResult.getState().equals("1")) {
                            submitOrder();
                        } else if (myResult.getState().equals("3")) {
                            final AlertDialog dialog = new AlertDialog.Builder(InInitCreateOrderActivity.this).create();
                            View dialogView = getLayoutInflater().inflate(R.layout.dialog_goods_stock, null);
                            dialog.setView(dialogView);
                            TextView tvMessage = (TextView) dialogView.findViewById(R.id.message);
                            TextView tvCancel = (TextView) dialogView.findViewById(R.id.cancel);
                            TextView tvConfirm = (TextView) dialogView.findViewById(R.id.confirm);


                            // The message and listeners are set after `show`; the dialog still
                            // updates because it holds these same views.
                            dialog.show();
                            tvMessage.setText(myResult.getMsg());
                            tvCancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            tvConfirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        } else if (myResult.getState().equals("4")) {
                            submitOrder();
                        }
                    }
                }));

    }

    /**
     * Of the four extras put here, `onCreate` reads only `sku_id` and `goods_num`.
     */
    public static void open(Activity activity, String isFirst, String sku_id,String goods_num, String activityIds) {
        Intent intent = new Intent(activity, InInitCreateOrderActivity.class);
        intent.putExtra("isFirst", isFirst);
        intent.putExtra("sku_id", sku_id);
        intent.putExtra("goods_num",goods_num);
        intent.putExtra("activityIds", activityIds);

        activity.startActivity(intent);
    }

    private void getSaveUsed(String goldren_id) {
        // Saves a bean choice by id and, on success, reloads the preview so prices reflect it. The
        // response object itself is not read.
        addSubscription(ApiFactory.getXynSingleton().getSaveGoldren(AppController.getmUserId(), goldren_id).observeOn
                (AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new MyObserver<T>() {
            @Override
            public void onSuccess(T objectT) {
                super.onSuccess(objectT);
                getCartOrder(mAddressId);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
            }
        }));
    }

    @Override
    public void onReduce(int position, TextView tvCountCart) {
        // Only reads the row's ids and quantity into locals; the quantity shown does not change.
        String product_sku_id = mGoods.get(position).getProduct_sku_id() + "";
        String product_id = mGoods.get(position).getProduct_id() + "";
        int cartGoodsCount = mGoods.get(position).getProduct_quantity();
    }

    @Override
    public void onPlus(int position, TextView tvCountCart) {
        String product_sku_id = mGoods.get(position).getProduct_sku_id() + "";
        String product_id = mGoods.get(position).getProduct_id() + "";
        int cartGoodsCount = mGoods.get(position).getProduct_quantity();
    }

    @Override
    public boolean checkPlusBeans(int position) {
        // Returns whether the remaining beans cover the row. Example: a balance of 50 with
        // `sum_beans` 30 gives true; with 60 it gives false.
        int sum_beans = mGoods.get(position).getSum_beans();

        if (balanceBeans>=sum_beans){
            return true;
        }else {
            return false;
        }
    }

    private void showPopwindow() {
    }

    @Override
    public void onPlusBeans(int position) {

    }

    @Override
    public void onReduceBeans(int position) {
        // Returns the row's beans to the balance. Example: balance 20, `falseUsed` 30 and
        // `sum_beans` 10 become 30 and 20. The popup views and `mLvPopBeansAdapter` must be
        // non-null before this runs.
        int sum_beans = mGoods.get(position).getSum_beans();
        balanceBeans += sum_beans;
        falseUsed -=sum_beans;
        tv_pop_sub_bean.setText("纵生金豆余额" + balanceBeans);
        pop_tv_bad.setText("可抵扣" + falseUsed);
        mLvPopBeansAdapter.notifyDataSetChanged();
    }


    @OnClick(R.id.rl_promotion)
    public void onRlPromotion() {
        if (CommonFunction.isFastClick())
            return;
        // With no beans deducted the sheet opens directly; otherwise the user must first confirm a
        // dialog.
        if (used_goldren==0){
            showPromotion();
        }else {
            String first = "亲，免邮费活动不能使用纵生金豆\n点击继续将取消纵生金豆的抵扣";
            String second = "继续";
            checkPromotion(first, second);
        }

    }

    private void checkPromotion(String first, String second) {
        // "Continue" opens the promotion sheet; "cancel" only calls `CommonFunction.lighton`.
        popupDialog = PopupDialog.create(this, "", first, second, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPromotion();
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonFunction.lighton(InInitCreateOrderActivity.this);
            }
        }, true, false, false);
        popupDialog.show();
    }

    private void checkUsedGolden() {
        // "Continue using" calls `lightoff` and then `showPopwindow`; "cancel" does nothing beyond
        // closing.
        popupDialog = PopupDialog.create(this, "", "亲，免邮费活动不能使用纵生金豆\n继续使用金豆将退出免邮费活动", "继续使用", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonFunction.lightoff(InInitCreateOrderActivity.this);
                showPopwindow();
            }
        }, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        }, true, false, false);
        popupDialog.show();
    }


    private void showPromotion() {
        mPbottomDialog = new BottomDialog(this, participatestatus, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each menu row is a `LinearLayout` whose first child `TextView` holds the label.
                // Either known label updates `tvPromotion` and reloads the preview, and any tap
                // closes the sheet.
                LinearLayout row = (LinearLayout) v;
                String menu = ((TextView) row.getChildAt(0)).getText().toString();

                if (menu.equals("参加")) {
                    tvPromotion.setText("已参加");
                    // The reload sends only user, SKU, quantity and address, so the choice itself
                    // is not part of the request.
                    getCartOrder(mAddressId);
                } else if (menu.equals("未参加")) {
                    tvPromotion.setText("未参加");
                    getCartOrder(mAddressId);

                }
                mPbottomDialog.dismiss();
            }
        });
        mPbottomDialog.show();
    }


    @OnClick(R.id.tv_top_title)
    public void onViewClicked() {
    }

    @Override
    public void onBackPressed() {
        // While the keypad panel is open, back closes it and re-enables the address row and back
        // arrow instead of leaving the screen.
        if (ll_price_select.getVisibility() == View.VISIBLE) {
            ll_price_select.setVisibility(View.GONE);
            llAddress.setEnabled(true);
            ivTopBack.setEnabled(true);
        } else {
            super.onBackPressed();
        }
    }
}
