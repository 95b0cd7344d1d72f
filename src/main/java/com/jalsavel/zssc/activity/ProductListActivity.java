/*
 * Shows a paged, two-column grid of goods that the user can sort, filter and re-search. media_type
 * picks one of four endpoints. Every request reads the same shared state: the page number, the
 * sort fields and the filter fields. Responses flow through initSearchGoods into one list
 * instance, which the adapter renders directly. refreshFlag marks that the next response must
 * replace that list rather than append to it. Sort taps, EventBus filter events and the search
 * screen's result each reset to page 1, set the flag and reissue the request for the current
 * media_type.
 */
package com.jalsavel.zssc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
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
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ProductListActivity extends BaseActivity {
    //返回
    @BindView(R.id.iv_top_back)
    ImageView back;
    @BindView(R.id.iv_price)
    ImageView ivPrice;
    @BindView(R.id.tv_price)
     TextView tvPrice;
    @BindView(R.id.volume)
    TextView volume;
    @BindView(R.id.sort)
    TextView sort;
    //刷新视图
    @BindView(R.id.recyclerView)
    com.jcodecraeer.xrecyclerview.XRecyclerView recyclerView;
    @BindView(R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.drawer_content)
    FrameLayout drawer_content;

    /**
     * True means the next price-tab tap sorts ascending. Each price tap toggles it. Tapping
     * filter, volume or sort sets it back to true, so the price tab starts ascending again.
     */
    boolean checkPrice = true;
    int width;
    int height;

    @BindView(R.id.fab)
    ImageView fab;
    @BindView(R.id.filter)
    LinearLayout filter;
    @BindView(R.id.iv_filter)
    ImageView ivFilter;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    @BindView(R.id.ll_empty)
    LinearLayout ll_empty;
    @BindView(R.id.price)
    LinearLayout price;
    private Unbinder bind;
    @BindView(R.id.search)
    TextView search;
    private String rule_id;
    private String type;
    /**
     * This is the 1-based page sent with every request. It is reset to 1 by refresh, sort, filter
     * and new search, and incremented by load-more. After a network error that is not a refresh,
     * it is stepped back one.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String product_name;
    /**
     * This is the field name the server sorts by: "sort_order", "shop_price" or "sales_num". It
     * travels with order, which is "asc", "desc" or still null.
     */
    private String sort_order;
    private String order;
    /**
     * These filter values come from Screening events. They stay null until the first event
     * arrives.
     */
    private String postage;
    private String low_price;
    private String high_price;
    private String keyword;
    private String categoryId;
    RecyAdapter recyAdapter;
    /**
     * This is the same instance the adapter holds. Every change to it must be followed by
     * notifyDataSetChanged before the grid shows it.
     */
    List<SearchGoods.DataBean> list;
    /**
     * Selects the endpoint: 2 SearchGoods, 3 AppGoodsList, 4 RuleGoodsList, 99 SearchGoods_2. Any
     * other value issues no request.
     */
    private int media_type = 2;
    /**
     * Set before a request whose result must replace the list. Whichever handler consumes the
     * result clears it.
     */
    private boolean refreshFlag=false;//是否点击筛选   刷新

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list);
        // The @BindView fields are null until this call, so it must precede every view access
        // below. The Unbinder is released in onDestroy.
        bind = ButterKnife.bind(this);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;
        // Registration lets onEvent receive Screening events. onDestroy unregisters.
        EventBus.getDefault().register(this);
        //接收参数
        Intent intent = getIntent();
        product_name = intent.getStringExtra("product_name");
        categoryId = intent.getStringExtra("CategoryId");

        // The default of 0 replaces the field's initial 2. An intent without this extra therefore
        // matches no branch below, and no first page is loaded.
        media_type = intent.getIntExtra("media_type", 0);
        rule_id = intent.getStringExtra("rule_id");
        type = intent.getStringExtra("type");

