/*
 * Runs a phone-number change: the user enters a new number, requests an SMS code, enters it and
 * submits. A valid number on tv_get_code goes to CheckPicCode, and any FlagEvent received over
 * EventBus calls getSmsCode with the stored mTel. A successful send starts a 90-second countdown
 * on the code button. tv_next submits the number and code through SetPhone, and a state of "1"
 * opens SetSuccessActivity. The activity registers with EventBus in onCreate and unregisters, and
 * cancels the timer, in onDestroy.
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

import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.event.FlagEvent;
import com.jalsavel.zssc.model.MyResult;
import com.jalsavel.zssc.model.base.SetUserInfo;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CheckPicCode;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChangeTelActivity extends BaseActivity {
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
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_next)
    TextView tvNext;

    private CountDownTimerUtils mCountDownTimerUtils;
    /**
     * Number read when tv_get_code is clicked and used by onEvent for the SMS; ChageTel instead
     * reads etTel afresh.
     */
    private String mTel;
    /**
     * Code entered before submitting; it is only checked for emptiness here.
     */
    private String mSmsCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_tel);
        // Registered before any click so the FlagEvent can reach onEvent; paired with unregister
        // in onDestroy.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        tvTopTitle.setText("修改手机");
    }

    private void getSmsCode(String tel) {
        // A new 90000 ms timer ticking every 1000 ms is built for each request, but it only starts
        // once the server confirms the send.
        mCountDownTimerUtils = new CountDownTimerUtils(tvGetCode, 90000, 1000);
        // Passes the new number, AppController's stored number and "3"; the call runs on an io
        // thread and its callbacks arrive on the main thread.
        addSubscription(ApiFactory.getXynSingleton()
                .LoginCode(tel, AppController.getmTel(), "3")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<Object>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        super.onSuccess(data);
                        MyToast.showMsg(ChangeTelActivity.this, "短信已发送");
                        // Starting only here keeps the button usable when sending fails.
                        mCountDownTimerUtils.start();
                    }

                    @Override
                    public void onFail(String code, String message) {
                        super.onFail(code, message);
                        MyToast.showMsg(ChangeTelActivity.this, message);
                    }
                }));
    }

    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, ChangeTelActivity.class));
    }

    @OnClick({R.id.tv_get_code, R.id.tv_next})
    public void onViewClicked(View view) {
        // Taps judged too quick are ignored before any field is read.
        if (CommonFunction.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_get_code:
                mTel = etTel.getText().toString();
                // An invalid number does nothing and shows no message.
                if (CommonFunction.isMobile(mTel)) {
                    CheckPicCode.getInstance().isAllowVerifyCode(this, tvGetCode);
                }
                break;
            case R.id.tv_next:
                mSmsCode = etCode.getText().toString();
                // Only emptiness is checked locally; an empty field shows the toast and sends no
                // request.
                if (!TextUtils.isEmpty(mSmsCode)) {
                    ChageTel();
                } else {
                    MyToast.showMsg(this, "验证码不正确");
                }
                break;
        }

    }


    @Subscribe
    public void onEvent(FlagEvent ce) {
        getSmsCode(mTel);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The timer exists only after a code request, hence the null check; cancelling stops ticks
        // from updating a destroyed view.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
    }

    /**
     * Turns the code button into a countdown label: each tick disables it and shows the seconds
     * left, and onFinish restores the text and makes it clickable again.
     */
    public class CountDownTimerUtils extends CountDownTimer {

        private TextView mTextView;

        /**
         * @param tv                The TextView
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public CountDownTimerUtils(TextView tv, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            mTextView = tv;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTextView.setClickable(false);
            // Integer division floors the seconds, e.g. 89500 ms left shows 89s.
            mTextView.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            mTextView.setText("重发验证码");
            mTextView.setClickable(true);
        }
    }

    /**
     * 修改绑定手机
     */
    private void ChageTel() {
        // Sends the user id, the field name "phone", the number currently in etTel and the entered
        // SMS code.
        addSubscription(ApiFactory.getXynSingleton()
                .SetPhone(AppController.getmUserId(), "phone", etTel.getText().toString(), mSmsCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<SetUserInfo>() {
                    @Override
                    public void onSuccess(SetUserInfo data) {
                        super.onSuccess(data);
                        finish();
                    }

                    @Override
                    public void onFail(String code, String message) {
                        super.onFail(code, message);
                        // Shows the server's message and leaves the screen open so the user can
                        // try again.
                        MyToast.showMsg(ChangeTelActivity.this, message);
                    }

                    @Override
                    public void onNext(MyResult<SetUserInfo> setUserInfoMyResult) {
                        super.onNext(setUserInfoMyResult);
                        // On success onNext opens SetSuccessActivity before finishing.
                        if ("1".equals(setUserInfoMyResult.getState())) {
                            SetSuccessActivity.open(ChangeTelActivity.this);
                            finish();
                        }
                    }
                }));


    }

}
