/*
 * Shows a titled screen whose next-step button opens OrganizationDataActivity.
 */
package com.jalsavel.zssc.activity;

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
import com.jalsavel.zssc.util.CommonFunction;

public class BankCardDataActivity extends BaseActivity {

    @BindView(R.id.iv_top_back)
    ImageView iv_top_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_next_step)
    TextView tv_next_step;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_card_data);
        ButterKnife.bind(this);
        tv_top_title.setText("入职申请");
    }

    @OnClick(R.id.tv_next_step)
    public void OnClick(View v) {
        // Taps that isFastClick reports as too quick are ignored, so the next screen is not
        // started twice.
        if (CommonFunction.isFastClick()) {
            return;
        } else {

        // Only tv_next_step is bound to this handler, so the default branch is not reached through
        // the binding.
        switch (v.getId()){
            case R.id.tv_next_step:
                startActivity(new Intent(BankCardDataActivity.this, OrganizationDataActivity.class));
                break;
            default:
                break;
        }
        }


    }
}
