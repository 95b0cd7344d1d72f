/*
 * Shows a paged, pull-to-refresh grid of recommended goods for one goods ID and opens a product
 * details screen when a cell is tapped. The caller sets either a goods ID or a flash-sale goods ID
 * before the view is created; with the latter, getGoodsId first fetches that goods to learn its
 * goods ID and only then starts loading recommendations. Each page goes through getRecGoodsList,
 * and setRecGoodsList appends the result to recGoodsList, the one list that GridAdapter renders
 * and the click handler indexes.
 */
package com.jalsavel.zssc.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.activity.ProductDetails2Activity;
import com.jalsavel.zssc.model.GoodData;
import com.jalsavel.zssc.model.RecGoodsList;
import com.jalsavel.zssc.model.base.Datas;
import com.jalsavel.zssc.model.base.Good;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.DensityUtil;
import com.jalsavel.zssc.util.MyToast;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsRecommendFragment extends BaseFragment {


    @BindView(R.id.gridView)
    GridView gridView;
    Unbinder unbinder;
    /**
     * Read in onCreateView and by every refresh or load-more, so it must be set before the view is
     * created; getGoodsId overwrites it with the resolved ID.
     */
    String goods_id;
    private GridAdapter gridAdapter;
    private List<String> list = new ArrayList<String>();
    int pageNum = 1;
    int pageSize = 10;
    /**
     * Stays 0 until a response carries a non-empty totalPage, so a load-more before the first
     * success only shows the no-more toast.
     */
    private int mTotalPage;
    @BindView(R.id.xrefreshView)
    XRefreshView xrefreshView;
    /**
     * Accumulates every loaded page in order; the adapter holds this same list by reference and
     * the item click handler reads it too.
     */
    ArrayList<Good> recGoodsList = new ArrayList<>();
    private String kill_goods_id;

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
        unbinder = ButterKnife.bind(this, view);
        xrefreshView.setPullLoadEnable(true);
        xrefreshView.setPullRefreshEnable(true);
        xrefreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                // The list is emptied and the adapter told at once, so the grid never draws
                // positions that no longer exist while page 1 is reloading.
                recGoodsList.clear();
                if (gridAdapter != null) {
                    gridAdapter.notifyDataSetChanged();
                }
                pageNum = 1;
                getRecGoodsList(goods_id);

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
                // Paging stops once pageNum reaches the last totalPage received.
                if (pageNum >= mTotalPage) {
                    MyToast.showMsg(getActivity(), "没有更多了");
                } else {
                    // Advanced before the request so getRecGoodsList asks for the next page; if
                    // that request fails, restoreFailedPage moves it back.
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
        if (!TextUtils.isEmpty(kill_goods_id)) {
            getGoodsId();
        } else {
            getRecGoodsList(goods_id);
        }

        return view;
    }

    private void getRecGoodsList(String goods_id) {
        // Captured now because pageNum may change before the response arrives, and the rollback
        // must compare against the page this call actually asked for.
        final int page = pageNum;

        // The request runs on the IO scheduler and results arrive on the main thread, so
        // setRecGoodsList can touch views directly; the three trailing arguments are always empty
        // strings here.
        addSubscription(ApiFactory.getXynSingleton()
                .RecGoodsList(goods_id, pageNum, pageSize, "", "", "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<RecGoodsList>() {
                    @Override
                    public void onSuccess(RecGoodsList data) {
                        super.onSuccess(data);
                        setRecGoodsList(data);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        restoreFailedPage(page);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        restoreFailedPage(page);
                    }
                }));

    }

    private void restoreFailedPage(int page) {
        // Rolls back only when no later request has moved pageNum on and the page was beyond the
        // first: load-more moves 1 to 2, page 2 fails, pageNum returns to 1, and the next
        // load-more asks for page 2 again; a failed page 1 stays 1.
        if (pageNum == page && page > 1) {
            pageNum = page - 1;
        }
    }


    private void setRecGoodsList(RecGoodsList data) {
        // A missing or empty totalPage keeps the previous count; a non-numeric value makes
        // Integer.parseInt throw NumberFormatException.
        String totalPage = data.getTotalPage();
        if (!TextUtils.isEmpty(totalPage)) {
            mTotalPage = Integer.parseInt(totalPage);
        }
        Log.i("recGoodsList", data.getData().toString());
        // Accumulate pages so click positions match the shown items
        recGoodsList.addAll(data.getData());
        // The adapter is built once per grid over the shared list and notified for later pages.
        if (gridAdapter == null || gridView.getAdapter() != gridAdapter) {
            gridAdapter = new GridAdapter(getActivity(), recGoodsList);
            gridView.setAdapter(gridAdapter);
        } else {
            gridAdapter.notifyDataSetChanged();
        }
        // The listener is set again on every successful page, replacing the previous one;
        // positions index recGoodsList, which matches what the grid shows because the adapter
        // reads the same list.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (CommonFunction.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ProductDetails2Activity.class);
                intent.putExtra("goods_id", recGoodsList.get(position).getGoods_id());
                startActivity(intent);
            }
        });

    }

    class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private Context context;

        private ArrayList<Good> data;

        public GridAdapter(Context context, ArrayList<Good> data) {
            this.context = context;
            // Keeps the caller's list reference rather than a copy, so additions made by
            // setRecGoodsList appear after notifyDataSetChanged without building a new adapter.
            this.data = data;
            inflater = LayoutInflater.from(context);

        }

        @Override
        public int getCount() {
            // The cell count follows the shared list, so it drops to 0 as soon as a refresh clears
            // it.
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // A new cell is inflated and its holder stored as the tag; a recycled cell reuses the
            // stored holder, so the tag must always hold a ViewHolder.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.goods_recommend_item, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.image.getLayoutParams();

            // Height is half of the screen width minus DensityUtil.dip2px for 34dp, recalculated
            // on every bind; on a 1080-pixel-wide screen where that call returns 102, this gives
            // (1080 - 102) / 2 = 489 pixels.
            layoutParams.height = (screenWidth - DensityUtil.dip2px(context, 34.0F)) / 2;
            viewHolder.image.setLayoutParams(layoutParams);

            Glide.with(context).load(data.get(position).getGoods_img()).into(viewHolder.image);
            viewHolder.title.setText(data.get(position).getGoods_name());
            SpannableString priceColor = CommonFunction.fontSize("\u00A5" + CommonFunction.roundByScale(Double.parseDouble(data.get(position).getShop_price()), 2), 10, 14, 10);
            viewHolder.price.setText(priceColor);

            return convertView;
        }


        class ViewHolder {
            @BindView(R.id.image)
            RoundedImageView image;
            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.price)
            TextView price;
            @BindView(R.id.number)
            TextView number;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }

    }


    private void getGoodsId() {
        addSubscription(ApiFactory.getXynSingleton()
                .getSecKillGoods(kill_goods_id, AppController.getmUserId(), "沈阳")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<GoodData>() {
                    @Override
                    public void onSuccess(GoodData data) {
                        super.onSuccess(data);
                        // Only a non-null response with non-null goods leads to the recommendation
                        // request; otherwise, and on any failure, nothing loads until a refresh
                        // requests it with whatever goods_id then holds.
                        if (data != null) {
                            Datas goods = data.getGoods();
                            if (goods != null) {
                                // Stored in the field so later refreshes and load-more use the
                                // resolved ID rather than the flash-sale ID.
                                goods_id = goods.getGoods_id();

                                getRecGoodsList(goods_id);
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                    }
                }));
    }
}
