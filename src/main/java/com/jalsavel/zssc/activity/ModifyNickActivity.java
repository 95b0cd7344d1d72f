/*
 * Edits the user's nickname. The current name comes in through the "nickName" extra that open sets
 * and fills the input box. A tap on save trims the text and refuses an empty value. Otherwise it
 * sends the value for field "user_name" of the stored user id, then toasts and closes on success,
 * or toasts the server message and stays open on failure.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.model.base.SetUserInfo;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.MyToast;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改昵称: saves the new nickname as user_name through SetUserInfo; MyInfosActivity reloads it on
 * return.
 */
public class ModifyNickActivity extends BaseActivity {
    private EditText etNick;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_nick);
        ((TextView) findViewById(R.id.tv_top_title)).setText("修改昵称");
        findViewById(R.id.iv_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        etNick = findViewById(R.id.et_nick);
        // Fills the box with the current name. Without the extra the value is null and the box
        // starts empty.
        etNick.setText(getIntent().getStringExtra("nickName"));
        findViewById(R.id.tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming happens before the check, so "  Ann " is saved as "Ann" and a name of
                // only spaces counts as empty.
                save(etNick.getText().toString().trim());
            }
        });
    }

    private void save(String nick) {
        if (TextUtils.isEmpty(nick)) {
            MyToast.showMsg(this, "昵称不能为空");
            return;
        }
        // The field name and new value go with the user id in one SetUserInfo call; this screen
        // sends only the nickname field.
        addSubscription(ApiFactory.getXynSingleton().SetUserInfo(AppController.getmUserId(), "user_name", nick)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<SetUserInfo>() {
                    @Override
                    public void onSuccess(SetUserInfo setUserInfo) {
                        super.onSuccess(setUserInfo);
                        MyToast.showMsg(ModifyNickActivity.this, "修改成功");
                        // The screen closes only on success, so after a failure the typed name is
                        // still there to retry.
                        finish();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(ModifyNickActivity.this, msg);
                    }
                }));
    }

    public static void open(Activity activity, String nickName) {
        activity.startActivity(new Intent(activity, ModifyNickActivity.class).putExtra("nickName", nickName));
    }
}
