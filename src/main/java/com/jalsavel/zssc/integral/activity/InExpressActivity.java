/*
 * Shows the logistics trace for one delivery number. open() is the entry point: it puts the number
 * and carrier name into the Intent. onCreate reads them back, writes them into the header,
 * prepares an empty RecyclerView, and only then asks the server for the trace. The list in
 * checkTheLogistics is shared with RvExpressAdapter. The success callback refills that same list
 * in place and notifies the adapter. A failure only shows the server's message as a toast.
 */
package com.jalsavel.zssc.integral.activity;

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
import com.jalsavel.zssc.activity.BaseActivity;
import com.jalsavel.zssc.adapter.RvExpressAdapter;
import com.jalsavel.zssc.model.base.CheckTheLogistics;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.MyToast;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述：查看物流
 */
public class InExpressActivity extends BaseActivity {

    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;        // 全局--- 返回键
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;        // 全局--- 标题
    @BindView(R.id.iv_right_tv_left)
    ImageView ivRightTvLeft;    // 全局--- 左标题图标
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;        // 全局--- 右边标题
    @BindView(R.id.iv_right_tv_right)
    ImageView ivRightTvRight;   // 全局--- 右边标题图标
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;       // 全局--- 右边图标

    private String delivery_sn;      // POST--- 快递单号
    /**
     * This is the same list instance that is handed to RvExpressAdapter in initRecyclerView. It
     * must be changed in place with clear and addAll, never reassigned, or the adapter keeps
     * drawing the old list.
     */
    private List<CheckTheLogistics.DataBean> checkTheLogistics;// 物流信息
    private RvExpressAdapter rvExpressAdapter;//物流的适配器  对应物流数据源
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_domestic_carrier)
    TextView tvDomesticCarrier;
    @BindView(R.id.recyclerView_express_activity)
    RecyclerView recyclerViewExpressActivity;

    /**
     * The order of steps matters here. Views are bound before any setText, and the list and
     * adapter exist before the request starts, because the request's callback writes into both.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express);
        ButterKnife.bind(this);
        tvTopTitle.setText("查看物流");
        Intent intent = getIntent();
        // If the Intent lacks this key, getStringExtra returns null. The string concatenation
        // below then shows the text "null", and null is also what gets sent to the server.
        delivery_sn = intent.getStringExtra("delivery_sn");   //由上个页面在intent中传过来的物流信息
        String delivery_company = intent.getStringExtra("delivery_company");   //由上个页面在intent中传过来的物流信息
        Log.d("ExpressActivity", "onCreate: delivery_sn=" + delivery_sn);
        Log.d("ExpressActivity", "onCreate: delivery_company=" + delivery_company);

        tvOrderSn.setText("快递单号：" + delivery_sn);
        tvDomesticCarrier.setText("国内承运人：" + delivery_company);
        // This must run before getExpressInfoByNo. Otherwise a fast response could reach
        // getExpressInfo while checkTheLogistics and rvExpressAdapter are still null.
        initRecyclerView();
        getExpressInfoByNo();
    }

    // - 初始化：RecyclerView
    private void initRecyclerView() {
        recyclerViewExpressActivity.setLayoutManager(new LinearLayoutManager(this)); //  1. 设置布局管理器
        checkTheLogistics = new ArrayList<>();   //  2. 设置数据源
        rvExpressAdapter = new RvExpressAdapter(this, checkTheLogistics);
        recyclerViewExpressActivity.setAdapter(rvExpressAdapter);                   //  3. 创建适配器
        rvExpressAdapter.notifyDataSetChanged();                                    //  4.适配器刷新数据
    }

    // - 接口-积分商城-根据物流单号获取物流信息
    private void getExpressInfoByNo() {
        // The network call runs on the io scheduler and its callbacks are delivered on the main
        // thread. That is required because both callbacks touch views: the adapter refresh and the
        // toast. The subscription is passed to addSubscription from BaseActivity.
        addSubscription(ApiFactory.getXynSingleton()
                .IngetExpressInfoByNo(delivery_sn)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<CheckTheLogistics>() {
                    @Override
                    public void onSuccess(CheckTheLogistics checkTheLogistics) {
                        super.onSuccess(checkTheLogistics);
                        // The response is handed on to getExpressInfo, which copies its DataBean
                        // entries into the list the adapter displays.
                        getExpressInfo(checkTheLogistics);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(InExpressActivity.this, msg);
                    }
                }));
    }




    // 获取物流信息后刷新数据源
    private void getExpressInfo(CheckTheLogistics checkTheLogistics) {
        // Clearing first means a repeated response replaces the rows instead of appending to them.
        // For example, a second reply with 3 entries leaves 3 rows, not the old count plus 3.
        this.checkTheLogistics.clear();
        List<CheckTheLogistics.DataBean> data = checkTheLogistics.getData();
        this.checkTheLogistics.addAll(data);
        rvExpressAdapter.notifyDataSetChanged();
    }


    /**
     * The key strings "delivery_sn" and "delivery_company" must match the ones read in onCreate.
     * The caller's Activity is used both as the Intent's context and to start the screen.
     */
    public static void open(Activity activity, String express, String deliveryCompany) {
        Intent intent = new Intent(activity, InExpressActivity.class);
        intent.putExtra("delivery_sn", express);
        intent.putExtra("delivery_company", deliveryCompany);
        activity.startActivity(intent);
    }
}
