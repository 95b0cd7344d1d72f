/*
 * Shows a red envelope that the current user opens once. A tap on the text or on the envelope
 * image calls openRed. openRed disables tvOpen, asks the API for the envelope of the stored user
 * id, and on success shows the amount and leaves the button disabled. On a failure or an error it
 * turns tvOpen back on so the user can try again.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.model.base.RedEnvelopes;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.MyToast;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 拆红包 after registering: opening the envelope asks users/RedEnvelopes for the amount won.
 */
public class LuckyShakeActivity extends BaseActivity {
    private TextView tvRedNum;
    private TextView tvOpen;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_shake);
        ((TextView) findViewById(R.id.tv_top_title)).setText("拆红包");
        // Sets its own back listener, which replaces the one BaseActivity attached when the
        // content view was set; both just finish the screen.
        findViewById(R.id.iv_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvRedNum = findViewById(R.id.tv_red_num);
        tvOpen = findViewById(R.id.tv_open);
        View.OnClickListener open = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRed();
            }
        };
        tvOpen.setOnClickListener(open);
        // The image shares the same listener, so a tap on either view goes through the one enabled
        // check in openRed.
        findViewById(R.id.iv_red).setOnClickListener(open);
    }

    private void openRed() {
        // tvOpen's enabled state acts as the guard. It is false while a request is running and
        // stays false after a win, so a second tap, on either view, sends nothing.
        if (!tvOpen.isEnabled()) {
            return;
        }
        tvOpen.setEnabled(false);
        // Works on the io thread and calls back on the main thread, so the callbacks can change
        // views directly. The subscription is added to BaseActivity's set so it is cancelled when
        // the screen is destroyed.
        addSubscription(ApiFactory.getXynSingleton().RedEnvelopes(AppController.getmUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<RedEnvelopes>() {
                    @Override
                    public void onSuccess(RedEnvelopes data) {
                        super.onSuccess(data);
                        // The amount is appended to the text; a red_num of 5 shows as 恭喜获得红包 ¥5.
                        tvRedNum.setText("恭喜获得红包 ¥" + data.getRed_num());
                        tvOpen.setText("已领取");
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        tvOpen.setEnabled(true);
                        MyToast.showMsg(LuckyShakeActivity.this, msg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // An error, unlike onFail, shows no toast here; it only turns the button
                        // back on.
                        tvOpen.setEnabled(true);
                    }
                }));
    }

    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, LuckyShakeActivity.class));
    }
}
