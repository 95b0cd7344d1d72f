/*
 * Shows the account-balance screen with a title and a set-password row. Tapping the row, unless
 * isFastClick rejects the tap, opens VerifyChooseActivity with the argument 2. open lets another
 * activity start this screen.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.util.CommonFunction;

public class BalanceAccountActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.rl_set_password)
    RelativeLayout rl_set_password;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_balance_account);
        ButterKnife.bind(this);
        tv_top_title.setText("账户余额");
    }

    @OnClick({R.id.rl_set_password})
    public void OnClick() {
        if (CommonFunction.isFastClick()) return;
        // The 2 is passed to VerifyChooseActivity.open unchanged, and that method decides what it
        // means.
        VerifyChooseActivity.open(this,2);
    }

    public static void open(Activity activity) {
        Intent intent = new Intent(activity, BalanceAccountActivity.class);
        activity.startActivity(intent);
    }
}
