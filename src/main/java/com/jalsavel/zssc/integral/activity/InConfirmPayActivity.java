/*
 * Confirms payment for an order whose serial number, id and price arrive as intent extras, letting
 * the user pick WeChat, Alipay or account balance and then starting that payment. onPayType only
 * records the choice in mPayType and updates the check icons and the button label, and onPay reads
 * mPayType to choose the flow. WeChat and Alipay first ask the server for payment data through
 * ApiFactory; the Alipay SDK runs on a worker thread and posts its result to mHandler on the main
 * thread, while a WeChat outcome arrives later as a PayResultEvent through EventBus. Balance
 * payment checks for a pay password and a large enough balance before handing off to
 * InPayPasswordActivity. The back key and the back icon both open a leave-confirmation dialog.
 */
package com.jalsavel.zssc.integral.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.orhanobut.logger.Logger;
import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.activity.BaseActivity;
import com.jalsavel.zssc.activity.MyOrderActivity;
import com.jalsavel.zssc.activity.PaySuccessActivity;
import com.jalsavel.zssc.activity.SetPayPasswordActivity;
import com.jalsavel.zssc.event.PayResultEvent;
import com.jalsavel.zssc.integral.bean.InWeiXinPay;
import com.jalsavel.zssc.model.PayResult;
import com.jalsavel.zssc.model.base.MyMoneyBag;
import com.jalsavel.zssc.model.base.ToPay;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;
import com.jalsavel.zssc.util.WxConfig;
import com.jalsavel.zssc.view.PopupDialog;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InConfirmPayActivity extends BaseActivity {

    /**
     * The what code of the Message posted from the Alipay worker thread; handleMessage acts only
     * on this value.
     */
    private static final int SDK_PAY_FLAG = 1;

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_right_tv_left)
    ImageView ivRightTvLeft;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_right_tv_right)
    ImageView ivRightTvRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.iv_wechat)
    ImageView ivWechat;
    @BindView(R.id.iv_choose_wechat)
    ImageView ivChooseWechat;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_choose_alipay)
    ImageView ivChooseAlipay;
    @BindView(R.id.iv_choose_balance_pay)
    ImageView ivChooseBalancePay;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.rl_wechat_pay)
    RelativeLayout rlWechatPay;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;

    @BindView(R.id.rl_title_top)
    RelativeLayout rlTitleTop;
    @BindView(R.id.iv_balance_pay)
    ImageView ivBalancePay;
    @BindView(R.id.rl_balance_pay)
    RelativeLayout rlBalancePay;
    /**
     * Price string from the intent extra: shown in the labels, parsed as a double by getBalance,
     * and passed on to the success and pay-password screens, so balance payment needs it to be a
     * parseable number.
     */
    private String actualPrice;
    private static final int PAY_TYPE_WECHAT = 1;
    private static final int PAY_TYPE_ALIPAY = 2;
    private static final int PAY_TYPE_BALANCEPAY = 3;
    /**
     * Starts as WeChat to match the label set in onCreate; only onPayType changes it.
     */
    int mPayType = PAY_TYPE_WECHAT;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // EventBus registration happens here so the WeChat result event can reach onEvent, and
        // onDestroy removes it. Extras are read without defaults, so a missing price appears as
        // "¥null" in both labels.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_pay);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("确认付款");
        Intent mIntent = getIntent();
        order_main_sn = mIntent.getStringExtra("order_main_sn");
        mOrderId = mIntent.getStringExtra("mOrderId");
        Log.d("mOrderId", "onCreate: order_main_sn=" + order_main_sn);
        Log.d("mOrderId", "onCreate: mOrderId=" + mOrderId);
        actualPrice = mIntent.getStringExtra("actualPrice");
        tvMoney.setText("¥" + actualPrice);
        tvPay.setText("微信支付 ¥" + actualPrice);

        // Creates a WeChat API handle and registers the app id with it; the handle is a local and
        // is not kept after onCreate.
        IWXAPI mWxApi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        mWxApi.registerApp("YOUR_WX_APP_ID");
    }

    @OnClick({R.id.rl_wechat_pay, R.id.rl_alipay, R.id.rl_balance_pay})
    public void onPayType(View view) {
        // Sets exactly one of the three check icons, stores the matching type and rewrites the pay
        // button label with the price; any other view id leaves everything unchanged.
        switch (view.getId()) {
            case R.id.rl_wechat_pay:
                ivChooseAlipay.setImageResource(R.mipmap.circle_uncheck);
                ivChooseWechat.setImageResource(R.mipmap.circle_checked);
                ivChooseBalancePay.setImageResource(R.mipmap.circle_uncheck);

                mPayType = PAY_TYPE_WECHAT;
                tvPay.setText("微信支付 ¥" + actualPrice);
                break;
            case R.id.rl_alipay:
                ivChooseAlipay.setImageResource(R.mipmap.circle_checked);
                ivChooseWechat.setImageResource(R.mipmap.circle_uncheck);
                ivChooseBalancePay.setImageResource(R.mipmap.circle_uncheck);
                mPayType = PAY_TYPE_ALIPAY;
                tvPay.setText("支付宝支付 ¥" + actualPrice);
                break;
            case R.id.rl_balance_pay:
                ivChooseAlipay.setImageResource(R.mipmap.circle_uncheck);
                ivChooseWechat.setImageResource(R.mipmap.circle_uncheck);
                ivChooseBalancePay.setImageResource(R.mipmap.circle_checked);
                mPayType = PAY_TYPE_BALANCEPAY;
                tvPay.setText("余额支付 ¥" + actualPrice);
                break;

        }

    }

    @OnClick(R.id.tv_pay)
    public void onPay() {
        // Drops rapid repeat taps, which would otherwise start two payment requests for the same
        // order.
        if (CommonFunction.isFastClick()) {
            return;
        }
        //1微信支付2支付宝支付3余额支付
        if (mPayType == PAY_TYPE_WECHAT) {
            onWxPay();
        } else if (mPayType == PAY_TYPE_ALIPAY) {
            onAliPay();
        } else {
            // Balance payment needs a stored pay password first; without one the user is offered
            // to set it and no request is sent, so Pay must be tapped again afterwards.
            if (TextUtils.isEmpty(AppController.getPay_password())) {
                showSetPayPassWordDialog();
            } else {
                getBalance();
            }


        }
    }

    private void getBalance() {
        // Loads the current user's wallet on the io scheduler and handles the answer on the main
        // thread; failures go only to the base MyObserver handlers, so the user stays on this
        // screen.
        Subscription subscription = ApiFactory.getXynSingleton().MyMoneyBag(AppController.getmUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<MyMoneyBag>() {
                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                    }

                    @Override
                    public void onSuccess(MyMoneyBag data) {
                        super.onSuccess(data);
                        double myMoney = Double.parseDouble(data.getAmount());   //我的余额
                        double money = Double.parseDouble(actualPrice); //待付款
                        // The shortfall is price minus balance: price 50.00 and balance 30.00 give
                        // 20.0, which is above zero and shows the notice; a balance equal to or
                        // above the price gives zero or less and moves on to the password screen.
                        // Both strings must parse, or parseDouble throws.
                        double lackMoney = money - myMoney;         //拖欠余额

                        if (lackMoney > 0) { //余额不足,引导去充值
                            showLackBalance();
                        } else {
                            onBalancePay();
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
        addSubscription(subscription);
    }

    /**
     * 余额不足,弹出提示
     */
    private void showLackBalance() {

        // One-button notice; the button's listener has an empty body, so it adds no action of its
        // own.
        PopupDialog.create(this, "", "账户余额不足\n" + "请选用其它在线支付方式完成" + "支付",
                "", null, "好的", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, false, false, false).show();
    }

    /**
     * 引导设置支付密码
     */

    private void showSetPayPassWordDialog() {
        // The confirm button opens SetPayPasswordActivity; the decline button's listener is empty.
        PopupDialog.create(this, "", "余额支付需要设置支付密码才能使用\n" + "需要现在设置吗？",
                "设置支付密码", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SetPayPasswordActivity.open(InConfirmPayActivity.this);
                    }
                }, "暂不设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, false, false, false).show();
    }

    //余额支付
    private void onBalancePay() {
        // Hands the order serial, id and price to the password screen; this activity stays open
        // underneath it.
        InPayPasswordActivity.open(this, order_main_sn, mOrderId, actualPrice);

    }


    //支付宝支付
    private void onAliPay() {
        // Requests the Alipay order string with method code "2", the same code later given to
        // PaySuccessActivity. A state other than 1 shows the server message and stops the flow.
        Subscription subscription = ApiFactory.getXynSingleton().toInAliPay(order_main_sn, mOrderId, AppController.getmUserId(),
                "2", null).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<ToPay>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        MyToast.showMsg(InConfirmPayActivity.this, "支付请求失败，请重试");
                    }

                    @Override
                    public void onNext(ToPay toPay) {
                        int state = toPay.getState();
                        String msg = toPay.getMsg();
                        if (state != 1) {
                            MyToast.showMsg(InConfirmPayActivity.this, msg);
                            return;
                        }
                        final String orderInfo = (String) toPay.getData();
                        // payV2 blocks until the Alipay flow ends, so it runs on a new thread, and
                        // its result map travels back to the main thread through mHandler for the
                        // UI work.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(InConfirmPayActivity.this);
                                Map<String, String> result = alipay.payV2(orderInfo, true);
                                Logger.d(result);
                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                    }
                });
        addSubscription(subscription);

    }

    /**
     * Built while the activity is constructed on the main thread, so handleMessage runs there.
     * Only resultStatus "9000" leads to the success screen with code "2" and finishing; any other
     * status leaves the user here with no message.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MyToast.showMsg(InConfirmPayActivity.this, "支付成功");
                        PaySuccessActivity.open(InConfirmPayActivity.this, actualPrice, "2");
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    //微信支付
    private void onWxPay() {
        Subscription subscription = null;
        // Requests WeChat prepay data with method code "1". With state 1 the response fields go to
        // WxConfig.wxPay, which opens WeChat; the outcome reaches onEvent later.
        subscription = ApiFactory.getXynSingleton().toInWxPay(order_main_sn, mOrderId, AppController.getmUserId(),
                "1", null).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())

                .subscribe(new Observer<ToPay<InWeiXinPay>>() {
                    @Override
                    public void onCompleted() {
                        Log.d("ToPay", "onCompleted: ");
                    }

                    @Override
                    public void onError(Throwable e) {

                        Log.d("ToPay", "onError: " + e.getMessage());
                        MyToast.showMsg(InConfirmPayActivity.this, "支付请求失败，请重试");
                    }

                    @Override
                    public void onNext(ToPay<InWeiXinPay> toPay) {

                        int state = toPay.getState();
                        String msg = toPay.getMsg();
                        if (state != 1) {
                            MyToast.showMsg(InConfirmPayActivity.this, msg);
                            return;
                        }
                        InWeiXinPay wxPay = toPay.getData();
                        Log.d("ToPay", "onNext: data=" + wxPay.toString());

                        // mPayType is read when the answer arrives, not when the request was made;
                        // it is still WeChat unless the user switched methods while the request
                        // was pending, and then the other branches run that method's flow instead.
                        if (mPayType == PAY_TYPE_WECHAT) {
                            WxConfig.wxPay(InConfirmPayActivity.this, wxPay.getPrepayid(), wxPay.getPartnerid(), wxPay.getPackageX(), wxPay.getNoncestr(),
                                    wxPay.getTimestamp(), wxPay.getSign());
                        } else if (mPayType == PAY_TYPE_ALIPAY) {
                            onAliPay();
                        } else if (TextUtils.isEmpty(AppController.getPay_password())) {
                            showSetPayPassWordDialog();
                        } else {
                            getBalance();
                        }
                    }
                });
        addSubscription(subscription);
    }

    /**
     * Order serial number from the intent extra, sent with every payment request and to the
     * password screen.
     */
    private String order_main_sn;

    String mMoney;

    /**
     * Order id from the "mOrderId" extra, used alongside the serial number.
     */
    String mOrderId;

    /**
     * The extra keys written here must match the ones onCreate reads.
     */
    public static void open(Activity activity, String order_main_sn, String orderId,
                            String actualPrice) {
        Intent intent = new Intent(activity, InConfirmPayActivity.class);
        intent.putExtra("order_main_sn", order_main_sn);
        intent.putExtra("mOrderId", orderId);
        intent.putExtra("actualPrice", actualPrice);
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so EventBus no longer delivers events to this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(PayResultEvent event) {
        // A success event opens the success screen with code "1" and closes this one; a failed
        // event is ignored and the user can pick again.
        if (event.isSuccess) {
            PaySuccessActivity.open(this, actualPrice, "1");
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed by returning true, so the screen closes only through the
        // dialog's confirm button; all other keys keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Confirm opens MyOrderActivity with 0, closes the dialog and finishes this screen; cancel
     * only closes the dialog.
     */
    private void showDialog() {
        AlertDialog dlg;
        Button ok, no;
        dlg = new AlertDialog.Builder(this).create();

        // A transparent background leaves only the inflated alert_item layout visible.
        dlg.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        View view;
        LayoutInflater factory = LayoutInflater.from(getApplication());
        view = factory.inflate(R.layout.alert_item, null);
        dlg.setView(view);

        ok = (Button) view.findViewById(R.id.alert_ok);
        no = (Button) view.findViewById(R.id.alert_no);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyOrderActivity.open(InConfirmPayActivity.this, 0);
                dlg.dismiss();
                finish();

            }
        });
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dlg.cancel();
                dlg.dismiss();

            }
        });
        //显示
        dlg.show();
        // Width is set once the dialog is shown: 80 percent of the display width, so a 1080 px
        // wide display gives a dialog 864 px wide.
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = dlg.getWindow().getAttributes();
        params.width = (int) (defaultDisplay.getWidth() * 0.8);
        dlg.getWindow().setAttributes(params);

    }


    /**
     * The back icon opens the same leave dialog as the back key.
     */
    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        showDialog();
    }
}
