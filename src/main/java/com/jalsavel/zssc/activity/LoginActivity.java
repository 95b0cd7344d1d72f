/*
 * Signs a user in with a name and password and stores the returned account details in
 * AppController. onCreate shows the back arrow, labels the right title action as register, and
 * reads type, which decides whether leaving opens MainActivity or just closes. onLogin runs local
 * checks in requestLogin and then sends the login request. On success the session is saved, a
 * LoginEvent is posted, a changed app version is reported through saveVersionName, and the screen
 * finishes.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonSyntaxException;
import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.event.LoginEvent;
import com.jalsavel.zssc.model.MyResult;
import com.jalsavel.zssc.model.base.Login;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.APKVersionCodeUtils;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;

import org.greenrobot.eventbus.EventBus;

import mlxy.utils.T;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity {
    /**
     * Launch mode from the "type" extra, 0 when absent; 1 makes both the back arrow and the back
     * key open MainActivity in mode 0 before finishing.
     */
    int type = 0;

    @BindView(R.id.et_username)
    EditText etUsername;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_eye)
    ImageView ivEye;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_login)
    TextView tvLogin;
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
    @BindView(R.id.ll_login_account)
    LinearLayout llLoginAccount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopRight.setText("注册");
        type = getIntent().getIntExtra("type", 0);
    }

    @OnClick(R.id.tv_forget_pwd)
    public void forgetPwd() {
        // Returns without acting when CommonFunction.isFastClick reports true; onRegister and
        // onLogin use the same guard.
        if (CommonFunction.isFastClick()) {
            return;
        }
        ForgetPwdActivity.open(this);
    }

    /**
     * Whether the password is currently shown as plain text; it starts false, matching the masked
     * field.
     */
    private boolean showPsd = false;

    @OnClick(R.id.iv_top_back)
    public void onBack() {
        if (type == 1) {

            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("mode", 0);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        // Unregisters this activity from the default EventBus before the base teardown runs.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of BACK is handled here; returning true consumes it, so the default
        // back handling does not also run.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (type == 1) {

                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("mode", 0);
                startActivity(intent);
                finish();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.tv_top_right)
    public void onRegister() {
        if (CommonFunction.isFastClick()) {
            return;
        }
        RegisterActivity.open(this, "");
    }

    @OnClick(R.id.tv_login)
    public void onLogin() {
        if (CommonFunction.isFastClick()) {
            return;
        }
        requestLogin();
    }

    /**
     * Checks run in order and stop at the first failure: empty username, empty password, then
     * CommonFunction.rexCheckPassword. A password that fails that check gets the wrong-credentials
     * message and no request is sent.
     */
    private void requestLogin() {
        if (TextUtils.isEmpty(etUsername.getText().toString())) {
            MyToast.showMsg(this, "请输入用户名");
            return;
        }
        if (TextUtils.isEmpty(etPwd.getText().toString())) {
            MyToast.showMsg(this, "请输入密码");
            return;
        }
        if (!CommonFunction.rexCheckPassword(etPwd.getText().toString())) {
            MyToast.showMsg(this, "账户名或密码错误，请重新输入");
            return;
        }

        // The progress dialog shown here is dismissed in onCompleted or onError.
        showProgress("登录中");
        addSubscription(ApiFactory.getXynSingleton().LoginDo(etUsername.getText().toString(), etPwd.getText().toString()).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(new MyObserver<Login>() {


            @Override
            public void onCompleted() {
                super.onCompleted();
                dismissProgress();
            }

            @Override
            public void onError(Throwable e) {
                // A JsonSyntaxException means the response body could not be parsed, and this code
                // reports it as wrong credentials; every other error is reported as a server
                // timeout.
                if (e instanceof JsonSyntaxException) {
                    MyToast.showMsg(LoginActivity.this, "用户名或密码错误");
                } else {
                    MyToast.showMsg(LoginActivity.this, "连接服务器超时");
                }
                dismissProgress();
                super.onError(e);
            }

            @Override
            public void onSuccess(Login login) {
                super.onSuccess(login);

                Log.d("qi_shuang", "onSuccess");

                // The account fields are copied into AppController and the login flag is set
                // before LoginEvent is posted, so the stored values are already in place when it
                // is posted.
                String user_id = login.getUser_id();
                int cartNum = login.getCartNum();
                String pay_password = login.getPay_password();
                String phone = login.getPhone();
                String uid = login.getUid();
                String loginPassword = login.getLoginPassword();

                AppController.setmUid(uid);
                AppController.setmTel(phone);
                AppController.setPay_password(pay_password);
                AppController.setCartNum(cartNum);
                AppController.setPassword(loginPassword);
                CommonFunction.setLogin(LoginActivity.this, user_id);


                EventBus.getDefault().post(new LoginEvent());

                String verName = APKVersionCodeUtils.getVerName(LoginActivity.this);

                if (!verName.equals(AppController.getVersion_name())) {
                    //用户登录的app版本不一样时，需调用接口，将用户和app版本保存
                    AppController.setVersion_name(verName);
                    // The stored name is updated before the request is sent, so a failed request
                    // is not repeated on the next login; "2.1" goes out as "Android 2.1".
                    saveVersionName("Android " + verName);
                }


                // Closes the login screen once the session is stored; type is not consulted here.
                finish();
            }

            @Override
            public void onFail(String code, String msg) {
                super.onFail(code, msg);
                // Shows the server's own failure message.
                MyToast.showMsg(LoginActivity.this, msg);
            }
        }));
    }

    /**
     * Sends the app version for the current user id, which is passed as both of the first two
     * arguments. Every callback is empty, so the outcome is ignored.
     */
    private void saveVersionName(String versionName) {

        addSubscription(
                ApiFactory.getXynSingleton().UpdateUsersVersion(AppController.getmUserId(),
                        AppController.getmUserId(),
                        versionName)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new Observer<MyResult<T>>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onNext(MyResult<T> myResult) {
                            }
                        })
        );
    }


    /**
     * Starts the screen without a type extra, so type stays 0 and back simply closes it.
     */
    public static void open(Activity from) {
        Intent intent = new Intent(from, LoginActivity.class);
        from.startActivity(intent);
    }

    @OnClick(R.id.iv_eye)
    public void onViewClicked() {
        // Toggles between masked and plain password text and swaps the eye icon to match; e.g. the
        // first tap shows the password and sets showPsd to true.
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
