/*
 * Shows a two-column, paged grid of goods fetched from one of three server lists, chosen by
 * media_type: 2 calls the search request, 3 the app list and 4 the rule list. Sort tabs,
 * filter-drawer events, a new search and pull-to-refresh each set refreshFlag, reset pageNum to 1
 * and call the loader for the current media_type. Load-more only advances pageNum. Every loader
 * feeds its items to initSearchGoods, which clears the list first when refreshFlag is set, appends
 * the page and toggles the empty view. The adapter holds the same list instance, so the grid shows
 * whatever the list holds after notifyDataSetChanged.
 */
package com.jalsavel.zssc.integral;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.activity.BaseActivity;
import com.jalsavel.zssc.event.Screening;
import com.jalsavel.zssc.fragment.FilterFragment;
import com.jalsavel.zssc.model.MyResult;
import com.jalsavel.zssc.model.base.SearchGoods;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.DensityUtil;
import com.jalsavel.zssc.util.MyToast;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InProductListActivity extends BaseActivity {


    @BindView(R.id.iv_top_back)
    ImageView back;
    @BindView(R.id.sort)
    TextView sort;//综合
    @BindView(R.id.iv_price)
    ImageView ivPrice;//价格图标
    @BindView(R.id.tv_price)
    TextView tvPrice;//価格
    @BindView(R.id.volume)
    TextView volume;//人気
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.tv_filter)
    TextView tvFilter;//スクリーニング
    @BindView(R.id.price)
    LinearLayout price;
    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;
    @BindView(R.id.search)
    TextView search;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.drawer_content)
    FrameLayout drawer_content;
    @BindView(R.id.fab)
    ImageView fab;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.filter)
    LinearLayout filter;
    List<SearchGoods.DataBean> list;//商品列表数据
    RecyAdapter recyAdapter;
    /**
     * When true, the next tap on the price tab requests "asc" and sets this to false. The sort and
     * volume tabs and opening the filter drawer set it back to true.
     */
    boolean checkPrice = true;//true 为降序  false 为升序
    /**
     * The initial 2 is overwritten in onCreate by the intent extra, which defaults to 0. With 0,
     * no loader branch runs and the grid stays empty.
     */
    private int media_type = 2; //2 搜索 3 app推荐 4 规则推荐
    /**
     * Load-more advances this by one. Every refresh-type action resets it to 1. showLoadError
     * steps it back after a failed load-more.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String product_name;//搜索关键词
    private String order;//价格排序（asc升序  desc降序）
    private String categoryId;//分类id
    private String sort_order;//排序规格
    private String postage;//是否包邮
    private String low_price;//最低价
    private String high_price;//最高价
    private String rule_id;
    private String type;
    /**
     * Set before any request whose result should replace the list rather than append to it.
     * Whichever response handler runs first clears it again.
     */
    private boolean refreshFlag = false;
    private Unbinder bind;
    int width, height;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_product_list);
        // Kept so that onDestroy can release the bound views.
        bind = ButterKnife.bind(this);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;
        // Registered before any loading so that Screening events from the filter fragment reach
        // onEvent. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        Intent intent = getIntent();
        product_name = intent.getStringExtra("product_name");
        categoryId = intent.getStringExtra("CategoryId");
        // A caller that omits this extra gets 0, which matches none of the loader branches below.
        media_type = intent.getIntExtra("media_type", 0);
        rule_id = intent.getStringExtra("rule_id");
        type = intent.getStringExtra("type");
        initXRecyclerView();

        FilterFragment filterFragment = new FilterFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();

        Bundle bundle = new Bundle();
        bundle.putString("bundle", "");// 传递字符串
        filterFragment.setArguments(bundle); // 设置参数

        // The filter fragment fills the drawer. Its choices come back through EventBus as
        // Screening events.
        fragmentManager.beginTransaction().replace(R.id.drawer_content, filterFragment).commit();

        product_name = getIntent().getStringExtra("product_name");
        search.setText(product_name);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The grid uses a GridLayoutManager, which extends LinearLayoutManager, so this
                // cast holds.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // The scroll-to-top button appears once the first visible adapter position is 3 or
                // more, and hides again above that.
                if (layoutManager.findFirstVisibleItemPosition() >= 3) {
                    fab.setVisibility(View.VISIBLE);
                } else {
                    fab.setVisibility(View.GONE);
                }
            }
        });
        sort.setTextColor(getResources().getColor(R.color.colorPrimary));
        // The default ordering matches the sort tab, which is highlighted above.
        sort_order = "sort_order";
        if (media_type == 2) {
            getSearchGoods();
        } else if (media_type == 3) {
            // Only the app list starts with an explicit "desc". The search and rule lists leave
            // order null until a tab sets it.
            order = "desc";
            getAppGoodsList();
        } else if (media_type == 4) {
            getRuleGoodsList();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initXRecyclerView() {
        list = new ArrayList<>();
        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager2);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setLoadingMoreEnabled(true);

        recyAdapter = new RecyAdapter(this, list);
        recyclerView.setAdapter(recyAdapter);
        // The adapter was given this same list object, so later edits to list appear after each
        // notify.
        recyAdapter.notifyDataSetChanged();
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                Log.d("hee_hee", "onRefresh: ");
                // A refresh reloads page 1 and replaces the list when the response arrives.
                refreshFlag = true;
                pageNum = 1;
                if (media_type == 2) {
                    getSearchGoods();
                } else if (media_type == 3) {
                    getAppGoodsList();
                } else if (media_type == 4) {
                    getRuleGoodsList();
                }
                // The request is asynchronous, so the refresh indicator stops before the new page
                // arrives.
                recyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                Log.d("hee_hee", "onLoadMore: ");
                // The list is not cleared here, so the next page is appended to the items already
                // shown.
                pageNum++;
                if (media_type == 2) {
                    getSearchGoods();
                } else if (media_type == 3) {
                    getAppGoodsList();
                } else if (media_type == 4) {
                    getRuleGoodsList();
                }
                recyclerView.loadMoreComplete();
            }
        });
    }

    private void getSearchGoods() {//搜索商品接口
        // The request runs on the io scheduler. Results are delivered on the main thread because
        // the handlers touch views.
        Subscription subscription = ApiFactory.getXynSingleton().in_SearchGoods(pageNum, pageSize, product_name, order, sort_order, postage, low_price, high_price, categoryId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<SearchGoods>() {
                    @Override
                    public void onSuccess(SearchGoods data) {
                        super.onSuccess(data);
                        initSearchGoods(data.getData());
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        // A failed reload clears the list and shows the empty view. A failed
                        // load-more keeps the existing items, and the empty view is shown only
                        // when the list holds nothing.
                        if (refreshFlag) {
                            list.clear();
                            refreshFlag = false;
                        }
                        recyAdapter.notifyDataSetChanged();
                        if (list.isEmpty()) ll_empty.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showLoadError();
                        super.onError(e);
                    }
                });

        addSubscription(subscription);
    }

    private void initSearchGoods(List<SearchGoods.DataBean> goodsList) {
        // The flag is consumed here, so later pages append instead of clearing.
        if (refreshFlag) {
            list.clear();
            refreshFlag = false;
        }
        for (SearchGoods.DataBean data : goodsList) {
            list.add(data);
        }
        // The empty view is hidden only when the list has items. Otherwise it is shown.
        if (list.size() > 0)
            ll_empty.setVisibility(View.GONE);
        else
            ll_empty.setVisibility(View.VISIBLE);
        recyAdapter.notifyDataSetChanged();
        // The listener is set again after every page, and each call replaces the previous one. The
        // position it receives indexes the shared list.
        recyAdapter.setOnItemClickListener(new RecyAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, LinearLayout linearLayout) {
                //商品详情
                if (CommonFunction.isFastClick()) {
                    return;
                }
                startActivity(new Intent(InProductListActivity.this, InProductDetails2Activity.class)
                        .putExtra("goods_id", list.get(position).getGoods_id()));
            }
        });
    }

    private void showLoadError() {
        // For example, a failed load-more of page 3 steps pageNum back to 2, so the next load-more
        // asks for page 3 again. After a failed refresh, pageNum stays at 1.
        if (!refreshFlag && pageNum > 1) pageNum--;
        MyToast.showMsg(InProductListActivity.this, "网络连接失败");
        if (refreshFlag) {
            list.clear();
            refreshFlag = false;
        }
        recyAdapter.notifyDataSetChanged();
        if (list.isEmpty()) ll_empty.setVisibility(View.VISIBLE);
    }

    private void getAppGoodsList() {
        Subscription subscription = ApiFactory.getXynSingleton().in_AppGoodsList(pageNum, pageSize, product_name, order, sort_order, postage, low_price, high_price, categoryId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<MyResult<SearchGoods>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        showLoadError();
                    }

                    @Override
                    public void onNext(MyResult<SearchGoods> dataBeanMyResult) {
                        String state = dataBeanMyResult.getState();
                        // States "1" and "3" count as success. Any other state only toasts the
                        // server message and leaves both the list and refreshFlag as they were.
                        if (state.equals("1") || state.equals("3")) {
                            SearchGoods data = dataBeanMyResult.getData();
                            if (data != null) {
                                initSearchGoods(data.getData());
                            } else {
                                if (refreshFlag) {
                                    list.clear();
                                    refreshFlag = false;
                                }
                                recyAdapter.notifyDataSetChanged();
                                ll_empty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            MyToast.showMsg(InProductListActivity.this, dataBeanMyResult.getMsg());
                        }
                    }
                });
        addSubscription(subscription);
    }

    private void getRuleGoodsList() {
        // Unlike the other two requests, the rule list sends rule_id and type in place of
        // categoryId.
        Subscription subscription = ApiFactory.getXynSingleton().in_RuleGoodsList(pageNum, pageSize, product_name, order,
                sort_order, postage, low_price, high_price,
                rule_id, type)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<MyResult<SearchGoods>>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        showLoadError();
                    }

                    @Override
                    public void onNext(MyResult<SearchGoods> dataBeanMyResult) {
                        String state = dataBeanMyResult.getState();
                        if (state.equals("1") || state.equals("3")) {
                            SearchGoods data = dataBeanMyResult.getData();
                            if (data != null) {
                                initSearchGoods(data.getData());
                            } else {
                                if (refreshFlag) {
                                    list.clear();
                                    refreshFlag = false;
                                }
                                recyAdapter.notifyDataSetChanged();
                                ll_empty.setVisibility(View.VISIBLE);
                            }
                        } else {
                            MyToast.showMsg(InProductListActivity.this, dataBeanMyResult.getMsg());
                        }
                    }
                });
        addSubscription(subscription);
    }

    @OnClick({R.id.sort, R.id.volume, R.id.filter, R.id.price, R.id.iv_top_back, R.id.search, R.id.fab})
    public void onViewClicked(View view) {

        // The same fast-click guard drops rapid repeated taps on any of these views.
        if (CommonFunction.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.filter:
                drawerLayout.openDrawer(drawer_content);
                // This makes the first price tap after the filter drawer opens sort ascending.
                checkPrice = true;
                break;
            case R.id.search://商品搜索
                Intent intent = new Intent(InProductListActivity.this, InSearchActivity.class);
                // The extra marks the search screen as opened from this list. Its result comes
                // back through onActivityResult.
                intent.putExtra("InProductListActivity", true);
                startActivityForResult(intent, 0);
                break;
            case R.id.sort://商品综合排序
                tabReset();
                sort.setTextColor(getResources().getColor(R.color.colorPrimary));
                checkPrice = true;
                refreshFlag = true;
                pageNum = 1;
                // Only the app list resets order to "desc" here. The search and rule lists keep
                // whatever order the last tab left.
                sort_order = "sort_order";
                if (media_type == 2) {
                    getSearchGoods();
                } else if (media_type == 3) {
                    order = "desc";
                    getAppGoodsList();
                } else if (media_type == 4) {
                    getRuleGoodsList();
                }
                break;
            case R.id.volume://按照人气排序（销量）
                tabReset();
                volume.setTextColor(getResources().getColor(R.color.colorPrimary));
                checkPrice = true;
                refreshFlag = true;
                pageNum = 1;
                // Volume sorts by sales_num in descending order for all three lists.
                order = "desc";
                sort_order = "sales_num";
                if (media_type == 2) {
                    getSearchGoods();
                } else if (media_type == 3) {
                    getAppGoodsList();
                } else if (media_type == 4) {
                    getRuleGoodsList();
                }
                break;
            case R.id.price://按价格排序

                tabReset();
                refreshFlag = true;
                pageNum = 1;
                tvPrice.setTextColor(getResources().getColor(R.color.colorPrimary));
                // For example, the first tap with checkPrice true sends "asc" with the
                // ic_price_sort2 icon and flips the flag to false. The next tap sends "desc" with
                // ic_price_sort3 and sets it back to true.
                if (checkPrice) {
                    order = "asc";
                    ivPrice.setImageResource(R.mipmap.ic_price_sort2);
                    checkPrice = false;
                } else {
                    order = "desc";
                    ivPrice.setImageResource(R.mipmap.ic_price_sort3);
                    checkPrice = true;
                }
                sort_order = "shop_price";
                if (media_type == 2) {
                    getSearchGoods();
                } else if (media_type == 3) {
                    getAppGoodsList();
                } else if (media_type == 4) {
                    getRuleGoodsList();
                }
                break;
            case R.id.fab:
                recyclerView.scrollToPosition(0);
                break;
            default:
                break;
        }
    }

    /**
     * All tabs return to the default colour and the neutral price icon. Each caller then
     * highlights its own tab.
     */
    private void tabReset() {
        sort.setTextColor(getResources().getColor(R.color.textcolor));
        volume.setTextColor(getResources().getColor(R.color.textcolor));
        tvPrice.setTextColor(getResources().getColor(R.color.textcolor));
        ivPrice.setImageResource(R.mipmap.ic_price_sort1);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result triggers a reload, whatever the request and result codes. categoryId
        // is cleared so the new query is not limited to the earlier category.
        if (data != null) {
            refreshFlag = true;
            pageNum = 1;
            categoryId = null;
            product_name = data.getStringExtra("product_name");
            // media_type is replaced by the value from the result. A missing extra gives 0, and
            // then nothing loads.
            media_type = data.getIntExtra("media_type", 0);
            Log.i("product_name", product_name);
            search.setText(product_name);
            if (media_type == 2) {
                getSearchGoods();
            } else if (media_type == 3) {
                getAppGoodsList();
            } else if (media_type == 4) {
                getRuleGoodsList();
            }
        }
    }

    /**
     * By EventBus default, this runs on the thread that posts the event. It replaces only the
     * price range and postage filter. The sort field and order stay as set and page 1 is reloaded.
     */
    @Subscribe
    public void onEvent(Screening aScreening) {


        refreshFlag = true;
        pageNum = 1;
        low_price = aScreening.getLow_price();
        high_price = aScreening.getHigh_price();
        postage = aScreening.getIsExemption();
        if (media_type == 2) {
            getSearchGoods();
        } else if (media_type == 3) {
            getAppGoodsList();
        } else if (media_type == 4) {
            getRuleGoodsList();
        }

    }

    /**
     * The adapter does not copy the list it is given. It reads the activity's list directly.
     */
    static class RecyAdapter extends RecyclerView.Adapter<RecyAdapter.BeautyViewHolder> {

        private List<SearchGoods.DataBean> list;
        private Context context;
        public ItemClickListener mListener;

        public RecyAdapter(Context context, List<SearchGoods.DataBean> recallBeans) {
            this.context = context;
            list = recallBeans;

        }

        @NonNull
        @Override
        public BeautyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.product_list_item, viewGroup, false);
            return new BeautyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull BeautyViewHolder holder, int position) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.image.getLayoutParams();
            // The image height is half of what remains after subtracting
            // DensityUtil.dip2px(context, 30) from the screen width. For example, a width of 1080
            // and a returned 90 give (1080 - 90) / 2 = 495 px.
            layoutParams.height = (width - DensityUtil.dip2px(context, 30.0F)) / 2;
            holder.image.setLayoutParams(layoutParams);
            Glide.with(context).load(list.get(position).getGoods_img()).into(holder.image);
            holder.name.setText(list.get(position).getGoods_name());
            // shop_price must parse as a double, or parseDouble throws NumberFormatException. The
            // value is passed to roundByScale with scale 0, and "元" is appended.
            String s1 = CommonFunction.roundByScale(Double.parseDouble(list.get(position).getShop_price()), 0) + "元";
            SpannableString headSpannableString = CommonFunction.fontSize(s1, 14, 14, 14);
            holder.price.setText(headSpannableString);
            // A click handler is attached only if a listener exists when the item is bound. The
            // handler reports the position captured at that bind.
            if (mListener != null) {
                holder.linearLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mListener.onItemClick(position, holder.linearLayout);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        public void setOnItemClickListener(ItemClickListener listener) {
            this.mListener = listener;
        }

        public interface ItemClickListener {
            public void onItemClick(int position, LinearLayout linearLayout);
        }

        /**
         * The holder's views are filled by ButterKnife from the item layout, using the generated
         * binding class for this holder.
         */
        public class BeautyViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.image)
            RoundedImageView image;
            @BindView(R.id.name)
            TextView name;
            @BindView(R.id.price)
            TextView price;
            @BindView(R.id.linearLayout)
            LinearLayout linearLayout;

            public BeautyViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding releases the views bound in onCreate. Unregistering stops EventBus from
        // keeping this destroyed activity as a subscriber.
        bind.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }
}
