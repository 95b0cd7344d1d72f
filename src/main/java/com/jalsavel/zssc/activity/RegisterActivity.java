/*
 * Registers a new account by checking a phone number and two password entries on the device, then
 * sending them through ApiFactory's login call with type "1". On success it stores the returned
 * account data in AppController, posts a RegisterEvent on the default EventBus and closes. The
 * register button is disabled on each tap and turned back on at every early validation exit and in
 * onError and onCompleted, so one enabled tap starts at most one request. The eye icon switches
 * the first password field between masked and plain text, and the top-right text returns to the
 * previous screen. Callers start it through open, which passes an optional phone number to fill
 * in.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.event.RegisterEvent;
import com.jalsavel.zssc.model.base.Login;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;
import com.jalsavel.zssc.view.PopupSmsCodeDialog;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterActivity extends BaseActivity {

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
    @BindView(R.id.ll_login_tel)
    LinearLayout llLoginTel;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_again)
    EditText etPwdAgain;
    @BindView(R.id.iv_eye)
    ImageView ivEye;

    private PopupSmsCodeDialog popupDialog;

    /**
     * Tracks whether etPwd is currently shown as plain text; it starts false, so the first tap on
     * the eye shows the password, and onViewClicked keeps it in step with the icon.
     */
    private boolean showPsd = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding has to come after setContentView so the @BindView fields resolve against the
        // inflated layout; every view use below depends on it.
        ButterKnife.bind(this);

        // 顶部标题
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("注册");
        tvTopRight.setText("登录");

        // setFlags replaces all of the paint's flags with the underline flag alone, which also
        // clears anti-aliasing, so the next line turns it back on.
        tvProtocol.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvProtocol.getPaint().setAntiAlias(true);

        // 预填传入的手机号
        String tel = getIntent().getStringExtra("tel");
        // TextUtils.isEmpty covers both a missing extra (null) and an empty one, so nothing is
        // filled in then; otherwise the cursor is moved to the end of the number.
        if (!TextUtils.isEmpty(tel)) {
            etTel.setText(tel);
            etTel.setSelection(tel.length());
        }

    }

    @OnClick(R.id.tv_protocol)
    public void onProtocol() {
        // CommonFunction.isFastClick decides when a tap comes too soon after the last one, and
        // such taps return without opening the protocol screen.
        if (CommonFunction.isFastClick()) return;
        ProtocolActivity.open(this);
    }

    @OnClick(R.id.tv_register)
    public void onRegister() {
        // Disabling first blocks repeat taps during validation and while the request runs;
        // requestRegister turns it back on at each validation failure and in onError and
        // onCompleted.
        tvRegister.setEnabled(false);
        requestRegister();
    }

    /**
     * Checks run in a fixed order: phone not empty, phone format, password format, then matching
     * confirmation. The first failure shows a toast and returns before any network call.
     */
    private void requestRegister() {
        Log.d("注册页面信息", "手机号： " + etTel.getText().toString());
        if (TextUtils.isEmpty(etTel.getText())) {
            MyToast.showMsg(this, "请输入手机号");
            tvRegister.setEnabled(true);
            return;
        }
        if (!CommonFunction.isMobile(etTel.getText().toString())) {
            MyToast.showMsg(this, "请输入正确的手机号");
            tvRegister.setEnabled(true);
            return;
        }
        if (!CommonFunction.rexCheckPassword(etPwd.getText().toString())) {
            MyToast.showMsg(this, "密码格式不正确");
            tvRegister.setEnabled(true);
            return;
        }
        // On a mismatch both password fields are cleared, so the user types both again rather than
        // only the confirmation.
        if (!etPwdAgain.getText().toString().equals(etPwd.getText().toString())) {
            MyToast.showMsg(this, "两次输入的密码不相同");
            etPwd.setText("");
            etPwdAgain.setText("");
            tvRegister.setEnabled(true);
            return;
        }
        showProgress("注册中");
        Log.d("注册页面信息11", "etTel.getText().toString()： " + etTel.getText().toString() + "API_TYPE_REGISTER：" + "1");
        // The request is subscribed on the io scheduler and its callbacks run on the main thread,
        // which is what lets them touch views; the subscription is handed to BaseActivity's
        // addSubscription.
        addSubscription(ApiFactory.getXynSingleton()
                .login(etTel.getText().toString(), "1", etPwd.getText().toString())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<Login>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgress();
                        tvRegister.setEnabled(true);
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // The progress dialog is dismissed and the button re-enabled here after
                        // the stream completes, and in onError when it fails.
                        dismissProgress();
                        tvRegister.setEnabled(true);
                        Log.d("注册页面信息", "onCompleted：");
                    }

                    @Override
                    public void onSuccess(Login login) {
                        super.onSuccess(login);
                        Log.d("注册页面信息", "onSuccess：");
                        // Records the login through CommonFunction.setLogin using user_id, then
                        // copies uid, phone, pay password, cart count and login password into
                        // AppController's static setters before notifying listeners.
                        CommonFunction.setLogin(RegisterActivity.this, login.getUser_id());
                        int cartNum = login.getCartNum();
                        String pay_password = login.getPay_password();
                        String phone = login.getPhone();
                        AppController.setmUid(login.getUid());
                        AppController.setmTel(phone);
                        AppController.setPay_password(pay_password);
                        AppController.setCartNum(cartNum);
                        AppController.setPassword(login.getLoginPassword());
                        // The event is posted before finish, so subscribers hear of the
                        // registration while this screen closes.
                        EventBus.getDefault().post(new RegisterEvent());
                        RegisterActivity.this.finish();
                    }

                    @Override
                    public void onFail(String code, String message) {
                        super.onFail(code, message);
                        Log.d("注册页面信息", "onFail：");
                        // Only the server's message is shown; the code argument is not used here.
                        MyToast.showMsg(RegisterActivity.this, message);
                    }
                })
        );
    }

    @OnClick(R.id.tv_top_right)
    public void onLogin() {
        // Returning to login just finishes this screen; no new activity is started.
        if (CommonFunction.isFastClick()) return;
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * tel may be null, in which case onCreate leaves the phone field empty.
     */
    public static void open(Activity context, String tel) {
        Intent intent = new Intent(context, RegisterActivity.class);
        intent.putExtra("tel", tel);
        context.startActivity(intent);
    }

    @OnClick(R.id.iv_eye)
    public void onViewClicked() {
        // Each tap toggles etPwd alone between PasswordTransformationMethod (masked) and
        // HideReturnsTransformationMethod (plain text); etPwdAgain keeps its own masking.
        if (showPsd) {
            ivEye.setImageResource(R.mipmap.close_eye);
            etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            showPsd = false;
        } else {
            ivEye.setImageResource(R.mipmap.eye_open);
            etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            showPsd = true;
        }

    }

}
