/*
 * Pays an order from the account balance once a six-digit pay password has been entered on a
 * custom keypad. open or open2 starts the screen and passes the order and price extras, which
 * onCreate reads. Password input can arrive two ways: the keypad's 完成 key, or PayEditText
 * reporting that input is complete. Both paths call pay, which checks the password, sends
 * payRequest off the main thread and handles the result on it. On success it opens
 * PaySuccessActivity and closes; on failure it shows the message and clears the password.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.customview.Keyboard;
import com.jalsavel.zssc.customview.PayEditText;
import com.jalsavel.zssc.model.base.ToPay;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.util.MyToast;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 余额支付: takes the six-digit pay password on the same keypad as CheckPayPasswordActivity and
 * pays the order from the balance (pay/toPay, payType "3"); success opens PaySuccessActivity.
 */
public class PayPasswordActivity extends BaseActivity {
    /**
     * Twelve key labels in keypad order: positions 0–8 are digits 1–9, position 9 is 完成, 10 is 0
     * and 11 is backspace. onKeyClick depends on these positions.
     */
    private static final String[] KEY = {"1", "2", "3", "4", "5", "6", "7", "8", "9",
            "完成", "0", "<<"};
    @BindView(R.id.PayEditText_pay)
    PayEditText PayEditTextPay;
    @BindView(R.id.Keyboard_pay)
    Keyboard KeyboardPay;
    protected String order_main_sn;
    protected String mOrderId;
    private String actualPrice;
    private String goods_juan;
    private String sh_userid;
    /**
     * Set while a request is in flight so a second call to pay, from either input path, is
     * ignored. It is cleared in onError and onNext.
     */
    private boolean paying;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_password);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        order_main_sn = intent.getStringExtra("order_main_sn");
        mOrderId = intent.getStringExtra("mOrderId");
        actualPrice = intent.getStringExtra("actualPrice");
        goods_juan = intent.getStringExtra("goods_juan");
        sh_userid = intent.getStringExtra("sh_userid");
        KeyboardPay.setKeyboardKeys(KEY);
        KeyboardPay.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {
                // Matches positions 0–8 and 10, so only digit keys add a character; 9 and 11 are
                // handled below.
                if (position < 11 && position != 9) {
                    PayEditTextPay.add(value);
                } else if (position == 11) {
                    PayEditTextPay.remove();
                } else if (position == 9) {
                    // The 完成 key sends whatever has been typed; pay rejects it unless it has
                    // exactly six characters.
                    pay(PayEditTextPay.getText().toString());
                }
            }
        });
        // This listener can also call pay for the same input that 完成 submits; the paying flag
        // keeps this to one request at a time.
        PayEditTextPay.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String pwd) {
                pay(pwd);
            }
        });
    }

    /**
     * The balance-pay request for this order.
     */
    protected Observable<ToPay> payRequest(String pay_pwd) {
        return ApiFactory.getXynSingleton().toBalancePay(order_main_sn, mOrderId, AppController.getmUserId(), "3", pay_pwd);
    }

    private void pay(String pay_pwd) {
        if (paying) {
            return;
        }
        // A null, empty or wrong-length password never reaches the server. For example, "12345"
        // (five characters) shows the prompt and nothing is sent.
        if (TextUtils.isEmpty(pay_pwd) || pay_pwd.length() != 6) {
            MyToast.showMsg(this, "请输入6位支付密码");
            return;
        }
        paying = true;
        showProgress("支付中...");
        // The request runs on the IO scheduler, and results are delivered on the main thread so
        // the callbacks can update the views.
        addSubscription(payRequest(pay_pwd)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<ToPay>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        paying = false;
                        dismissProgress();
                        // Any error, not only a timeout, shows this timeout message and re-enables
                        // pay.
                        MyToast.showMsg(PayPasswordActivity.this, "连接服务器超时");
                    }

                    @Override
                    public void onNext(ToPay toPay) {
                        paying = false;
                        dismissProgress();
                        // A state of 1 means the payment went through; any other value is a
                        // refusal, and the server's message is shown.
                        if (toPay.getState() == 1) {
                            MyToast.showMsg(PayPasswordActivity.this, "支付成功");
                            // A non-empty coupon code (passed only through open2) selects open2,
                            // which also forwards the order number and sharer; otherwise only the
                            // price and pay type are passed on.
                            if (!TextUtils.isEmpty(goods_juan)) {
                                PaySuccessActivity.open2(PayPasswordActivity.this, actualPrice, "3", goods_juan, order_main_sn, sh_userid);
                            } else {
                                PaySuccessActivity.open(PayPasswordActivity.this, actualPrice, "3");
                            }
                            finish();
                        } else {
                            MyToast.showMsg(PayPasswordActivity.this, toPay.getMsg());
                            if (PayEditTextPay != null) {
                                // Calls remove six times, once per possible digit, to empty the
                                // field for another try.
                                for (int i = 0; i < 6; i++) {
                                    PayEditTextPay.remove();
                                }
                            }
                        }
                    }
                }));
    }

    @OnClick(R.id.iv_close)
    public void onClose(View view) {
        finish();
    }

    /**
     * Every close, whether from the close icon, after success or by the system, uses the slide-out
     * animation that matches the slide-in used by start.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
    }

    /**
     * Shared by open and open2; the intent may already carry coupon extras, and these three extras
     * are added to it.
     */
    protected static void start(Activity activity, Intent intent, String order_main_sn, String orderId, String actualPrice) {
        intent.putExtra("order_main_sn", order_main_sn);
        intent.putExtra("mOrderId", orderId);
        intent.putExtra("actualPrice", actualPrice);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
    }

    /**
     * No coupon extras are set, so goods_juan is null and a successful payment uses
     * PaySuccessActivity.open.
     */
    public static void open(Activity activity, String order_main_sn, String orderId, String actualPrice) {
        start(activity, new Intent(activity, PayPasswordActivity.class), order_main_sn, orderId, actualPrice);
    }

    /**
     * With a coupon code and its sharer, which are handed on to PaySuccessActivity.
     */
    public static void open2(Activity activity, String order_main_sn, String orderId, String actualPrice, String goods_juan, String sh_userid) {
        Intent intent = new Intent(activity, PayPasswordActivity.class);
        intent.putExtra("goods_juan", goods_juan);
        intent.putExtra("sh_userid", sh_userid);
        start(activity, intent, order_main_sn, orderId, actualPrice);
    }
}
