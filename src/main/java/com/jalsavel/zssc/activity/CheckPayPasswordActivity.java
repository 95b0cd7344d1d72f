/*
 * Collects a payment password from an on-screen keypad and checks it with the server. If the
 * server answers state "1", it submits a withdrawal request for the amount and bank id that open()
 * placed in the launching intent. Both requests run on the io scheduler, report back on the main
 * thread, and are registered through addSubscription. The checking flag is shared by the keypad,
 * the input-finished callback and both request callbacks, so only one check runs at a time. The
 * withdrawal result appears in a dialog whose button posts a FinishEvent and closes the screen.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.customview.Keyboard;
import com.jalsavel.zssc.customview.PayEditText;
import com.jalsavel.zssc.event.FinishEvent;
import com.jalsavel.zssc.model.MyResult;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.MyToast;
import com.jalsavel.zssc.view.PopupDialog;

import org.greenrobot.eventbus.EventBus;

import mlxy.utils.T;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CheckPayPasswordActivity extends BaseActivity {
    /**
     * Twelve keys in grid order: index 9 is the submit key, index 11 is backspace, and indices 0-8
     * and 10 are digits. The keypad listener tells them apart by position, not by label, so
     * reordering this array changes their behaviour.
     */
    private static final String[] KEY = {"1", "2", "3", "4", "5", "6", "7", "8", "9",
            "完成", "0", "<<"};
    @BindView(R.id.PayEditText_pay)
    PayEditText PayEditTextPay;
    @BindView(R.id.Keyboard_pay)
    Keyboard KeyboardPay;
    private String order_main_sn;
    private String actualPrice;
    private PopupDialog popupDialog;
    private String bank_id;
    /**
     * Withdrawal amount read from the "account" extra; it is 0 when the extra is absent.
     */
    private double account;
    /**
     * True while a password check, or the withdrawal that follows a successful one, is in
     * progress. Further submissions are ignored until an error or a rejected password clears it.
     */
    private boolean checking;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_password);
        ButterKnife.bind(this);
        bank_id = getIntent().getStringExtra("bank_id");
        account = getIntent().getDoubleExtra("account", 0);
        KeyboardPay.setKeyboardKeys(KEY);
        KeyboardPay.setOnClickKeyboardListener(new Keyboard.OnClickKeyboardListener() {
            @Override
            public void onKeyClick(int position, String value) {

                // Position 9 is left out because it is the submit key; positions 0-8 and 10 append
                // their digit.
                if (position < 11 && position != 9) {//0-9的数字贴进去
                    PayEditTextPay.add(value);
                } else if (position == 11) {//回退
                    PayEditTextPay.remove();
                } else if (position == 9) {
                    // Submits whatever has been typed so far, so a partly entered password still
                    // reaches the server.
                    String password = PayEditTextPay.getText().toString();
                    getCheckPayPassword(password);
                }
            }
        });
        // Fires when the field reports its input complete, so the password is checked without
        // pressing submit. The checking flag stops a second request if submit is pressed as well.
        PayEditTextPay.setOnInputFinishedListener(new PayEditText.OnInputFinishedListener() {
            @Override
            public void onInputFinished(String pwd) {
                getCheckPayPassword(pwd);
            }
        });
    }

    /**
     * Sends the user id and password to the check endpoint. A call made while checking is true
     * returns at once without a request.
     */
    private void getCheckPayPassword(String pay_pwd) {
        if (checking) {
            return;
        }
        checking = true;
        addSubscription(ApiFactory.getXynSingleton()
                .getCheckPayPassword(AppController.getmUserId(), pay_pwd)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<MyResult<T>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        checking = false;
                        MyToast.showMsg(CheckPayPasswordActivity.this, e.toString());
                    }

                    @Override
                    public void onNext(MyResult<T> myResult) {
                        final String state = myResult.getState();
                        String message = myResult.getMsg();
                        // Stays true on success, so no new check can start while the withdrawal is
                        // being sent. Any other state frees the keypad for another attempt; a null
                        // state also clears it but shows no message.
                        checking = "1".equals(state);
                        if (state != null) {
                            if (state.equals("1")) {
                                // String concatenation turns the double into text, e.g. 100
                                // becomes "100.0".
                                getMyTiXianLog(account + "", bank_id);
                            } else {
                                MyToast.showMsg(CheckPayPasswordActivity.this, message);
                                // Six removals clear up to six typed characters so the user can
                                // type the password again.
                                if (PayEditTextPay != null) {
                                    PayEditTextPay.remove();
                                    PayEditTextPay.remove();
                                    PayEditTextPay.remove();
                                    PayEditTextPay.remove();
                                    PayEditTextPay.remove();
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
     * Puts the amount and bank id under the keys that onCreate reads, then opens the screen with a
     * slide-from-bottom animation.
     */
    public static void open(Activity activity, double amount, String bank_id) {
        Intent intent = new Intent(activity, CheckPayPasswordActivity.class);
        intent.putExtra("account", amount);
        intent.putExtra("bank_id", bank_id);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
    }

    /**
     * Requests the withdrawal for the current user. Success and failure both end in the result
     * dialog, while an error only clears checking so the password can be submitted again.
     */
    private void getMyTiXianLog(String account, String bank_id) {
        addSubscription(ApiFactory.getXynSingleton().getMyTiXianLog(AppController.getmUserId()
                , account, bank_id)
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<T>() {


                    @Override
                    public void onSuccess(T t) {
                        super.onSuccess(t);
                        showWithDrawalDialog("提现申请成功");
                    }

                    @Override
                    public void onFail(String state, String msg) {
                        super.onFail(state, msg);
                        showWithDrawalDialog(msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        checking = false;

                    }
                }));
    }

    /**
     * The confirm button posts a FinishEvent to the default EventBus and then closes this screen.
     */
    private void showWithDrawalDialog(final String message) {
        popupDialog = PopupDialog.create(this, "",
                message, "", null
                , "好的", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventBus.getDefault().post(new FinishEvent());
                        finish();
                    }}, true, true, false);
        popupDialog.setConfirmback();
        popupDialog.show();
    }

}
