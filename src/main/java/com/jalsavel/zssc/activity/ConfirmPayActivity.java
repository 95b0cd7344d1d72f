/*
 * Shows an order's price, lets the user pick WeChat, Alipay or balance payment, and starts the
 * chosen payment for the order number, order id and price passed in the launching Intent. onCreate
 * copies those extras into fields that every later step reuses. onPayType only records the choice
 * in mPayType and refreshes the check icons and button label, and onPay dispatches on that value.
 * Alipay results come back through mHandler after a PayTask runs on a worker thread, and
 * PayResultEvent posts arrive through EventBus in onEvent. Balance payment checks the wallet
 * amount and then hands off to PayPasswordActivity. On success it opens PaySuccessActivity, using
 * the variant that also carries yHma, order_main_sn and sh_uid only when yHma is non-empty, and
 * then finishes.
 */
package com.jalsavel.zssc.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.event.PayResultEvent;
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
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ConfirmPayActivity extends BaseActivity {

    /**
     * The what code that tags Alipay result messages posted to mHandler; it is the only value
     * handleMessage acts on.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * The three values mPayType can take; onPay and onPayType compare against them, so they must
     * stay distinct.
     */
    private static final int PAY_TYPE_WECHAT = 1;
    private static final int PAY_TYPE_ALIPAY = 2;
    private static final int PAY_TYPE_BALANCEPAY = 3;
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
    @BindView(R.id.iv_choose_balance_pay)
    ImageView ivChooseBalancePay;
    @BindView(R.id.rl_balance_pay)
    RelativeLayout rlBalancePay;
    /**
     * The JSON payload from the last successful WeChat prepay response; it is written and read
     * only inside onWxPay's onNext.
     */
    private JsonObject data;

    String mMoney;
    String mOrderId;
    /**
     * Defaults to WeChat, so tapping pay without choosing a row goes to onWxPay, which matches the
     * label onCreate puts on tvPay.
     */
    int mPayType = PAY_TYPE_WECHAT;
    private String actualPrice;
    private String order_main_sn;
    /**
     * Filled from the goods_juan extra; when non-empty, every success path and the balance path
     * switch to the open2 variants that also pass it, order_main_sn and sh_uid.
     */
    String yHma;
    String sh_uid;


    /**
     * Runs on the main thread, so the toast, starting the next activity and finish happen there
     * even though PayTask ran on a worker thread. Any status other than success shows nothing and
     * leaves this screen open.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        MyToast.showMsg(ConfirmPayActivity.this, "支付成功");
                        if (!TextUtils.isEmpty(yHma)){
                            // Passes "2" to PaySuccessActivity, where the success path in onEvent
                            // passes "1".
                            PaySuccessActivity.open2(ConfirmPayActivity.this, actualPrice, "2", yHma, order_main_sn, sh_uid);
                        }else{
                            PaySuccessActivity.open(ConfirmPayActivity.this, actualPrice, "2");
                        }
                        // Finishing removes this screen from the back stack, so Back from the
                        // success screen does not return to the payment choice.
                        finish();

                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_pay);
        ButterKnife.bind(this);
        // Needed for onEvent to receive PayResultEvent posts; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("确认付款");
        Intent intent = getIntent();
        order_main_sn = intent.getStringExtra("order_main_sn");
        mOrderId = intent.getStringExtra("mOrderId");
        Log.d("mOrderId", "onCreate: order_main_sn=" + order_main_sn);
        Log.d("mOrderId", "onCreate: mOrderId=" + mOrderId);
        // The extras may be null if the caller did not set them; actualPrice is later parsed with
        // Double.parseDouble in getBalance, so a null or non-numeric price throws there.
        actualPrice = intent.getStringExtra("actualPrice");
        yHma = intent.getStringExtra("goods_juan");
        sh_uid = intent.getStringExtra("sh_userid");


        tvMoney.setText("¥" + actualPrice);
        tvPay.setText("微信支付 ¥" + actualPrice);
        // Registers the app id with the WeChat SDK when the screen opens; the api handle is not
        // kept.
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");

    }

    /**
     * Each branch marks exactly one icon as checked, so the icons always mirror mPayType; no
     * request is made until tv_pay is tapped.
     */
    @OnClick({R.id.rl_wechat_pay, R.id.rl_alipay, R.id.rl_balance_pay})
    public void onPayType(View view) {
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
        // Returns without paying whenever isFastClick() is true, so a second tap in quick
        // succession starts no second request.
        if (CommonFunction.isFastClick()) {
            return;
        }
        if (mPayType == PAY_TYPE_WECHAT) {
            onWxPay();
        } else if (mPayType == PAY_TYPE_ALIPAY) {
            onAliPay();
        } else if (TextUtils.isEmpty(AppController.getPay_password())) {
            showSetPayPassWordDialog();
        } else {
            getBalance();
        }
    }

    /**
     * Fetches the user's wallet amount and compares it with actualPrice. For example, an amount of
     * "50.00" and a price of "58.5" give c = 8.5 > 0, so the shortfall dialog shows; an amount of
     * "58.5" gives c = 0 and goes on to onBalancePay. onFail and onError only defer to MyObserver.
     */
    private void getBalance() {
        // The request runs on an io thread and results are observed on the main thread, where the
        // dialogs are shown.
        addSubscription(
                ApiFactory.getXynSingleton().MyMoneyBag(AppController.getmUserId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new MyObserver<MyMoneyBag>() {
                            @Override
                            public void onSuccess(MyMoneyBag myMoneyBag) {
                                super.onSuccess(myMoneyBag);
                                String amount = myMoneyBag.getAmount();
                                // Both strings must parse as doubles; a null or malformed value
                                // throws here instead of reaching either dialog.
                                double a = Double.parseDouble(amount);
                                double b = Double.parseDouble(actualPrice);
                                double c = b - a;
                                if (c > 0) {
                                    showLackBalance();
                                } else {
                                    onBalancePay();
                                }
                            }

                            @Override
                            public void onFail(String code, String msg) {
                                super.onFail(code, msg);
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }
                        })
        );
    }

    /**
     * Informational only: the one button has an empty listener, so nothing else happens and the
     * user stays here to pick another method.
     */
    private void showLackBalance() {
        PopupDialog.create(this,
                "", "账户余额不足\n请选用其它在线支付方式完成支付",
                "", null,
                "好的", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                },
                false, false,false).show();
    }

    /**
     * Only the first button acts, by opening SetPayPasswordActivity. After a password is set, the
     * user must tap pay again, because onPay re-reads AppController.getPay_password().
     */
    private void showSetPayPassWordDialog() {
        PopupDialog.create(this,
                "", "余额支付需要设置支付密码才能使用\n需要现在设置吗？",
                "设置支付密码", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        SetPayPasswordActivity.open(ConfirmPayActivity.this);
                    }
                },
                "暂不设置", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                },
                false, false,false).show();
    }

    /**
     * Charges nothing itself: PayPasswordActivity receives the order identifiers and price, and
     * this screen stays open beneath it.
     */
    private void onBalancePay() {
        if (!TextUtils.isEmpty(yHma)){
            PayPasswordActivity.open2(this, order_main_sn, mOrderId, actualPrice,yHma,sh_uid);
        }else{
            PayPasswordActivity.open(this, order_main_sn, mOrderId, actualPrice);
        }
    }

    /**
     * Asks the server for Alipay order data with pay-type code "2". State 1 starts PayTask on a
     * new thread; any other state shows the server's msg, and a transport error shows a retry
     * toast.
     */
    private void onAliPay() {
        addSubscription(
                ApiFactory.getXynSingleton().toAliPay(order_main_sn, mOrderId, AppController.getmUserId(), "2", null)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer<ToPay>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                MyToast.showMsg(ConfirmPayActivity.this, "支付请求失败，请重试");
                            }

                            @Override
                            public void onNext(ToPay ToPay) {
                                int state = ToPay.getState();
                                String msg = ToPay.getMsg();
                                if (state == 1) {
                                    // getData() is cast to String and handed unchanged to payV2 as
                                    // the order info.
                                    final String orderInfo = (String) ToPay.getData();   // 订单信息
                                    Runnable payRunnable = new Runnable() {
                                        @Override
                                        public void run() {
                                            PayTask alipay = new PayTask(ConfirmPayActivity.this);
                                            Map<String, String> result = alipay.payV2(orderInfo, true);
                                            Logger.d(result);
                                            // Posts the result map to the main thread, where
                                            // mHandler decides what to show.
                                            Message msg = new Message();
                                            msg.what = SDK_PAY_FLAG;
                                            msg.obj = result;
                                            mHandler.sendMessage(msg);
                                        }
                                    };
                                    // 必须异步调用
                                    Thread payThread = new Thread(payRunnable);
                                    payThread.start();
                                } else {
                                    MyToast.showMsg(ConfirmPayActivity.this, msg);
                                }
                            }
                        })
        );

    }

    /**
     * Requests WeChat prepay parameters with pay-type code "1". On state 1 it reads prepayid,
     * partnerid, package, noncestr, timestamp and sign from the JSON data and passes them to
     * WxConfig.wxPay. This method never sees the payment outcome; success is handled in onEvent.
     */
    private void onWxPay() {

        addSubscription(
                ApiFactory.getXynSingleton().toWxPay(order_main_sn, mOrderId, AppController.getmUserId(), "1", null)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer<ToPay<JsonObject>>() {
                            @Override
                            public void onCompleted() {
                                Log.d("ToPay", "onCompleted: ");
                            }

                            @Override
                            public void onError(Throwable e) {
                                Log.d("ToPay", "onError: " + e.getMessage());
                                MyToast.showMsg(ConfirmPayActivity.this, "支付请求失败，请重试");
                            }

                            @Override
                            public void onNext(ToPay<JsonObject> ToPay) {
                                int state = ToPay.getState();
                                String msg = ToPay.getMsg();
                                if (state == 1) {
                                    data = ToPay.getData();
                                    // Every key read here and below must be present, because
                                    // JsonObject.get returns null for a missing key and
                                    // getAsString would then throw.
                                    Log.d("ToPay", "onNext: data=" + data.get("prepayid").getAsString());
                                    // mPayType is read again when the response arrives, so if the
                                    // user switched method while the request was in flight, that
                                    // method's branch runs instead of wxPay.
                                    if (mPayType == PAY_TYPE_WECHAT) {
                                        WxConfig.wxPay(ConfirmPayActivity.this, data.get("prepayid").getAsString(),
                                                data.get("partnerid").getAsString(),
                                                data.get("package").getAsString(),
                                                data.get("noncestr").getAsString(),
                                                data.get("timestamp").getAsString(),
                                                data.get("sign").getAsString());
                                    } else if (mPayType == PAY_TYPE_ALIPAY) {
                                        onAliPay();
                                    } else if (TextUtils.isEmpty(AppController.getPay_password())) {
                                        showSetPayPassWordDialog();
                                    } else {
                                        getBalance();
                                    }
                                } else {
                                    MyToast.showMsg(ConfirmPayActivity.this, msg);
                                }
                            }
                        })
        );
    }

    /**
     * Starts the screen without the goods_juan and sh_userid extras, so yHma stays null and the
     * plain success and balance paths are used.
     */
    public static void open(Activity activity, String order_main_sn, String ordid, String actualPrice) {
        Intent intent = new Intent(activity, ConfirmPayActivity.class);
        intent.putExtra("order_main_sn", order_main_sn);
        intent.putExtra("mOrderId", ordid);
        intent.putExtra("actualPrice", actualPrice);
        activity.startActivity(intent);
    }

    /**
     * Same as open plus yhma and sh_uid; the extra keys must match the ones onCreate reads.
     */
    public static void open2(Activity activity, String order_main_sn, String ordid, String actualPrice, String yhma, String sh_uid) {
        Intent intent = new Intent(activity, ConfirmPayActivity.class);
        intent.putExtra("order_main_sn", order_main_sn);
        intent.putExtra("mOrderId", ordid);
        intent.putExtra("actualPrice", actualPrice);
        intent.putExtra("goods_juan", yhma);
        intent.putExtra("sh_userid", sh_uid);
        activity.startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in onCreate so EventBus stops delivering to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles a PayResultEvent from EventBus. When isSuccess is false nothing happens and the
     * screen stays open.
     */
    @Subscribe
    public void onEvent(PayResultEvent event) {
        if (event.isSuccess) {
            if (!TextUtils.isEmpty(yHma)) {
                PaySuccessActivity.open2(ConfirmPayActivity.this, actualPrice, "1", yHma, order_main_sn, sh_uid);
            } else {
                PaySuccessActivity.open(ConfirmPayActivity.this, actualPrice, "1");
            }
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so the activity never closes straight from Back; the
        // user has to confirm in showDialog.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            showDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Leave-payment confirmation: OK opens MyOrderActivity with 0 and finishes this screen, while
     * No only closes the dialog.
     */
    private void showDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(ConfirmPayActivity.this).create();
        Window window = alertDialog.getWindow();
        // A transparent window background, so only the inflated alert_item layout draws its own
        // background.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = View.inflate(getApplication(), R.layout.alert_item, null);
        alertDialog.setView(view);
        Button alert_ok = (Button) view.findViewById(R.id.alert_ok);
        Button alert_no = (Button) view.findViewById(R.id.alert_no);
        alert_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyOrderActivity.open(ConfirmPayActivity.this, 0);
                alertDialog.dismiss();
                finish();

            }
        });
        alert_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.cancel();
                alertDialog.dismiss();

            }
        });
        alertDialog.show();
        // For example, a 1080-pixel-wide display gives lp2.width = (int) 864.0 = 864. The
        // attributes are changed after show(), on the window being displayed.
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp2 = alertDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        lp2.width = (int) (display.getWidth() * 0.8); // 宽度为屏幕宽度80%
        alertDialog.getWindow().setAttributes(lp2);
    }

    /**
     * The toolbar back icon goes through the same confirmation as the hardware Back key.
     */
    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        showDialog();
    }
}