///初始化
        initXRecyclerView();
        //fragment
        Fragment fragment = new FilterFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putString("bundle", "");
        fragment.setArguments(bundle);
        // Places the filter fragment inside the drawer panel that the filter tab opens.
        fragmentManager.beginTransaction().replace(R.id.drawer_content, fragment).commit();
        product_name = getIntent().getStringExtra("product_name");
        search.setText(product_name);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because GridLayoutManager extends LinearLayoutManager. With first
                // visible positions 0 to 2 the button stays hidden. From position 3 onward it
                // shows and offers a jump back to the top.
                int firstItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (firstItemPosition >= 3) {
                    fab.setVisibility(View.VISIBLE);
                } else {
                    fab.setVisibility(View.GONE);
                }
            }
        });

        //默认综合
        sort.setTextColor(getResources().getColor(R.color.colorPrimary));
        // The default sort field is sent with order still null. Only media_type 3 sends "desc"
        // alongside it.
        sort_order = "sort_order";
        if(media_type == 2){
            getSearchGoods();
        }else if(media_type == 3){
            order="desc";
            getAppGoodsList();
        }else if(media_type == 4){
            getRuleGoodsList();
        }else if(media_type == 99){//通用商品
            getSearchGoods2();
        }



    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /*初始化 xrecyclerview*/
    private void initXRecyclerView() {
        list = new ArrayList<>();
        // Two items per row, so each item takes half the width. That matches the image height
        // computed in onBindViewHolder.
        final GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(linearLayoutManager);
        //设置刷新样式
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(22);
        recyclerView.setLoadingMoreEnabled(true);
        // The adapter gets the same list reference, so later appends and clears are what it
        // displays.
        recyAdapter = new RecyAdapter(this, list);
        recyclerView.setAdapter(recyAdapter);
        recyAdapter.notifyDataSetChanged();
        //刷新数据
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                Log.d("hee_hee", "onRefresh: ");
                // The next response that reaches initSearchGoods or onFail clears the list before
                // use, so old rows do not stay above the fresh first page.
                refreshFlag=true;
                pageNum = 1;
                if (media_type == 2) {
                    getSearchGoods();
                }else if(media_type == 3){
                    getAppGoodsList();
                }else if(media_type == 4){
                    getRuleGoodsList();
                }else if(media_type == 99){
                    getSearchGoods2();
                }

                recyclerView.refreshComplete();
            }

            @Override
            public void onLoadMore() {
                Log.d("hee_hee", "onLoadMore: ");
                // refreshFlag stays false here, so the next page's rows are appended after the
                // existing ones.
                pageNum++;
                if (media_type == 2) {
                    getSearchGoods();
                }else if(media_type == 3){
                    getAppGoodsList();
                }else if(media_type == 4){
                    getRuleGoodsList();
                }else if(media_type == 99){
                    getSearchGoods2();
                }
                recyclerView.loadMoreComplete();
            }
        });
    }

    /*获取数据*/
    private void getSearchGoods() {
        Log.d("654654", pageNum + "//" + pageSize + "//"
                + product_name + "//"
                + order + "//"
                + sort_order + "//"
                + postage + "//"
                + low_price + "//"
                + high_price + "//"
                + categoryId);
        // Work runs on the io scheduler and callbacks arrive on the main thread, so the handlers
        // may touch views directly. The subscription is handed to addSubscription.
        addSubscription(ApiFactory.getXynSingleton().SearchGoods(pageNum,
                      pageSize,
                      product_name, order, sort_order, postage, low_price, high_price, categoryId)
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribeOn(Schedulers.io())
                      .subscribe(new MyObserver<SearchGoods>() {
                          @Override
                          public void onSuccess(SearchGoods searchGoods) {
                               super.onSuccess(searchGoods);
                               initSearchGoods(searchGoods.getData());
                          }

                          @Override
                          public void onFail(String code, String message) {
                                super.onFail(code, message);
                                // A failed refresh still empties the list, so rows from the
                                // previous query or sort do not remain. A failed load-more keeps
                                // the rows already shown.
                                if (refreshFlag){
                                    list.clear();
                                    refreshFlag=false;
                                }
                                recyAdapter.notifyDataSetChanged();
                                // The empty view is only shown here, never hidden. Hiding happens
                                // in initSearchGoods when rows arrive.
                                if (list.isEmpty()) ll_empty.setVisibility(View.VISIBLE);
                          }

                          @Override
                          public void onError(Throwable e) {
                               // Undoes the load-more increment so the next load-more asks for the
                               // same page. For example, if page 3 fails, pageNum returns to 2 and
                               // the next load-more requests 3 again. During a refresh pageNum is
                               // already 1, so it is left alone.
                               if (!refreshFlag && pageNum > 1) pageNum--;
                               MyToast.showMsg(ProductListActivity.this, "网络连接失败");
                               super.onError(e);
                          }
                      }));
    }

    /**
     * 获取通用商品
     */
    private void getSearchGoods2() {
        Log.d("654654", pageNum + "//" + pageSize + "//"
                + product_name + "//"
                + order + "//"
                + sort_order + "//"
                + postage + "//"
                + low_price + "//"
                + high_price + "//"
                + categoryId);
        // The same flow as getSearchGoods with the same parameters, sent to the SearchGoods_2
        // endpoint used for media_type 99.
        addSubscription(ApiFactory.getXynSingleton().SearchGoods_2(pageNum,
                      pageSize,
                      product_name, order, sort_order, postage, low_price, high_price, categoryId)
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribeOn(Schedulers.io())
                      .subscribe(new MyObserver<SearchGoods>() {
                          @Override
                          public void onSuccess(SearchGoods searchGoods) {
                               super.onSuccess(searchGoods);
                               initSearchGoods(searchGoods.getData());
                          }

                          @Override
                          public void onFail(String code, String message) {
                                super.onFail(code, message);
                                if (refreshFlag){
                                    list.clear();
                                    refreshFlag=false;
                                }
                                recyAdapter.notifyDataSetChanged();
                                if (list.isEmpty()) ll_empty.setVisibility(View.VISIBLE);
                          }

                          @Override
                          public void onError(Throwable e) {
                               if (!refreshFlag && pageNum > 1) pageNum--;
                               MyToast.showMsg(ProductListActivity.this, "网络连接失败");
                               super.onError(e);
                          }
                      }));
    }

    /**
     * dataBeanList must be non-null, because the loop below iterates it. An empty page after a
     * refresh leaves the list empty and shows ll_empty. An empty load-more page keeps the rows
     * already shown.
     */
    private void initSearchGoods(List<SearchGoods.DataBean> dataBeanList){
        if (refreshFlag){
            list.clear();
            refreshFlag=false;
        }
        // Rows are appended in page order. After pages 1 and 2 with pageSize 10, the list holds 20
        // entries, with page 2 at indices 10 to 19.
        for (SearchGoods.DataBean bean : dataBeanList) {
            list.add(bean);
        }
        // The empty view tracks the whole list, not just this page.
        if (list.size() > 0) {
            ll_empty.setVisibility(View.GONE);
        } else {
            ll_empty.setVisibility(View.VISIBLE);
        }

        recyAdapter.notifyDataSetChanged();
        //条目的点击事件
        recyAdapter.setOnItemClickListener(new RecyAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, LinearLayout linearLayout) {
                // When CommonFunction.isFastClick reports a repeated tap, the click is dropped, so
                // one tap opens one detail screen.
                if (CommonFunction.isFastClick()){
                    return;
                }
                Intent intent = new Intent(ProductListActivity.this, ProductDetails2Activity.class);
                // position indexes the shared list the adapter renders, so it resolves to the row
                // that was tapped. Its goods_id is what the detail screen receives.
                intent.putExtra("goods_id", list.get(position).getGoods_id());
                startActivity(intent);
            }
        });
    }

    /**
     * 获取所有商品
     */
    private void getAppGoodsList() {
        // This endpoint returns a MyResult wrapper, so a plain Observer is used here. The state is
        // checked by hand instead of through MyObserver.
        addSubscription(ApiFactory.getXynSingleton().AppGoodsList(pageNum,
                      pageSize,
                      product_name, order, sort_order, postage, low_price, high_price, categoryId)
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribeOn(Schedulers.io())
                      .subscribe(new Observer<MyResult<SearchGoods>>() {
                          @Override
                          public void onCompleted() {

                          }

                          @Override
                          public void onError(Throwable e) {
                              // Same page rollback as the other loaders. Unlike them, no
                              // superclass error handling is chained.
                              if (!refreshFlag && pageNum > 1) pageNum--;
                              MyToast.showMsg(ProductListActivity.this, "网络连接失败");
                          }

                          @Override
                          public void onNext(MyResult<SearchGoods> myResult) {
                              String state = myResult.getState();
                              // Only state "1" or "3" counts as data. Any other state just shows
                              // the server's message and leaves the list and refreshFlag as they
                              // are.
                              if (state.equals("1") || state.equals("3")) {
                                  SearchGoods searchGoods = myResult.getData();
                                  List<SearchGoods.DataBean> dataBeanList=new ArrayList<>();
                                  // Null data is treated like an empty result. On a refresh the
                                  // list is cleared, and the empty view is shown either way.
                                  if (searchGoods != null) {
                                      dataBeanList = searchGoods.getData();
                                      initSearchGoods(dataBeanList);
                                  }else {
                                      if (refreshFlag){
                                          list.clear();
                                          refreshFlag=false;
                                      }
                                      recyAdapter.notifyDataSetChanged();
                                      ll_empty.setVisibility(View.VISIBLE);
                                  }
                              }else {
                                  MyToast.showMsg(ProductListActivity.this,myResult.getMsg());
                              }
                          }
                      }));
    }

    private void getRuleGoodsList() {
        // Sends rule_id and type from the launching intent instead of categoryId. The response
        // handling is the same as getAppGoodsList.
        addSubscription(ApiFactory.getXynSingleton().RuleGoodsList(pageNum,
                      pageSize,
                      product_name, order, sort_order, postage,
                      low_price, high_price, rule_id, type)
                      .observeOn(AndroidSchedulers.mainThread())
                      .subscribeOn(Schedulers.io())
                      .subscribe(new Observer<MyResult<SearchGoods>>() {
                          @Override
                          public void onCompleted() {

                          }

                          @Override
                          public void onError(Throwable e) {
                              if (!refreshFlag && pageNum > 1) pageNum--;
                              MyToast.showMsg(ProductListActivity.this, "网络连接失败");
                          }

                          @Override
                          public void onNext(MyResult<SearchGoods> myResult) {
                              String state = myResult.getState();
                              if (state.equals("1") || state.equals("3")) {
                                  SearchGoods searchGoods = myResult.getData();
                                  List<SearchGoods.DataBean> dataBeanList=new ArrayList<>();
                                  if (searchGoods != null) {
                                      dataBeanList = searchGoods.getData();
                                      initSearchGoods(dataBeanList);
                                  }else {
                                      if (refreshFlag){
                                          list.clear();
                                          refreshFlag=false;
                                      }
                                      recyAdapter.notifyDataSetChanged();
                                      ll_empty.setVisibility(View.VISIBLE);
                                  }
                              }else {
                                  MyToast.showMsg(ProductListActivity.this,myResult.getMsg());
                              }
                          }
                      }));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick({R.id.price, R.id.sort, R.id.volume,
            R.id.search, R.id.iv_top_back, R.id.filter,
            R.id.fab})
    public void onViewClicked(View view) {
        // Repeated quick taps on any of these views are ignored.
        if (CommonFunction.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.fab:
                // Jumping to the top also hides the button again, through the scroll listener,
                // once the first visible position drops below 3.
                recyclerView.scrollToPosition(0);
                break;
            case R.id.filter:
                drawerLayout.openDrawer(drawer_content);
                // Opening the filter resets the price toggle, so the next price tap sorts
                // ascending.
                checkPrice = true;
                break;
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.search:
                Intent intent = new Intent(this, SearchActivity.class);
                //tag用作标记
                intent.putExtra("ProductListActivity", true);
                // onActivityResult handles any returned Intent without checking the request or
                // result code.
                startActivityForResult(intent, 0);
                break;
            case R.id.price:
                tabReset();
                // A sort change restarts from page 1.
                refreshFlag=true;
                pageNum = 1;
                tvPrice.setTextColor(getResources().getColor(R.color.colorPrimary));
                // First tap sends "asc" with icon ic_price_sort2. The second sends "desc" with
                // ic_price_sort3. The third sends "asc" again.
                if (checkPrice) {// asc从小到大,desc从大到小
                    order = "asc";
                    ivPrice.setImageResource(R.mipmap.ic_price_sort2);
                    checkPrice = false;
                } else {
                    order = "desc";
                    ivPrice.setImageResource(R.mipmap.ic_price_sort3);
                    checkPrice = true;
                }
                sort_order = "shop_price";
                if(media_type == 2){
                    getSearchGoods();
                }else if(media_type == 3){
                    getAppGoodsList();
                }else if(media_type == 4){
                    getRuleGoodsList();
                }else if(media_type == 99){
                    getSearchGoods2();
                }

                break;
            case R.id.volume:
                tabReset();
                volume.setTextColor(getResources().getColor(R.color.colorPrimary));
                // Volume always sorts by sales, highest first, and resets the price toggle.
                checkPrice = true;
                refreshFlag=true;
                pageNum = 1;
                order = "desc";
                sort_order = "sales_num";
                if(media_type == 2){
                    getSearchGoods();
                }else if(media_type == 3){
                    getAppGoodsList();
                }else if(media_type == 4){
                    getRuleGoodsList();
                }else if(media_type == 99){
                    getSearchGoods2();
                }
                break;
            case R.id.sort:
                tabReset();
                sort.setTextColor(getResources().getColor(R.color.colorPrimary));
                checkPrice = true;
                refreshFlag=true;
                pageNum = 1;
                // Only media_type 3 forces order to "desc". Other types keep the previous order;
                // for example, "asc" left by a price tap is sent with "sort_order".
                sort_order = "sort_order";
                if(media_type == 2){
                    getSearchGoods();
                }else if(media_type == 3){
                    order="desc";
                    getAppGoodsList();
                }else if(media_type == 4){
                    getRuleGoodsList();
                }else if(media_type == 99){
                    getSearchGoods2();
                }
                break;
        }
    }

    /**
     * Puts all three tabs back to the normal text colour and the neutral price icon. Each caller
     * then highlights the tab it selected.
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
        // Any returned data starts a new query from page 1 with the list replaced. categoryId is
        // dropped, so the new search is not limited to the launching category.
        if (data != null) {
            refreshFlag=true;
            pageNum = 1;
            categoryId = null;
            product_name = data.getStringExtra("product_name");
            // Without this extra, media_type becomes 0 and none of the branches below fetch
            // anything.
            media_type = data.getIntExtra("media_type", 0);
            Log.i("product_name", product_name);
            search.setText(product_name);
            if (media_type == 2) {
                getSearchGoods();
            }else if(media_type == 3){
                getAppGoodsList();
            }else if(media_type == 4){
                getRuleGoodsList();
            }else if(media_type == 99){
                getSearchGoods2();
            }
        }
    }

    /**
     * 筛选价格或包邮 配置事件订阅
     */
    @Subscribe
    public void onEvent(Screening message) {
        // The new price range and postage values replace the old ones, while the current sort is
        // kept. The list is rebuilt from page 1.
        refreshFlag=true;
        pageNum = 1;
        low_price = message.getLow_price();//最低价格
        high_price = message.getHigh_price();//最高价格
        postage = message.getIsExemption();//是否包邮
        if (media_type == 2) {
            getSearchGoods();
        }else if(media_type == 3){
            getAppGoodsList();
        }else if(media_type == 4){
            getRuleGoodsList();
        }else if(media_type == 99){
            getSearchGoods2();
        }
    }


    /**
     * Renders the shared list as grid rows. It keeps a reference to the activity's list, not a
     * copy.
     */
    static class RecyAdapter extends RecyclerView.Adapter<RecyAdapter.BeautyViewHolder> {
        /**
         * Stays null until the first response arrives. Rows bound while it is null get no click
         * handler.
         */
        public ItemClickListener mListener;
        private Context context;
        private List<SearchGoods.DataBean> list;

        public RecyAdapter(Context context, List<SearchGoods.DataBean> list) {
            this.context = context;
            this.list = list;
        }

        @NonNull
        @Override
        public BeautyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

            View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.product_list_item, viewGroup, false);
            return new BeautyViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull final BeautyViewHolder holder, final int position) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            int width = dm.widthPixels;
            int height = dm.heightPixels;
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.image.getLayoutParams();
            // Each image's height is half of the screen width minus 30 dp. For example, if dip2px
            // returns 90 on a 1080-pixel-wide screen, the height is (1080 - 90) / 2 = 495 pixels.
            params.height = (width - DensityUtil.dip2px(context, 30)) / 2;
            holder.image.setLayoutParams(params);
            String img = list.get(position).getGoods_img();
            // Glide loads the image asynchronously, so the view may briefly show its previous
            // content.
            Glide.with(context).load(img).into(holder.image);
            holder.name.setText(list.get(position).getGoods_name());
            String price = list.get(position).getShop_price();
            // shop_price must be numeric. parseDouble throws NumberFormatException on other text
            // and NullPointerException on null.
            String priceRound = CommonFunction.roundByScale(Double.parseDouble(price), 2);
            SpannableString spannableString = CommonFunction.fontSize("¥" + priceRound, 10, 14, 10);
            holder.price.setText(spannableString);
            // The click reports the position this row had when bound. Rebinding after each
            // notifyDataSetChanged keeps it current.
            if (mListener != null) {
                //为item的布局控件设置监听事件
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
            // Reflects the shared list's size; changes become visible only after a notify call.
            return list.size();
        }

        //自定义接口
        public interface ItemClickListener {//写一个回调接口
            /**
             * Receives the adapter position of the tapped row and that row's root layout.
             */
            void onItemClick(int position, LinearLayout layout);
        }

        public void setOnItemClickListener(ItemClickListener listener) {
            this.mListener = listener;
        }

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
                // Fills the four fields through
                // ProductListActivity$RecyAdapter$BeautyViewHolder_ViewBinding, which throws if
                // the row layout lacks any of the ids.
                ButterKnife.bind(this, itemView);
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the activity's bound view references. Unregistering stops further Screening
        // events from reaching this destroyed activity.
        bind.unbind();
        EventBus.getDefault().unregister(this);
    }
}
