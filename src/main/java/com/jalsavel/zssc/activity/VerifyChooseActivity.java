/*
 * Shows the account-and-security verification choice screen and sends the user on to a phone
 * check. open puts an int type in the intent and onCreate reads it back. onVerifyTel then either
 * hands a phone extra to SafeDetectActivity or forwards the type to VerifyCodeActivity. A service
 * text opens the Unicorn customer-service screen.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsavel.zssc.R;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

public class VerifyChooseActivity extends BaseActivity {

    /**
     * The mode handed on to VerifyCodeActivity; it is 0 when the starting intent has no "type"
     * extra.
     */
    private int type;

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
    @BindView(R.id.tv_service)
    TextView tv_service;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_choose);
        // ButterKnife.bind must follow setContentView, because it looks the bound views up in the
        // layout just set.
        ButterKnife.bind(this);

        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("账户与安全");
        type = getIntent().getIntExtra("type", 0);
        tv_service.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The consult source is built with an empty first argument and a fixed label, and
                // it is rebuilt on every tap.
                ConsultSource source = new ConsultSource("", "店铺", "custom information string");
                Unicorn.openServiceActivity(VerifyChooseActivity.this, "客服", source);
            }
        });
    }


    /**
     * Only "type" is set here; a caller that needs the SafeDetectActivity path must add a "phone"
     * extra itself.
     */
    public static void open(Activity activity, int type) {
        Intent intent = new Intent(activity, VerifyChooseActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @OnClick(R.id.rl_verify_tel)
    public void onVerifyTel() {
        // 找回密码 (ForgetPwdActivity) hands on the account's phone; the logged-in user's own phone
        // is checked by VerifyCodeActivity
        String phone = getIntent().getStringExtra("phone");
        // A null phone, which is what open alone produces, takes the VerifyCodeActivity branch
        // with the stored type.
        if (phone != null) {
            SafeDetectActivity.open(this, phone);
        } else {
            VerifyCodeActivity.open(this, type);
        }
    }
}
