/*
 * Shows who referred the current user and lets them bind a referrer by employee number and name.
 * onCreate wires the views and calls getParentUser. submit checks both inputs and sends
 * CheckParentUser; after a successful bind it calls getParentUser again to refresh the shown
 * referrer. Requests run on the IO scheduler, and their results are handled on the main thread.
 */
package com.jalsavel.zssc.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.model.base.CheckParentUser;
import com.jalsavel.zssc.model.base.GetParentUser;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.MyToast;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 推荐人: shows the current user's referrer (users/GetParentUser) and binds one by the referrer's
 * employee number and name (users/CheckParentUser).
 */
public class ReferrerDataActivity extends BaseActivity {
    private TextView tvReferrer;
    private EditText etEmployeeNumber;
    private EditText etEmployeeName;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_referrer_data);
        ((TextView) findViewById(R.id.tv_top_title)).setText("推荐人");
        findViewById(R.id.iv_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvReferrer = findViewById(R.id.tv_referrer);
        etEmployeeNumber = findViewById(R.id.et_employee_number);
        etEmployeeName = findViewById(R.id.et_employee_name);
        findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // Runs on every creation, so the referrer line is reloaded each time the screen is
        // created.
        getParentUser();
    }

    private void getParentUser() {
        addSubscription(ApiFactory.getXynSingleton().GetParentUser(AppController.getmUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<GetParentUser>() {
                    @Override
                    public void onSuccess(GetParentUser data) {
                        super.onSuccess(data);
                        // A null result or an empty user name counts as having no referrer.
                        // Otherwise the name and phone are shown, separated by two spaces, for
                        // example "推荐人：name  phone".
                        if (data != null && !TextUtils.isEmpty(data.getUser_name())) {
                            tvReferrer.setText("推荐人：" + data.getUser_name() + "  " + data.getPhone());
                        } else {
                            tvReferrer.setText("暂无推荐人");
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        // A failed lookup shows the same "no referrer" text instead of an error.
                        tvReferrer.setText("暂无推荐人");
                    }
                }));
    }

    private void submit() {
        String number = etEmployeeNumber.getText().toString().trim();
        String name = etEmployeeName.getText().toString().trim();
        // Both fields are trimmed, so blank or whitespace-only input shows the prompt and no
        // request is sent.
        if (TextUtils.isEmpty(number) || TextUtils.isEmpty(name)) {
            MyToast.showMsg(this, "请填写推荐人工号和姓名");
            return;
        }
        addSubscription(ApiFactory.getXynSingleton().CheckParentUser(AppController.getmUserId(), number, name)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<CheckParentUser>() {
                    @Override
                    public void onSuccess(CheckParentUser data) {
                        super.onSuccess(data);
                        MyToast.showMsg(ReferrerDataActivity.this, "绑定成功");
                        // Fetches the referrer again so the top line shows the newly bound user.
                        getParentUser();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        // The server's message is shown as the reason the binding failed, and the
                        // fields keep their input for another try.
                        MyToast.showMsg(ReferrerDataActivity.this, msg);
                    }
                }));
    }
}
