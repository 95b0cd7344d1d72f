/*
 * Shows the confirmation screen that follows setting the payment password. Its single action posts
 * a GoLoginEvent on the default EventBus and closes the screen; any registered subscriber is left
 * to react.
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
import com.jalsavel.zssc.event.GoLoginEvent;

import org.greenrobot.eventbus.EventBus;

public class SetSuccessActivity extends BaseActivity {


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

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_success);
        ButterKnife.bind(this);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("设置成功");
    }

    @OnClick(R.id.tv_go_login)
    public void onGoLogin() {
        // The event is posted before finish; this screen neither waits for nor checks any response
        // from subscribers.
        EventBus.getDefault().post(new GoLoginEvent());
        finish();
    }

    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, SetSuccessActivity.class));
    }
}
