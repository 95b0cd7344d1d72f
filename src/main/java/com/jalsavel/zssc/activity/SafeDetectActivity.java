/*
 * Confirms control of an account before a password change. It shows the account as formatted by
 * CommonFunction.getHideTel, requests an SMS code, checks the entered code, and on success opens
 * ModifyPwdActivity with the server's result. Tapping the code button calls
 * CheckPicCode.getInstance().isAllowVerifyCode, but the SMS request itself runs only from onEvent
 * when a FlagEvent arrives on the default EventBus. This activity registers for that bus in
 * onCreate and unregisters in onDestroy. After a send succeeds, an inner CountDownTimer runs for
 * 90 seconds on the code button and keeps it unclickable.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.event.FlagEvent;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CheckPicCode;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SafeDetectActivity extends BaseActivity {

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
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_next)
    TextView tvNext;

    /**
     * Intent extra key shared by open, which writes it, and onCreate, which reads it.
     */
    private static final String ACCOUNT = "ACCOUNT";
    /**
     * Read from the intent once, then reused for both the SMS request and the code check.
     */
    String mAccount;

    /**
     * Made afresh for each SMS request and started only after a successful send; onDestroy cancels
     * the latest one.
     */
    private CountDownTimerUtils mCountDownTimerUtils;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_safe_detect);
        ButterKnife.bind(this);
        // Registration must happen here, before any FlagEvent can arrive, because onEvent is the
        // only path that sends the SMS.
        EventBus.getDefault().register(this);

        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("安全检测");

        mAccount = getIntent().getStringExtra(ACCOUNT);
        // The label shows what CommonFunction.getHideTel returns, while the raw mAccount is what
        // goes to the server.
        tvAccount.setText(CommonFunction.getHideTel(mAccount));

    }

    @OnClick(R.id.tv_get_code)
    public void getCode() {
        if (CommonFunction.isFastClick()) return;
        // This call does not call requestVerify itself; the SMS request starts only from onEvent.
        CheckPicCode.getInstance().isAllowVerifyCode(this, tvGetCode);



    }


    /**
     * With no threadMode given, EventBus calls this on the thread that posted the event, and any
     * FlagEvent posted while registered triggers a send.
     */
    @Subscribe
    public void onEvent(FlagEvent event) {
        requestVerify();
    }

    private void requestVerify() {
        //创建倒计时，短信发送成功后开始
        mCountDownTimerUtils = new CountDownTimerUtils(tvGetCode, 90000, 1000);
        addSubscription(ApiFactory.getXynSingleton().LoginCode(mAccount, "", "2")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }

                    @Override
                    public void onSuccess(Object o) {
                        super.onSuccess(o);
                        MyToast.showMsg(SafeDetectActivity.this, "短信已发送");
                        // The countdown starts only here, so a failed or errored send leaves the
                        // button clickable for another try.
                        mCountDownTimerUtils.start();
                    }

                    @Override
                    public void onFail(String code, String message) {
                        super.onFail(code, message);
                        MyToast.showMsg(SafeDetectActivity.this, message);
                    }
                })

        );
    }

    //倒计时
    public class CountDownTimerUtils extends CountDownTimer {
        /**
         * The view whose text and clickability the countdown controls.
         */
        private TextView mTextView;

        public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            this.mTextView = textView;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Clickability is set false on every tick, so the button stays disabled for the whole
            // countdown.
            mTextView.setClickable(false);
            mTextView.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            // At the end the button gets a resend label and becomes clickable again.
            mTextView.setText("重发验证码");
            mTextView.setClickable(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Null if no SMS was ever requested; cancelling stops ticks from updating the view after
        // the activity is gone.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
    }


    @OnClick(R.id.tv_next)
    public void onNext() {
        if (CommonFunction.isFastClick()) return;
        verifyCode();
    }

    private void verifyCode() {
        // Only emptiness is checked here; whether the code is right is left to the server.
        if (TextUtils.isEmpty(etCode.getText())) {
            MyToast.showMsg(this, "请输入验证码");
            return;
        }
        showProgress("验证中");
        // The progress dialog is dismissed in both onError and onCompleted. On success the result
        // string goes straight to ModifyPwdActivity.open, and this screen finishes so Back skips
        // it.
        addSubscription(ApiFactory.getXynSingleton().CheckFindPassword(mAccount, etCode.getText().toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<String>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgress();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        dismissProgress();
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        ModifyPwdActivity.open(SafeDetectActivity.this, result);
                        finish();
                    }

                    @Override
                    public void onFail(String code, String message) {
                        super.onFail(code, message);
                        MyToast.showMsg(SafeDetectActivity.this, message);
                    }
                })
        );
    }

    public static void open(Activity context, String account) {
        Intent intent = new Intent(context, SafeDetectActivity.class);
        intent.putExtra(ACCOUNT, account);
        context.startActivity(intent);
    }

}
