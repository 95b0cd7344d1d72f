/*
 * Shows the logistics trace for one shipment. The tracking number and carrier arrive as intent
 * extras set by open and are shown in two header texts, and the tracking number is sent to
 * getExpressInfoByNo. The RecyclerView's adapter is built over checkTheLogistics, and the success
 * callback refills that same list in place before notifying the adapter, so the list instance must
 * not be replaced. initRecyclerView has to run before the request starts, because the callback
 * uses both the list and the adapter.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.adapter.RvExpressAdapter;
import com.jalsavel.zssc.model.MyResult;
import com.jalsavel.zssc.model.base.CheckTheLogistics;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.MyToast;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ExpressActivity extends BaseActivity {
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
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_domestic_carrier)
    TextView tvDomesticCarrier;
    @BindView(R.id.recyclerView_express_activity)
    RecyclerView recyclerViewExpressActivity;

    private RvExpressAdapter rvExpressAdapter;
    private List<CheckTheLogistics.DataBean> checkTheLogistics;
    /**
     * Kept as a field because getExpressInfoByNo reads it after onCreate has set it.
     */
    private String delivery_sn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express);
        // bind must follow setContentView, since the bound views are looked up in the content
        // layout.
        ButterKnife.bind(this);
        tvTopTitle.setText("查看物流");

        Intent intent = getIntent();
        // getStringExtra returns null when an extra is absent, and the string concatenations below
        // would then display the text "null".
        delivery_sn = intent.getStringExtra("delivery_sn");
        String delivery_company = intent.getStringExtra("delivery_company");
        Log.d("ExpressActivity", "onCreate: delivery_sn=" + delivery_sn);
        Log.d("ExpressActivity", "onCreate: delivery_company=" + delivery_company);


        //快递单号
        tvOrderSn.setText("快递单号：" + delivery_sn);
        //国内承运人
        tvDomesticCarrier.setText("国内承运人：" + delivery_company);

        initRecyclerView();
        getExpressInfoByNo();
    }

    //初始化Recyclerview
    private void initRecyclerView() {
        recyclerViewExpressActivity.setLayoutManager(new LinearLayoutManager(this));

        checkTheLogistics = new ArrayList<>();
        rvExpressAdapter = new RvExpressAdapter(this, checkTheLogistics);
        recyclerViewExpressActivity.setAdapter(rvExpressAdapter);
        rvExpressAdapter.notifyDataSetChanged();
    }

    //接口调用
    private void getExpressInfoByNo() {
        // The request is subscribed on the io scheduler and observed on the main thread, so
        // onSuccess and onFail can touch views and the adapter directly.
        Observable<MyResult<CheckTheLogistics>> observable = ApiFactory.getXynSingleton().getExpressInfoByNo(delivery_sn);
        addSubscription(observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<CheckTheLogistics>() {
                    @Override
                    public void onSuccess(CheckTheLogistics result) {
                        super.onSuccess(result);
                        getExpressInfo(result);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(ExpressActivity.this, msg);
                    }
                }));
    }

    /**
     * Replaces rather than appends: with 3 old rows and 5 new entries in result, clear then addAll
     * leaves exactly those 5 rows, so a repeated call shows only the latest trace.
     */
    private void getExpressInfo(CheckTheLogistics result) {
        checkTheLogistics.clear();
        List<CheckTheLogistics.DataBean> data = result.getData();
        checkTheLogistics.addAll(data);
        rvExpressAdapter.notifyDataSetChanged();
    }

    /**
     * The extra keys used here must match the ones onCreate reads, or the screen shows null
     * values.
     */
    public static void open(Activity activity, String delivery_sn, String delivery_company) {
        Intent intent = new Intent(activity, ExpressActivity.class);
        intent.putExtra("delivery_sn", delivery_sn);
        intent.putExtra("delivery_company", delivery_company);
        activity.startActivity(intent);
    }
}
