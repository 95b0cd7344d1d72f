/*
 * Runs SMS verification for the logged-in user's stored phone, then opens the screen chosen by the
 * int type from the intent. Tapping the get-code text goes through CheckPicCode. A FlagEvent later
 * delivered on the default EventBus calls getSmsCode, which requests the SMS and, on success,
 * starts a 90-second countdown that disables the text. Tapping next sends the typed code and the
 * same phone to CheckFindPassword; on success it opens the page for the type and finishes. The
 * activity stays registered on EventBus from onCreate until onDestroy, which also cancels the
 * countdown.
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
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CheckPicCode;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VerifyCodeActivity extends BaseActivity {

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
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    private int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_code);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("安全验证");

        // The number is masked by CommonFunction.getHideTel only for display; the requests still
        // use the full stored number.
        String tel = AppController.getmTel();
        String hideTel = CommonFunction.getHideTel(tel);
        tvPhone.setText("请输入" + hideTel + "收到的短信验证码");
        // Defaults to 0, which matches no case in onViewClicked.
        type = getIntent().getIntExtra("type", 0);
        tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The code is not requested here directly; the send happens only when a FlagEvent
                // later reaches onEvent.
                CheckPicCode.getInstance().isAllowVerifyCode(VerifyCodeActivity.this, tvGetCode);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the register in onCreate, so no FlagEvent reaches the activity after it
        // is destroyed.
        EventBus.getDefault().unregister(this);
        // The timer is still null if no FlagEvent ever arrived, hence the check.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
        }
    }

    @Subscribe
    public void onEvent(FlagEvent flagEvent) {
        getSmsCode();
    }

    //CountDownTimer
    private CountDownTimerUtils mCountDownTimerUtils;

    /**
     * 获取短信
     */
    private void getSmsCode() {
        // The timer is created before the request but started only in onSuccess, so a failed send
        // leaves the text clickable with its old label.
        mCountDownTimerUtils = new CountDownTimerUtils(tvGetCode, 90000, 1000);
        // The request runs on the io scheduler and its results come back on the main thread, which
        // the toast and the timer start need; addSubscription keeps the subscription with the
        // activity.
        addSubscription(ApiFactory.getXynSingleton().LoginCode(AppController.getmTel(), "", "3")
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new MyObserver<Object>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                }

                @Override
                public void onSuccess(Object o) {
                    super.onSuccess(o);
                    MyToast.showMsg(VerifyCodeActivity.this, "短信已发送");
                    mCountDownTimerUtils.start();
                }

                @Override
                public void onFail(String code, String msg) {
                    super.onFail(code, msg);
                    MyToast.showMsg(VerifyCodeActivity.this, msg);
                }
            }));
    }

    public static void open(Activity activity, int type) {
        Intent intent = new Intent(activity, VerifyCodeActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // Returns at once when CommonFunction.isFastClick reports true, so quick double taps send
        // only one check.
        if (CommonFunction.isFastClick()) return;
        // An empty field stops here with a toast, and no request is made.
        if (TextUtils.isEmpty(etCode.getText())) {
            MyToast.showMsg(this, "请输入验证码");
            return;
        }
        addSubscription(ApiFactory.getXynSingleton().CheckFindPassword(AppController.getmTel(), etCode.getText().toString())
            .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new MyObserver<String>() {
                @Override
                public void onSuccess(String result) {
                    super.onSuccess(result);
                    // Values 1 to 4 each open one follow-up screen; any other value opens nothing,
                    // yet the activity still finishes below.
                    switch (type) {
                        case 1:
                            //换手机号
                            ChangeTelActivity.open(VerifyCodeActivity.this);

                            break;
                        case 2:
                            //设置支付密码
                            SetPayPasswordActivity.open(VerifyCodeActivity.this);

                            break;
                        case 3:
                            //修改登录密码
                            ModifyPwdActivity.open(VerifyCodeActivity.this, AppController.getmUserId());

                            break;
                        case 4:
                            //设置登录密码
                            SetPasswordActivity.open(VerifyCodeActivity.this);

                            break;
                    }
                    // Finishing after the start removes this screen from the back stack, so
                    // pressing back on the next page does not return here.
                    finish();
                }

                @Override
                public void onFail(String code, String msg) {
                    super.onFail(code, msg);
                    MyToast.showMsg(VerifyCodeActivity.this, msg);
                }
            }));
    }

    /**
     * Counts down on a TextView: while it runs the view is not clickable and shows the remaining
     * seconds, and when it ends the view shows a resend label and becomes clickable again.
     */
    public static class CountDownTimerUtils extends CountDownTimer {
        private TextView mTextView;

        public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
            mTextView = textView;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            mTextView.setClickable(false);
            // Integer division truncates, so 45500 ms left shows 45s; with 90000 and 1000 the
            // label counts down from about 90.
            mTextView.setText("重新发送(" + millisUntilFinished / 1000 + "s)");
        }

        @Override
        public void onFinish() {
            mTextView.setText("重发验证码");
            mTextView.setClickable(true);
        }
    }

}
