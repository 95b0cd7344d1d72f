/*
 * Shows one after-sale application. The id comes from the "apply_id" intent extra and is passed to
 * the getApply endpoint, and the result fills the amount, return, reason, time and status labels.
 * The request runs on an IO thread and its callbacks run on the main thread, so the labels are
 * updated on the thread where views may be touched.
 */
package com.jalsavel.zssc.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.adapter.AfterSalesDetailsAdapter;
import com.jalsavel.zssc.customview.NoScrollListView;
import com.jalsavel.zssc.model.base.getApply;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AfterSalesDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_return)
    TextView tvReturn;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.listView)
    NoScrollListView listView;
    private String apply_id;
    List<String> list = new ArrayList<>();
    AfterSalesDetailsAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sales_details);
        ButterKnife.bind(this);

        tvTopTitle.setVisibility(View.VISIBLE);
        tvTopTitle.setText("售后详情");

        // With no extra this is null; the null is logged and still sent to getData.
        apply_id = getIntent().getStringExtra("apply_id");
        Log.i("apply_id","" + apply_id);

        getData(apply_id);
    }

    private void getData(String apply_id){
        addSubscription(ApiFactory.getXynSingleton().getApply(apply_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<getApply>(){
                    @Override
                    public void onSuccess(getApply getApply) {
                        super.onSuccess(getApply);
                        // Amounts are shown as a ¥ prefix followed by the value as returned.
                        tvAmount.setText("¥"+getApply.getReturn_price());
                        tvReturn.setText("¥"+getApply.getReturn_price());
                        tvReason.setText(getApply.getReason());
                        // Appending "000" multiplies the timestamp by 1000 as text, e.g. 86400
                        // becomes "86400000", before stampToDate formats it.
                        tvTime.setText(CommonFunction.stampToDate(getApply.getLog_time()+"000"));
                        tvStatus.setText(getApply.getNode());
                    }

                    // Failures add nothing beyond MyObserver's own handling, so the labels keep
                    // their layout text.
                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        super.onFail(errorCode, errorMsg);

                    }
                }));
    }

}
