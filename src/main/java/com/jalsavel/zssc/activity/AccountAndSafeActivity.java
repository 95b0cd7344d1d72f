/*
 * Shows the signed-in user's masked phone number and member id, both read from AppController, and
 * sends two rows into VerifyChooseActivity, each with its own integer code. ButterKnife.bind wires
 * the annotated fields and the two @OnClick handlers through AccountAndSafeActivity_ViewBinding,
 * so the views can only be used after bind runs in onCreate.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.util.CommonFunction;

public class AccountAndSafeActivity extends BaseActivity {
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
    @BindView(R.id.ll_modify_tel)
    LinearLayout llModifyTel;
    @BindView(R.id.tv_members_id)
    TextView tvMembersId;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.ll_login_pwd)
    LinearLayout llLoginPwd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_and_safe);
        // Must run after setContentView, because binding looks the ids up in the inflated layout;
        // touching any field before this gives a null.
        ButterKnife.bind(this);
        this.ivTopBack.setVisibility(View.VISIBLE);
        this.tvTopTitle.setText("账户与安全");
        tvTel.setText(CommonFunction.getHideTel(AppController.getmTel()));
        this.tvMembersId.setText(AppController.getmUid());
    }

    public static void open(Activity activity){
        activity.startActivity(new Intent(activity, AccountAndSafeActivity.class));
    }

    @OnClick(R.id.ll_modify_tel)
    public void onModifyTel() {
        // isFastClick guards both rows so a quick double tap does not open VerifyChooseActivity
        // twice; the bound click listeners also debounce on their own.
        if(CommonFunction.isFastClick())
            return;
        VerifyChooseActivity.open(AccountAndSafeActivity.this,1);
    }

    @OnClick(R.id.ll_login_pwd)
    public void onLoginPwd() {
        if(CommonFunction.isFastClick())
            return;
        AppController.getPassword();
        VerifyChooseActivity.open(this,4);
    }
}
