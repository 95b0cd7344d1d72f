/*
 * Sets a new login password for the user id passed in by open. On a tap of the sure button it
 * checks the password with CommonFunction and checks that the confirm box matches exactly. Only
 * then does it call SetPassword. On success it opens ModifySuccessActivity and closes itself; on
 * failure it toasts the server message and stays open.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 设置新密码 after the SMS check: sets the login password of the given user (login/SetPassword),
 * then shows ModifySuccessActivity.
 */
public class ModifyPwdActivity extends BaseActivity {
    private String user_id;
    private EditText etPwd;
    private EditText etConfirmPwd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_pwd);
        // The id is taken from the "user_id" extra set by open and is sent unchanged with the new
        // password.
        user_id = getIntent().getStringExtra("user_id");
        ((TextView) findViewById(R.id.tv_top_title)).setText("设置新密码");
        findViewById(R.id.iv_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etPwd = findViewById(R.id.et_pwd);
        etConfirmPwd = findViewById(R.id.et_confirm_pwd);
        findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSure();
            }
        });
    }

    private void onSure() {
        String pwd = etPwd.getText().toString();
        // The rule itself lives in CommonFunction.rexCheckPassword; the toast only tells the user
        // the rule, and nothing is sent when the check fails.
        if (!CommonFunction.rexCheckPassword(pwd)) {
            MyToast.showMsg(this, "密码为6-20位，不能全为数字、字母或符号");
            return;
        }
        // The two boxes are compared as typed with no trimming, so "abc123" and "abc123 " count as
        // different.
        if (!pwd.equals(etConfirmPwd.getText().toString())) {
            MyToast.showMsg(this, "两次输入的密码不一致");
            return;
        }
        // The String result is not used; reaching onSuccess is enough to move on.
        addSubscription(ApiFactory.getXynSingleton().SetPassword(user_id, pwd)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<String>() {
                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // The success page is started before this screen finishes, so the user
                        // lands on it instead of on the screen underneath.
                        ModifySuccessActivity.open(ModifyPwdActivity.this);
                        finish();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(ModifyPwdActivity.this, msg);
                    }
                }));
    }

    public static void open(Activity activity, String user_id) {
        activity.startActivity(new Intent(activity, ModifyPwdActivity.class).putExtra("user_id", user_id));
    }
}
