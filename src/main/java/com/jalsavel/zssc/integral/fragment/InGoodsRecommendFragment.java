/*
 * Shows a grid of recommended goods for one product, fetched page by page from in_RecGoodsList and
 * appended to recGoodsList, the single list that GridAdapter reads. The product id comes from
 * setGoods_id or, when setKill_goods_id was given a non-empty value, from getSecKillGoods first.
 * Either setter must be called before onCreateView, which starts the first load. Pull-down clears
 * the list and reloads page 1; pull-up requests the next page until mTotalPage is reached.
 */
package com.jalsavel.zssc.integral.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.fragment.BaseFragment;
import com.jalsavel.zssc.integral.InProductDetails2Activity;
import com.jalsavel.zssc.model.GoodData;
import com.jalsavel.zssc.model.RecGoodsList;
import com.jalsavel.zssc.model.base.Good;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.DensityUtil;
import com.jalsavel.zssc.util.MyToast;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 积分商品推荐 tab: the points-mall twin of GoodsRecommendFragment, paged from in_RecGoodsList;
 * a tap opens the points product page.
 */
public class InGoodsRecommendFragment extends BaseFragment {

    GridView gridView;
    XRefreshView xrefreshView;
    String goods_id;
    private String kill_goods_id;
    /**
     * 1-based number of the last page requested. It is rolled back on failure so the next pull-up
     * asks for that page again.
     */
    int pageNum = 1;
    int pageSize = 10;
    /**
     * Taken from the server's totalPage. It stays 0 until one arrives, and while it is 0 every
     * pull-up only shows the no-more toast.
     */
    private int mTotalPage;
    /**
     * Shared by reference with GridAdapter, so the code only clears it or appends to it and never
     * replaces it.
     */
    ArrayList<Good> recGoodsList = new ArrayList<>();

    /**
     * When non-empty, this takes priority over goods_id. It is read only in onCreateView, so
     * setting it later has no effect.
     */
    public void setKill_goods_id(String kill_goods_id) {
        this.kill_goods_id = kill_goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_recommend, container, false);
        gridView = view.findViewById(R.id.gridView);
        xrefreshView = view.findViewById(R.id.xrefreshView);
        xrefreshView.setPullLoadEnable(true);
        xrefreshView.setPullRefreshEnable(true);
        xrefreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                // The adapter is notified right after clearing, so the grid never draws positions
                // from the old size while the reload is in flight.
                recGoodsList.clear();
                if (gridView.getAdapter() != null) {
                    ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
                }
                pageNum = 1;
                getRecGoodsList(goods_id);
                // The spinner stops after a fixed 2 seconds, whether or not the request has
                // returned.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshView.stopRefresh();
                    }
                }, 2000);
            }

            @Override
            public void onRefresh(boolean isPullDown) {
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Example: with mTotalPage 3, pulls at pageNum 1 and 2 request pages 2 and 3. At
                // pageNum 3, only the toast shows.
                if (pageNum >= mTotalPage) {
                    MyToast.showMsg(getActivity(), "没有更多了");
                } else {
                    pageNum++;
                    getRecGoodsList(goods_id);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshView.stopLoadMore();
                    }
                }, 1000);
            }

            @Override
            public void onRelease(float direction) {
            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Returns early when CommonFunction.isFastClick reports a fast click, so a quick
                // repeat tap does not start a second detail page.
                if (CommonFunction.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), InProductDetails2Activity.class);
                // position indexes recGoodsList directly; this holds because the adapter shows
                // that same list in the same order.
                intent.putExtra("goods_id", recGoodsList.get(position).getGoods_id());
                startActivity(intent);
            }
        });
        if (!TextUtils.isEmpty(kill_goods_id)) {
            getGoodsId();
        } else {
            getRecGoodsList(goods_id);
        }
        return view;
    }

    private void getRecGoodsList(String goods_id) {
        // Records which page this call asked for, so a failure rolls back only its own increment.
        final int page = pageNum;
        addSubscription(ApiFactory.getXynSingleton()
                .in_RecGoodsList(goods_id, pageNum, pageSize, "", "", "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<RecGoodsList>() {
                    @Override
                    public void onSuccess(RecGoodsList data) {
                        super.onSuccess(data);
                        // totalPage arrives as a string; an empty value keeps the previous total.
                        if (!TextUtils.isEmpty(data.getTotalPage())) {
                            mTotalPage = Integer.parseInt(data.getTotalPage());
                        }
                        recGoodsList.addAll(data.getData());
                        // The first response creates the adapter over recGoodsList. Later
                        // responses only notify it, because the adapter already sees the same
                        // list.
                        if (gridView.getAdapter() == null) {
                            gridView.setAdapter(new GridAdapter(getActivity(), recGoodsList));
                        } else {
                            ((BaseAdapter) gridView.getAdapter()).notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        // Example: pull-up moves pageNum from 2 to 3 and the call fails, so
                        // pageNum returns to 2 and the next pull-up asks for page 3 again. If a
                        // refresh reset pageNum to 1 in the meantime, pageNum no longer equals
                        // page and nothing changes. Page 1 is never rolled back.
                        if (pageNum == page && page > 1) pageNum = page - 1;
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        if (pageNum == page && page > 1) pageNum = page - 1;
                    }
                }));
    }

    /**
     * Turns kill_goods_id into a goods_id using a fixed third argument, then loads recommendations
     * for it. If the reply has no goods, nothing loads.
     */
    private void getGoodsId() {
        addSubscription(ApiFactory.getXynSingleton()
                .getSecKillGoods(kill_goods_id, AppController.getmUserId(), "沈阳")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<GoodData>() {
                    @Override
                    public void onSuccess(GoodData data) {
                        super.onSuccess(data);
                        if (data != null && data.getGoods() != null) {
                            goods_id = data.getGoods().getGoods_id();
                            getRecGoodsList(goods_id);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                    }
                }));
    }

    class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private Context context;
        private ArrayList<Good> data;

        GridAdapter(Context context, ArrayList<Good> data) {
            this.context = context;
            this.data = data;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.goods_recommend_item, null);
            }
            ImageView image = convertView.findViewById(R.id.image);
            TextView title = convertView.findViewById(R.id.title);
            TextView price = convertView.findViewById(R.id.price);
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) image.getLayoutParams();
            // Example: on a 1080-pixel-wide screen where 34dp converts to 102px, the height is
            // (1080 - 102) / 2 = 489 with integer division. This keeps the image height tied to
            // half the remaining width.
            layoutParams.height = (dm.widthPixels - DensityUtil.dip2px(context, 34.0F)) / 2;
            image.setLayoutParams(layoutParams);
            Glide.with(context).load(data.get(position).getGoods_img()).into(image);
            title.setText(data.get(position).getGoods_name());
            // shop_price is parsed as a double, rounded by roundByScale at scale 2, prefixed with
            // the yen sign and then passed through fontSize.
            price.setText(CommonFunction.fontSize("\u00A5" + CommonFunction.roundByScale(Double.parseDouble(data.get(position).getShop_price()), 2), 10, 14, 10));
            return convertView;
        }
    }
}
