/*
 * Sends a guest straight to login; for a signed-in user it builds the screen and loads the current
 * sign-in state once. A tap on the sign-in text disables it, sends the sign-in request, and on
 * success or a failure reply calls getSigninMessage again. That refresh's reply then sets the
 * final button text and enabled state.
 */
package com.jalsavel.zssc.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.model.base.Signin;
import com.jalsavel.zssc.model.base.SigninBean;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.MyToast;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 每日签到: shows the streak and golden beans (active/UserSignInInfo) and signs in once a day
 * (active/UserSignIn). A guest is sent to the login screen.
 */
public class SigninActivity extends BaseActivity {
    private TextView tvContinueDay;
    private TextView tvGoldenBeans;
    private TextView tvSignin;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A user id of "-1" is treated as a guest. finish plus return keeps the rest of onCreate
        // from running, so no layout is set and no request is sent.
        if (AppController.getmUserId().equals("-1")) {
            LoginActivity.open(this);
            finish();
            return;
        }
        setContentView(R.layout.activity_signin);
        ((TextView) findViewById(R.id.tv_top_title)).setText("签到");
        findViewById(R.id.iv_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvContinueDay = findViewById(R.id.tv_continue_day);
        tvGoldenBeans = findViewById(R.id.tv_golden_beans);
        tvSignin = findViewById(R.id.tv_signin);
        tvSignin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signin();
            }
        });
        getSigninMessage();
    }

    /**
     * subscribeOn runs the request on an io thread and observeOn delivers the reply on the main
     * thread, where the TextViews may be touched. An is_today value of 1 means signed today and
     * disables the button; any other value enables it.
     */
    private void getSigninMessage() {
        addSubscription(ApiFactory.getXynSingleton().signin_message(AppController.getmUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<SigninBean>() {
                    @Override
                    public void onSuccess(SigninBean data) {
                        super.onSuccess(data);
                        tvContinueDay.setText("已连续签到" + data.getContinue_day() + "天");
                        tvGoldenBeans.setText("金豆：" + data.getGolden_beans());
                        boolean signed = data.getIs_today() == 1;
                        tvSignin.setText(signed ? "今日已签到" : "签到");
                        tvSignin.setEnabled(!signed);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                    }
                }));
    }

    /**
     * Disabled before the request, so repeated taps cannot send a second sign-in while one is in
     * flight.
     */
    private void signin() {
        tvSignin.setEnabled(false);
        addSubscription(ApiFactory.getXynSingleton().signin(AppController.getmUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<Signin>() {
                    @Override
                    public void onSuccess(Signin data) {
                        super.onSuccess(data);
                        MyToast.showMsg(SigninActivity.this, "签到成功");
                        // Instead of changing the counts locally, this re-reads the server state,
                        // and that reply decides the streak, bean count and button state.
                        getSigninMessage();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(SigninActivity.this, msg);
                        getSigninMessage();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        tvSignin.setEnabled(true);
                    }
                }));
    }
}
