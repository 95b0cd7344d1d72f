/*
 * Starts password recovery. The user enters a login name and taps next, which sends it to
 * FindPassword unless CommonFunction.isFastClick reports true. On success the activity closes
 * itself and opens VerifyChooseActivity with type 4 and the server's result as the phone extra. On
 * failure the server message is shown as a toast.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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
import com.jalsavel.zssc.model.MyResult;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPwdActivity extends BaseActivity {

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
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.tv_next)
    TextView tvNext;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_pwd);
        ButterKnife.bind(this);
        // The back arrow is made visible explicitly for this screen.
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("找回密码");

    }

    private void requestVerify() {
        // isEmpty does not trim, so a name made only of spaces passes this check and is sent.
        if (TextUtils.isEmpty(etAccount.getText().toString())) {
            MyToast.showMsg(this, "请输入登录名");
            return;
        }
        Observable<MyResult<String>> observable = ApiFactory.getXynSingleton().FindPassword(etAccount.getText().toString());

        addSubscription(observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<String>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(String result) {
                        super.onSuccess(result);
                        // finish is called before startActivity, and both run in this callback, so
                        // going back from the next screen does not return here.
                        ForgetPwdActivity.this.finish();
                        startActivity(new Intent(ForgetPwdActivity.this, VerifyChooseActivity.class)
                                .putExtra("type", 4).putExtra("phone", result));
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(ForgetPwdActivity.this, msg);
                    }
                }));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @OnClick(R.id.tv_next)
    public void onNext() {
        // Taps that isFastClick reports as too fast are dropped before any validation or request.
        if (CommonFunction.isFastClick()) {
            return;
        }
        requestVerify();
    }

    /**
     * Launches the screen without extras; nothing is passed in.
     */
    public static void open(Activity fromActivity) {
        Intent intent = new Intent(fromActivity, ForgetPwdActivity.class);
        fromActivity.startActivity(intent);
    }
}
