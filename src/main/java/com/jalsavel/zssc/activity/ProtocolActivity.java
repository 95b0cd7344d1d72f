/*
 * Shows the user agreement screen: the layout supplies the text, onCreate sets the title and the
 * back arrow closes the screen.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.jalsavel.zssc.R;

/**
 * 用户协议: shows the agreement text of the layout.
 */
public class ProtocolActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_protocol);
        ((TextView) findViewById(R.id.tv_top_title)).setText("用户协议");
        findViewById(R.id.iv_top_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Starts the screen from the given activity; no extras are needed, and a new instance starts
     * on every call.
     */
    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, ProtocolActivity.class));
    }
}
