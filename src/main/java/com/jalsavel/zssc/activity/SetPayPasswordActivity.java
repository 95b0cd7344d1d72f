/*
 * Collects a new payment password twice, checks it on the device, and sends it to the server for
 * the current user id. onViewClicked runs its checks in a fixed order and stops at the first
 * failure with a toast. It shows progress and starts the request only when every check passes. A
 * successful reply stores the password in AppController, opens SetSuccessActivity and closes this
 * screen. A failed reply keeps the screen open and toasts the server's message.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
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

public class SetPayPasswordActivity extends BaseActivity {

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
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_sure_pwd)
    EditText etSurePwd;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pay_password);
        // Binding has to follow setContentView so the views already exist; the generated binder
        // throws if a required view is missing from the layout.
        ButterKnife.bind(this);
        tvTopTitle.setText("设置支付密码");
    }

    @OnClick(R.id.tv_next)
    public void onViewClicked() {
        // Returns silently when CommonFunction.isFastClick reports true, so a quick second tap
        // does not start a second request.
        if (CommonFunction.isFastClick())
            return;
        if (TextUtils.isEmpty(etPwd.getText().toString())) {
            MyToast.showMsg(this, "请输入新密码");
            return;
        }
        // The format rule lives in CommonFunction.rexCheckPayPassword. The confirmation field is
        // checked only after the first field passes, so each tap shows at most one toast.
        if (!CommonFunction.rexCheckPayPassword(etPwd.getText().toString())) {
            MyToast.showMsg(this, "请输入六位数字");
            return;
        }
        if (TextUtils.isEmpty(etSurePwd.getText().toString())) {
            MyToast.showMsg(this, "请输入确认密码");
            return;
        }
        // Exact string comparison: "123456" against "123457" fails here and nothing is sent.
        if (!etPwd.getText().toString().equals(etSurePwd.getText().toString())) {
            MyToast.showMsg(this, "两次密码不一致");
            return;
        }
        showProgress("设置中");
        // subscribeOn runs the call on the io scheduler. observeOn delivers every callback on the
        // main thread, which the progress, toast and navigation calls need.
        addSubscription(ApiFactory.getXynSingleton().SetPayPassword(AppController.getmUserId(), etPwd.getText().toString())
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
                    public void onSuccess(String Msg) {
                        super.onSuccess(Msg);
                        dismissProgress();
                        // The field is read again when the reply arrives, so the stored value is
                        // whatever the field holds at that moment.
                        AppController.setPay_password(etPwd.getText().toString());
                        SetSuccessActivity.open(SetPayPasswordActivity.this);
                        finish();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        dismissProgress();
                        MyToast.showMsg(SetPayPasswordActivity.this, msg);
                    }
                }));
    }

    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, SetPayPasswordActivity.class));
    }
}
