package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

/**
 * 修改成功: the SetSuccessActivity page after a login-password change; its button opens the login
 * screen for the new password.
 */
public class ModifySuccessActivity extends SetSuccessActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tvTopTitle.setText("修改成功");
    }

    @Override
    public void onGoLogin() {
        LoginActivity.open(this);
        finish();
    }

    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, ModifySuccessActivity.class));
    }
}
