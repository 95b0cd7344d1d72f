/*
 * Changes the signed-in user's password from two input fields, checked locally before one
 * UpdatePassword request is sent with the user id from AppController. The request runs on an IO
 * thread and its callbacks on the main thread. Success opens ModifySuccessActivity and closes this
 * screen, while a server failure shows its message in a toast. The forget link opens
 * VerifyChooseActivity instead, and both buttons ignore taps that CommonFunction.isFastClick
 * flags.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetPasswordActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_repeat)
    EditText etPwdRepeat;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_forget)
    TextView tvForget;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_password);
        ButterKnife.bind(this);

        tvTopTitle.setText("修改密码");
    }

    private void setPwd() {
        // Checks run in field order and return at the first failure, so only one toast shows; an
        // empty first field is reported before the second is examined.
        if (TextUtils.isEmpty(etPwd.getText().toString())) {
            MyToast.showMsg(SetPasswordActivity.this, "请输入当前密码");
            return;
        }
        // Both fields must pass the same rexCheckPassword test and fail with the same format
        // toast.
        if (!CommonFunction.rexCheckPassword(etPwd.getText().toString())) {
            MyToast.showMsg(SetPasswordActivity.this, "密码格式不正确");
            return;
        }
        if (TextUtils.isEmpty(etPwdRepeat.getText().toString())) {
            MyToast.showMsg(SetPasswordActivity.this, "请输入新密码");
            return;
        }
        if (!CommonFunction.rexCheckPassword(etPwdRepeat.getText().toString())) {
            MyToast.showMsg(SetPasswordActivity.this, "密码格式不正确");
            return;
        }
        // The subscription is handed to BaseActivity's addSubscription rather than held in this
        // class.
        addSubscription(
                ApiFactory.getXynSingleton()
                        .UpdatePassword(AppController.getmUserId(), etPwd.getText().toString(), etPwdRepeat.getText().toString())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new MyObserver<mlxy.utils.T>() {
                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);
                            }

                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                // Progress is dismissed here, when the stream completes.
                                SetPasswordActivity.this.dismissProgress();
                            }

                            @Override
                            public void onSuccess(mlxy.utils.T result) {
                                super.onSuccess(result);
                                // Opens the success screen and then finishes, so back from it does
                                // not return to this form.
                                ModifySuccessActivity.open(SetPasswordActivity.this);
                                SetPasswordActivity.this.finish();
                            }

                            @Override
                            public void onFail(String errCode, String errMsg) {
                                super.onFail(errCode, errMsg);
                                // The message from MyObserver's onFail is shown to the user
                                // unchanged.
                                MyToast.showMsg(SetPasswordActivity.this, errMsg);
                            }
                        }));
    }

    @OnClick(R.id.tv_next)
    public void onNext() {
        // A flagged tap is dropped before any validation or request is made.
        if (CommonFunction.isFastClick())
            return;
        setPwd();
    }

    @OnClick(R.id.tv_forget)
    public void onForget() {
        if (CommonFunction.isFastClick())
            return;
        // This screen stays open while VerifyChooseActivity runs, unlike the success path.
        VerifyChooseActivity.open(this, 4);
    }

    /**
     * Static entry point that other screens call with their own activity as the context.
     */
    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, SetPasswordActivity.class));
    }
}
