/*
 * Shows the screen that follows a paid order. It reads the amount and payment type from the
 * launching Intent and may send one rebate request on a background thread, depending on which
 * extras are present. Below that, a grid of recommended goods loads page by page: onLoadMore
 * advances pageNum, getRecommendGoodList fetches that page through Rx, and initRecommend appends
 * it to list and stores the server's total. The back key, the top back icon and the home button
 * each start MainActivity and finish this screen.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.adapter.RecommendAdapter;
import com.jalsavel.zssc.customview.NonScrollGridView;
import com.jalsavel.zssc.model.HomeRecommend;
import com.jalsavel.zssc.model.base.RecommendGoodsBean;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PaySuccessActivity extends BaseActivity {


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
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_pay_money)
    TextView tvPayMoney;
    @BindView(R.id.tv_view_order)
    TextView tvViewOrder;
    @BindView(R.id.tv_back_home)
    TextView tvBackHome;
    @BindView(R.id.gridView)
    NonScrollGridView gridView;
    @BindView(R.id.xrefreshView)
    XRefreshView xrefreshView;
    /**
     * order_sn, yHma and sh_uid come from extras that only open2 sets. When the screen is started
     * with open they stay null, so no rebate request is made.
     */
    String order_sn;
    String yHma;
    String sh_uid;
    /**
     * pageNum starts at 1 and only onLoadMore raises it. A failed load rolls it back so the same
     * page is asked for again. pageSize is sent with every request.
     */
    int pageNum = 1;
    int pageSize = 10;
    /**
     * list collects every page received so far. Grid item clicks index into it, so its order must
     * match the adapter's data.
     */
    ArrayList<RecommendGoodsBean> list = new ArrayList<>();
    private RecommendAdapter recommendAdapter;
    /**
     * total is the server's count of all recommended goods. Each response overwrites it, and
     * onLoadMore compares it with list.size() to decide whether more pages exist.
     */
    private int total;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        // The views must be bound here, before tvTopTitle and the other fields below are used.
        ButterKnife.bind(this);
        tvTopTitle.setText("订单支付成功");
        Intent intent = getIntent();
        String actualPrice = intent.getStringExtra("actualPrice");
        order_sn=intent.getStringExtra("order_sn");
        yHma=intent.getStringExtra("goods_juan");
        sh_uid=intent.getStringExtra("sh_userid");

        // Branch choice: with both goods_juan and sh_userid, rankRebate is called. With goods_juan
        // alone, rebate is called. Without goods_juan, neither is called.
        if(!TextUtils.isEmpty(yHma)){
            if(!TextUtils.isEmpty(sh_uid)){
                submitDataByDoGet();

            }else{
                try {
                    Log.d("654456","str:"+yHma);
                    // Everything from the first "ZSSC" onward is dropped before sending, so
                    // "AB12ZSSC7" becomes "AB12". A value without the marker is sent unchanged.
                    if (yHma.indexOf("ZSSC")!=-1){
                        yHma=yHma.substring(0,yHma.indexOf("ZSSC"));
                    }

                    submitDataByDoPost();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

        }

        // actualPrice must be present and numeric, because Double.parseDouble throws on null or
        // non-numeric text and onCreate would fail. The figure shown after the ¥ sign comes from
        // CommonFunction.roundByScale(v, 2).
        double v = Double.parseDouble(actualPrice);
        CommonFunction.roundByScale(v, 2);

        tvPayMoney.setText("¥" + CommonFunction.roundByScale(v, 2));
        String mPay_type = intent.getStringExtra("mPay_type");

        // mPay_type must not be null, because a switch on a null String throws
        // NullPointerException. Any code other than 1–4 leaves tvPayType with its layout text.
        switch (mPay_type) {//1.微信支付，2.支付宝支付，3.余额支付，4.积分支付
            case "1":
                tvPayType.setText("微信支付");
                break;

            case "2":
                tvPayType.setText("支付宝支付");
                break;

            case "3":
                tvPayType.setText("余额支付");
                break;

            case "4":
                tvPayType.setText("积分支付");
                break;
        }

        //获取推荐商品
        getRecommendGoodList();
        //刷新控件
        xrefreshView.setPullRefreshEnable(false);//关闭下拉刷新
        xrefreshView.setPullLoadEnable(true);//设置可加载更多
        xrefreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {

            @Override
            public void onLoadMore(boolean isSilence) {
                // Example with total 25 and pageSize 10: after pages 1–3 the list holds 25 items,
                // so the next pull shows the toast instead of asking for page 4.
                if (total == list.size()) {
                    MyToast.showMsg(PaySuccessActivity.this, "没有更多了");
                } else {
                    pageNum++;
                    getRecommendGoodList();
                }

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }

            @Override
            public void onRefresh(boolean s) {

            }

            @Override
            public void onRefresh() {

            }

            @Override
            public void onRelease(float direction) {

            }
        });
    }

    /**
     * Calls profit/rankRebate with sh_uid and order_sn on a new thread, because OkHttp's execute()
     * blocks the calling thread. The result is only logged and never reaches the UI. Exceptions
     * are caught and printed, so the user sees nothing when the call fails.
     */
    public void submitDataByDoGet(){

        //如果不用开启线程,就会主线程访问网络,所以我要开启子线程请求网络
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient okHttpClient = new OkHttpClient();
                    final Request request = new Request.Builder()
                            .url(ApiFactory.baseUrl() + "profit/rankRebate?"+"user_id="+sh_uid+"&order_sn="+order_sn)//地址
                            .build();

                    Response response= okHttpClient.newCall(request).execute();
                    Log.d("kwwl","http://shop.example/profit/rankRebate?"+"user_id="+sh_uid+"&order_sn="+order_sn);
                    if (response.isSuccessful()) {

                        Log.d("kwwl","response.code()=="+response.code());
                        Log.d("kwwl","response.message()=="+response.message());
                        // string() reads the whole body and closes it, so a successful response
                        // needs no separate close.
                        Log.d("kwwl","res=="+response.body().string());
                        Log.d("kwwl","http://shop.example/profit/rankRebate?"+"user_id="+sh_uid+"&order_sn="+order_sn);


                    }else {
                        Log.d("kwwl","wrong");
                        // Closing releases the connection of an unsuccessful response, whose body
                        // is never read.
                        response.close();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }

    /**
     * Works like submitDataByDoGet but calls profit/rebate, passing the trimmed yHma as base
     * together with order_sn. The request is built without a body.
     */
    public void submitDataByDoPost(){

        //如果不用开启线程,就会主线程访问网络,所以我要开启子线程请求网络
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    OkHttpClient okHttpClient = new OkHttpClient();
                    final Request request = new Request.Builder()
                            .url(ApiFactory.baseUrl() + "profit/rebate?"+"base="+yHma+"&order_sn="+order_sn)//地址
                            .build();
                    Response response= okHttpClient.newCall(request).execute();
                    Log.d("kwwwl","http://shop.example/profit/rebate?"+"base="+sh_uid+"&order_sn="+order_sn);
                    if (response.isSuccessful()) {
                        Log.d("kwwwl","response.code()=="+response.code());
                        Log.d("kwwwl","response.message()=="+response.message());
                        Log.d("kwwwl","res=="+response.body().string());
                        Log.d("kwwwl","http://shop.example/profit/rebate?"+"base="+sh_uid+"&order_sn="+order_sn);

                    }else {
                        Log.d("kwwwl","wrong");
                        response.close();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }).start();
    }



    /**
     * open passes only the price and payment type, so onCreate skips both rebate requests. open2
     * also passes goods_juan, order_sn and sh_userid, which enable them.
     */
    public static void open(Activity context, String actualPrice, String mPay_type) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("actualPrice", actualPrice);
        intent.putExtra("mPay_type", mPay_type);
        context.startActivity(intent);

    }

    public static void open2(Activity context, String actualPrice, String mPay_type, String goods_juan, String order_sn,String sh_userid) {
        Intent intent = new Intent(context, PaySuccessActivity.class);
        intent.putExtra("actualPrice", actualPrice);
        intent.putExtra("mPay_type", mPay_type);
        intent.putExtra("goods_juan",goods_juan);
        intent.putExtra("order_sn",order_sn);
        intent.putExtra("sh_userid",sh_userid);
        context.startActivity(intent);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key this opens MainActivity and finishes, instead of returning to the
        // previous screen. super.onKeyDown is skipped for that key, and every other key falls
        // through to it.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                startActivity(new Intent(this, MainActivity.class));
                finish();
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick({R.id.tv_view_order, R.id.tv_back_home})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_view_order:
                //查看订单
                if (CommonFunction.isFastClick())
                    return;
                startActivity(new Intent(this, MyOrderActivity.class));
                finish();
                break;
            case R.id.tv_back_home:
                //返回首页
                startActivity(new Intent(this, MainActivity.class));
                finish();
                break;
        }
    }

    @OnClick(R.id.iv_top_back)
    public void onViewClicked() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    /**
     * 获取推荐的商品
     */
    private void getRecommendGoodList() {
        // The request runs on Rx's io scheduler and results arrive on the main thread, so the
        // callbacks can touch views directly. The subscription is handed to BaseActivity's
        // addSubscription.
        addSubscription(ApiFactory.getXynSingleton().RecommendGoodList(pageNum, pageSize, AppController.getmUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<HomeRecommend>() {
                    @Override
                    public void onSuccess(HomeRecommend homeRecommend) {
                        super.onSuccess(homeRecommend);
                        // The view binding's unbind sets xrefreshView to null, so a response that
                        // arrives after that skips the widget.
                        if (xrefreshView != null) {

                            xrefreshView.stopLoadMore();
                        }
                        initRecommend(homeRecommend);
                    }

                    @Override
                    public void onFail(String errorCode, String errorContent) {
                        super.onFail(errorCode, errorContent);
                        if (xrefreshView != null) {
                            xrefreshView.stopLoadMore();
                        }
                        // Undoes the increment from onLoadMore so the next pull asks for the same
                        // page. The guard keeps pageNum at 1 or more: a failed page 3 sets it back
                        // to 2, and a failed first page leaves it at 1.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                        MyToast.showMsg(PaySuccessActivity.this, errorContent);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (xrefreshView != null) {
                            xrefreshView.stopLoadMore();
                        }
                        // Same rollback as onFail, but no toast is shown here.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }
                }));
    }
    /**
     * 处理推荐的商品
     */
    private void initRecommend(HomeRecommend homeRecommend) {
        // Each response replaces total, so the last page received decides when onLoadMore stops.
        total = homeRecommend.getTotal();
        List<RecommendGoodsBean> data = homeRecommend.getData();
        for (RecommendGoodsBean datum : data) {

            list.add(datum);

        }
        // Each page builds a new adapter over the whole list and sets the click listener again.
        // Both read the shared list, so grid position i maps straight to list.get(i).
        recommendAdapter = new RecommendAdapter(this, list);
        gridView.setAdapter(recommendAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (CommonFunction.isFastClick())
                    return;
                Intent intent = new Intent(PaySuccessActivity.this, ProductDetails2Activity.class);
                intent.putExtra("goods_id", list.get(i).getGoods_id());
                startActivity(intent);
            }
        });
    }

}
