/*
 * Shows a confirm-receipt screen for one order: a horizontal strip of the order's items passed in
 * through the launching Intent, above a paged grid of recommended goods fetched from the server.
 * open builds the Intent that onCreate reads back, so both must use the same "orderItemBeans" and
 * "orderId" keys. Recommendations load page by page: pull-to-load-more raises pageNum and calls
 * getRecommendGoodList, whose success path appends to the shared list through initRecommend and
 * whose failure paths step pageNum back. The back button posts a RefreshEvent on the default
 * EventBus before finishing.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.adapter.RecommendAdapter;
import com.jalsavel.zssc.adapter.RvGoodsSureAdapter;
import com.jalsavel.zssc.customview.NonScrollGridView;
import com.jalsavel.zssc.event.RefreshEvent;
import com.jalsavel.zssc.model.HomeRecommend;
import com.jalsavel.zssc.model.base.MyOrderBack;
import com.jalsavel.zssc.model.base.RecommendGoodsBean;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsSureActivity extends BaseActivity {

    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.rcv_sure)
    RecyclerView rcvSure;
    @BindView(R.id.nsl_grid_view)
    NonScrollGridView nslGridView;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.xrefreshView)
    XRefreshView xrefreshView;
    /**
     * pageNum is the 1-based page sent to the server; it only moves forward in onLoadMore and back
     * after a failed request, and pageSize stays 10.
     */
    int pageNum = 1;
    int pageSize = 10;
    private RecommendAdapter recommendAdapter;
    /**
     * Shared by the grid adapter, the load-more check and both click handlers; it is created in
     * initAdapter, which onCreate runs before any request or listener can touch it.
     */
    ArrayList<RecommendGoodsBean> list;
    /**
     * Server-reported item count from the latest response, compared with list.size() to decide
     * whether another page exists.
     */
    int total;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sure_goods);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Unchecked cast of whatever open stored; if the extra is missing the adapter receives
        // null.
        List<MyOrderBack.OrderItemBean> orderItemBeans =
                (List<MyOrderBack.OrderItemBean>) intent.getSerializableExtra("orderItemBeans");
        String orderId = intent.getStringExtra("orderId");
        tvTopTitle.setText("确认收货");
        // Must run before getRecommendGoodList, because initRecommend appends to the list that
        // initAdapter creates.
        initAdapter(orderItemBeans,orderId);
        //加载可能想买的
        getRecommendGoodList();
        // Only load-more is enabled; pull-down refresh is off, which is why the refresh callbacks
        // below do nothing.
        xrefreshView.setPullLoadEnable(true);
        xrefreshView.setPullRefreshEnable(false);
        xrefreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // With total 25 and pageSize 10, pages 1 to 3 fill the list to 25 items, so the
                // next pull shows the toast and sends no request.
                if (total == list.size()) {
                    MyToast.showMsg(GoodsSureActivity.this, "没有更多了");
                } else {
                    // The page number is advanced before the request; onFail and onError undo this
                    // step if the request does not succeed.
                    pageNum++;
                    getRecommendGoodList();
                }
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }
            
            @Override
            public void onRefresh() {
                Log.d("hehe", "onRefresh: ");
            }
        });
        ivTopBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new RefreshEvent());
                finish();
            }
        });
    }

    /**
     * Sets up both lists: the horizontal order-item strip and the empty recommendation grid that
     * later responses fill.
     */
    private void initAdapter(List<MyOrderBack.OrderItemBean> orderItemBeans,String orderId) {
        LinearLayoutManager linearLayoutManager =
                new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcvSure.setLayoutManager(linearLayoutManager);
        RvGoodsSureAdapter rvGoodsSureAdapter = new RvGoodsSureAdapter(this,orderItemBeans,orderId);
        rcvSure.setAdapter(rvGoodsSureAdapter);
        //首次加载
        list = new ArrayList<>();
        recommendAdapter = new RecommendAdapter(this, list);
        nslGridView.setAdapter(recommendAdapter);
        nslGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // isFastClick returning true drops a tap that follows the previous one too
                // closely, so rapid taps do not open several detail screens.
                if (CommonFunction.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(GoodsSureActivity.this, ProductDetails2Activity.class);
                intent.putExtra("goods_id", list.get(position).getGoods_id());
                startActivity(intent);
            }
        });
    }
    /**
     * The list is cast to Serializable for the Intent, so a List implementation that is not
     * Serializable throws ClassCastException here.
     */
    public static void open(Activity context,List<MyOrderBack.OrderItemBean> orderItemBeans,String orderId){
        Intent intent = new Intent(context, GoodsSureActivity.class);
        intent.putExtra("orderItemBeans", (Serializable) orderItemBeans);
        intent.putExtra("orderId",orderId);
        context.startActivity(intent);
    }

    private void getRecommendGoodList() {
        // The request runs on the io scheduler and callbacks arrive on the main thread, so the
        // view and list updates below happen on the UI thread; the subscription is handed to
        // BaseActivity's addSubscription.
        addSubscription(ApiFactory.getXynSingleton().RecommendGoodList(pageNum, pageSize, AppController.getmUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<HomeRecommend>() {
                    @Override
                    public void onSuccess(HomeRecommend homeRecommend) {
                        super.onSuccess(homeRecommend);
                        // The loading footer is stopped on success, failure and error alike, so
                        // the load-more gesture can fire again.
                        if (xrefreshView != null) {
                            xrefreshView.stopLoadMore();
                        }

                        initRecommend(homeRecommend);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        if (xrefreshView != null) {
                            xrefreshView.stopLoadMore();
                        }
                        // Rolls back the page advanced in onLoadMore so the next pull retries the
                        // same page: failing on page 3 returns pageNum to 2, and the next pull
                        // requests 3 again. The guard keeps pageNum at 1 or above.
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (xrefreshView != null) {
                            xrefreshView.stopLoadMore();
                        }
                        if (pageNum > 1) {
                            pageNum--;
                        }
                    }


                }));
    }

    /**
     * Appends one page to the shared list, then installs a fresh adapter and click listener over
     * that same list.
     */
    private void initRecommend(HomeRecommend homeRecommend) {
        // Overwritten on every response, so the end-of-list check uses the latest count the server
        // reports.
        total = homeRecommend.getTotal();
        for (RecommendGoodsBean recommendGoodsBean : homeRecommend.getData()) {
            list.add(recommendGoodsBean);
        }
        // A new adapter over the grown list makes the grid redraw all items collected so far.
        recommendAdapter = new RecommendAdapter(GoodsSureActivity.this, list);
        nslGridView.setAdapter(recommendAdapter);
        //  设置监听
        nslGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (CommonFunction.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(GoodsSureActivity.this, ProductDetails2Activity.class);
                intent.putExtra("goods_id", list.get(position).getGoods_id());
                startActivity(intent);
            }
        });
    }
}
