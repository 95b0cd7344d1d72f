/*
 * Builds the shop home screen. On view creation it starts three independent RxJava requests, each
 * run on the io scheduler and delivered on the main thread. The home-data reply fills the banner,
 * the category grid and the flash-sale block, and starts that block's countdown timers. The
 * recommend reply fills a paged goods grid, and the share reply supplies the title, message and
 * image for the share sheet. Pull-to-refresh resets paging and repeats the home and recommend
 * requests, and load-more fetches the next recommend page. Scroll position sets the fade of the
 * top buttons and the mode of the floating button through the shared inTab flag. Timers are kept
 * in a list and cancelled before each rebuild and when the view is destroyed; a finishing timer
 * reloads the home data.
 */
package com.jalsavel.zssc.fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.andview.refreshview.XRefreshView;
import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.activity.KillActivity;
import com.jalsavel.zssc.activity.LoginActivity;
import com.jalsavel.zssc.activity.MainActivity;
import com.jalsavel.zssc.activity.ProductDetails2Activity;
import com.jalsavel.zssc.activity.ProductListActivity;
import com.jalsavel.zssc.activity.SearchActivity;
import com.jalsavel.zssc.activity.SecondsKillZoneActivity;
import com.jalsavel.zssc.activity.SigninActivity;
import com.jalsavel.zssc.adapter.HomeCategoryAdapter;
import com.jalsavel.zssc.adapter.HomeListViewAdapter;
import com.jalsavel.zssc.adapter.RecommendAdapter;
import com.jalsavel.zssc.customview.NonScrollGridView;
import com.jalsavel.zssc.event.LoginEvent;
import com.jalsavel.zssc.event.RegisterEvent;
import com.jalsavel.zssc.integral.IntegralActivity;
import com.jalsavel.zssc.model.Home;
import com.jalsavel.zssc.model.HomeRecommend;
import com.jalsavel.zssc.model.MyResult;
import com.jalsavel.zssc.model.ShareText;
import com.jalsavel.zssc.model.base.Ad;
import com.jalsavel.zssc.model.base.Goods;
import com.jalsavel.zssc.model.base.HomeCategory;
import com.jalsavel.zssc.model.base.HomeGood;
import com.jalsavel.zssc.model.base.RecommendGoodsBean;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.DensityUtil;
import com.jalsavel.zssc.util.GlideImageLoader;
import com.jalsavel.zssc.util.MyToast;
import com.jalsavel.zssc.util.ShareUtil;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Uses mContainerView, mContext and addSubscription from BaseFragment, since none is declared
 * here. The host activity must be MainActivity, because onCreateView casts to it.
 */
public class HomeFragment extends BaseFragment {

    @BindView(R.id.gridView)
    NonScrollGridView gridView;
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView. After unbind the
     * bound view fields are null, which is why the EventBus handlers and the delayed refresh stop
     * check for null.
     */
    Unbinder unbinder;
    @BindView(R.id.layout)
    FrameLayout layout;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.fr_share)
    FrameLayout fr_share;
    @BindView(R.id.fr_service)
    FrameLayout fr_service;
    @BindView(R.id.goodsGridView)
    NonScrollGridView goodsGridView;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.re_layout)
    RelativeLayout re_layout;
    @BindView(R.id.fab)
    ImageView fab;
    @BindView(R.id.fab_up_slide)
    FloatingActionButton fab_up_slide;
    @BindView(R.id.sv_content)
    NestedScrollView scrollView;
    @BindView(R.id.ll_category_container)
    LinearLayout llCategoryContainer;
    MainActivity activity;
    ViewPager viewPager;
    @BindView(R.id.top_layout)
    LinearLayout top_layout;
    /**
     * Pixel height of a 70 dp strip, set in onCreateView. It is subtracted from re_layout's top
     * both when the scroll listener picks the floating button mode and when a tap on that button
     * scrolls down to the recommended section.
     */
    int topHeight;
    /**
     * Holds the recommended goods of every page loaded so far. initRecommend appends each page,
     * and the grid's click listener indexes into this list, so it must stay in step with the
     * adapter. A pull-down refresh clears it before asking for page one again.
     */
    ArrayList<RecommendGoodsBean> list = new ArrayList();
    ArrayList<RecommendGoodsBean> totalList = new ArrayList();
    RecommendAdapter recommendAdapter;
    @BindView(R.id.xrefreshView)
    XRefreshView xrefreshView;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.nonScrollGridView)
    NonScrollGridView nonScrollGridView;
    @BindView(R.id.iv_recommend)
    ImageView ivRecommend;
    @BindView(R.id.recommend)
    TextView recommend;
    @BindView(R.id.ll_frame)
    LinearLayout ll_frame;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_service)
    TextView tv_service;

    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;

    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;//未登录时候的布局

    @BindView(R.id.ll_kill_1)
    LinearLayout llKill1;

    @BindView(R.id.ll_kill_2)
    LinearLayout llKill2;
    @BindView(R.id.tv_kill_time_1)
    TextView tvKillTime1;
    @BindView(R.id.tv_kill_time_status_1)
    TextView tvKillTimeStatus1;
    @BindView(R.id.tv_kill_time_2)
    TextView tvKillTime2;
    @BindView(R.id.tv_kill_time_status_2)
    TextView tvKillTimeStatus2;
    /**
     * The most recently started countdown. Each SetCutDownTimer call overwrites it, so with two
     * flash-sale slots it ends up holding the second one. The list below keeps every started
     * timer, so all of them can be stopped together.
     */
    private CountDownTimer countDownTimer;
    /**
     * Each countdown is added here when it starts and is removed only by cancelCountDownTimers.
     * That method runs before initGoods starts new timers, on refresh and in onDestroyView, so a
     * reload never leaves old timers ticking.
     */
    private final List<CountDownTimer> countDownTimers = new ArrayList<>();
    //限时抢购
    @BindView(R.id.image1)
    ImageView image1;

    @BindView(R.id.image2)
    ImageView image2;

    @BindView(R.id.image3)
    ImageView image3;

    @BindView(R.id.image4)
    ImageView image4;

    @BindView(R.id.image5)
    ImageView image5;

    @BindView(R.id.image6)
    ImageView image6;


    HomeListViewAdapter homeListViewAdapter;

    /**
     * Goods sections from the latest home response. The six image click listeners read this field
     * when tapped, so after a refresh they follow the new data, not the data present when they
     * were attached.
     */
    ArrayList<HomeGood> goodList=new ArrayList<>();

    /**
     * Category id kept between a type-99 category tap and the NeibuGou reply, which reads it to
     * open the product list. A second such tap before the first reply arrives overwrites it.
     */
    String sttt;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here and unregistration in onDestroy span the whole fragment lifetime,
        // including times when no view exists. The login and register handlers therefore check
        // rlLogin for null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Unregistering before super.onDestroy keeps events from reaching the fragment while it is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated with no parent. The root is kept in mContainerView so that
        // sharePopupWindow can find the anchor layout later.
        mContainerView = inflater.inflate(R.layout.fragment_home, null);
        unbinder = ButterKnife.bind(this, mContainerView);
        // Stored in pixels so that it can be compared directly with scroll offsets, which are also
        // pixels.
        topHeight = DensityUtil.dip2px(getActivity(), 70);



        // The cast throws if the host is any other activity. The ViewPager is looked up in the
        // activity's layout, not in this fragment's view.
        activity = (MainActivity) getActivity();
        viewPager = (ViewPager) activity.findViewById(R.id.viewPager);
        //获得屏幕宽和高
        DisplayMetrics dm = getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_frame.getLayoutParams();
        // Keeps the frame at a 375:168 width-to-height ratio. On a 1080-pixel-wide screen this
        // gives 1080 * 168 / 375 = 483 after integer division.
        layoutParams.height = width * 168/ 375;
        ll_frame.setLayoutParams(layoutParams);

        //上拉加载、下拉刷新
        xrefreshView.setPullLoadEnable(true);
        xrefreshView.setPullRefreshEnable(true);
        xrefreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh() {
                // Running timers are stopped first, so a countdown that finishes while the refresh
                // is in flight cannot fire its own extra getData.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                cancelCountDownTimers();
                getData();
                // Clearing the list and resetting pageNum to 1 before the request makes the first
                // page replace what was shown instead of being appended to it.
                list.clear();
                pageNum = 1;
                getRecommendGoodList();

                // The refresh header closes after a fixed two seconds, whatever the requests
                // return. The null check covers the view being unbound in the meantime.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (xrefreshView != null) {
                            xrefreshView.stopRefresh();
                        }
                    }
                }, 2000);

            }

            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // total comes from the last recommend response. With total 23 and 10 items per
                // page, pages 1, 2 and 3 leave 23 items in the list, so this branch shows the
                // no-more toast instead of asking for page 4.
                if (total == list.size()) {
                    MyToast.showMsg(getActivity(), "没有更多了");
                } else {
                    // pageNum is raised before the request because getRecommendGoodList reads the
                    // field, not an argument.
                    pageNum++;
                    getRecommendGoodList();
                }
                // The load-more footer closes after one second, whether or not a request was sent
                // or answered.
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

        // Order on first show: the login prompt is set from the stored user id, then three
        // independent requests start, and their replies may arrive in any order.
        isLogin();
        getData();
        getRecommendGoodList();
        getBackgroudImg();
        // The scroll offset falls into three bands. Below 510 px the share and service backgrounds
        // fade with alpha = (510 - scrollY) / 2, so 0 gives 255, 200 gives 155 and 509 gives 0,
        // and the floating button is hidden. From 510 up to re_layout's top minus topHeight both
        // backgrounds are clear, the button shows the recommend icon and inTab is false. Past that
        // point the button shows the to-top icon and inTab is true.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @SuppressLint("RestrictedApi")
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int top = llCategoryContainer.getTop();
                // 0 ~ 255

                if (scrollY >= 0 && scrollY < 510) {
                    Drawable drawable = fr_share.getBackground();
                    int alph = (510 - scrollY) / 2;
                    // mutate gives this view its own drawable state, so changing the alpha does
                    // not affect other views that share the same drawable resource.
                    drawable = drawable.mutate();
                    drawable.setAlpha(alph);
                    fr_service.getBackground().mutate().setAlpha(alph);
                    fab.setVisibility(View.GONE);
                } else if (scrollY >= 510 && scrollY < (re_layout.getTop() - topHeight)) {
                    inTab = false;
                    fr_share.getBackground().mutate().setAlpha(0);
                    fr_service.getBackground().mutate().setAlpha(0);
                    fab.setVisibility(View.VISIBLE);
                    fab.setImageResource(R.mipmap.ic_recommend);
                } else if (scrollY >= re_layout.getTop() - topHeight) {
                    fr_share.getBackground().mutate().setAlpha(0);
                    fr_service.getBackground().mutate().setAlpha(0);
                    fab.setVisibility(View.VISIBLE);
                    fab.setImageResource(R.mipmap.ic_topping);
                    inTab = true;
                }
            }
        });
        return mContainerView;
    }

    /**
     * Share image, written by the background thread in returnBitMap. The WeChat share handlers
     * read whatever it holds when tapped: null until the download finishes, and still null if the
     * download fails.
     */
    Bitmap bitmap;
    String imgUrl;
    String shareTitle;
    String shareContent;
    /**
     * Fetches the share title, message and image URL. On success the text goes into the share
     * fields and the image download starts; on failure the server message is shown as a toast.
     */
    private void getBackgroudImg() {
        addSubscription(ApiFactory.getXynSingleton()
                .ShareUrl()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ShareText>() {
                    @Override
                    public void onSuccess(ShareText data) {
                        super.onSuccess(data);
                        shareTitle = data.getTitle();
                        shareContent = data.getMsg();
                        imgUrl = data.getImg();
                        returnBitMap(imgUrl);
                    }

                    @Override
                    public void onFail(String state, String msg) {
                        super.onFail(state, msg);
                        MyToast.showMsg(getActivity(), msg);
                    }
                }));
    }

    /**
     * Downloads the image on a new plain thread and decodes it into the bitmap field. The method
     * returns at once, so the returned value is the field's content at call time, not the new
     * image; getBackgroudImg ignores the return value. A malformed URL ends the thread without
     * touching the field, and decodeStream yields null when the bytes are not an image.
     */
    public Bitmap returnBitMap(final String url) {

        new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    return;
                }
                HttpURLConnection conn = null;
                InputStream is = null;
                try {


                    conn = (HttpURLConnection) myFileUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    is = conn.getInputStream();

                    //通过InputStream創建位图bitmap
                    bitmap = BitmapFactory.decodeStream(is);

                    //关闭InputStream
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();

        return bitmap;
    }

    @Override
    public void onResume() {
        super.onResume();
        isLogin();

    }
    
    /**
     * Requests the home data with a null argument. On success it fills the banner, the category
     * grid and the flash-sale section, in that order. On failure only the superclass onFail runs.
     */
    private void getData() {
        addSubscription(ApiFactory.getXynSingleton()
                .goodsIndex(null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<Home>() {
                    @Override
                    public void onSuccess(Home data) {
                        super.onSuccess(data);
                        // initGoods runs last, so its countdowns start only after the banner and
                        // categories are set.
                        initAd(data.getAd());
                        initCategory(data.getCategory_list());
                        initGoods(data.getGoods());

                    }

                    @Override
                    public void onFail(String state, String msg) {
                        super.onFail(state, msg);

                    }
                }));
    }

    int pageNum = 1;
    int pageSize = 10;
    int total;
    /**
     * Requests the page in pageNum, with pageSize items, for the current user id. Callers set
     * pageNum first: 1 on first load and on refresh, one higher on each load-more.
     */
    private void getRecommendGoodList() {
        addSubscription(ApiFactory.getXynSingleton()
                .RecommendGoodList(pageNum, pageSize, AppController.getmUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<HomeRecommend>() {
                    @Override
                    public void onSuccess(HomeRecommend data) {
                        super.onSuccess(data);
                        initRecommend(data);
                    }

                    @Override
                    public void onFail(String state, String msg) {
                        super.onFail(state, msg);
                    }
                }));
    }
    //推荐商品
    private void initRecommend(HomeRecommend data) {
        // Each page replaces total, and onLoadMore compares the list size against it.
        total = data.getTotal();
        // Items are appended, so pages accumulate until a refresh clears the list.
        for (RecommendGoodsBean bean : data.getData()) {
            list.add(bean);
        }
        // A new adapter is built over the same growing list on every page, so the grid redraws all
        // accumulated items. The item listener is attached again each time.
        recommendAdapter = new RecommendAdapter(getActivity(), list);
        gridView.setAdapter(recommendAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // isFastClick drops repeated taps, so one burst of taps opens the screen only
                // once.
                if (CommonFunction.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ProductDetails2Activity.class);
                intent.putExtra("goods_id", list.get(position).getGoods_id());
                startActivity(intent);
            }
        });
    }
     private void initGoods(ArrayList<HomeGood> goods) {

         // The goodList field now points at this response's sections, and the click listeners
         // below read it only when tapped.
         goodList.clear();
         goodList=goods;
        //获得屏幕宽和高
        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;


        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_container.getLayoutParams();
        // Keeps the flash-sale block at 351:257 after taking off a 25 dp margin. If that margin is
        // 75 px on a 1080-pixel screen, the height is (1080 - 75) * 257 / 351 = 735.
        layoutParams.height = (width - DensityUtil.dip2px(getActivity(), 25)) * 257 / 351;
        ll_container.setLayoutParams(layoutParams);
         // Old countdowns are cancelled before new ones start, so each reload runs only the timers
         // of the newest data.
         cancelCountDownTimers();
         // Only the first section feeds the countdowns and images, and its first two goods drive
         // slots 1 and 2. Inside this block the local goodList hides the field and holds that
         // section's goods.
         HomeGood good = goods.get(0);
         if (good != null) {
             ArrayList<Goods> goodList = good.getData();
             if (goodList != null && goodList.size() > 0) {
                 Goods goods1 = goodList.get(0);
                 if (goods1 != null) {
                     String kill_start_time = goods1.getKill_start_time();
                     String kill_end_time = goods1.getKill_end_time();
                     if (!TextUtils.isEmpty(kill_start_time) && !TextUtils.isEmpty(kill_end_time)) {
                         // Server times are in seconds and are scaled to milliseconds to match
                         // System.currentTimeMillis; a value of 1500 becomes 1,500,000. An empty
                         // start or end string skips the countdown for that slot.
                         long startTime = Long.parseLong(kill_start_time) * 1000;//开始时间
                         long endTime = Long.parseLong(kill_end_time) * 1000;//结束时间
                         SetCutDownTimer(goods1.getTime_enabled(), startTime, endTime, tvKillTimeStatus1, tvKillTime1, llKill1);
                     }
                 }
                 // The second slot uses the same steps with its own status text, time text and
                 // layout.
                 Goods goods2 = goodList.get(1);
                 if (goods2 != null) {
                     String kill_start_time = goods2.getKill_start_time();
                     String kill_end_time = goods2.getKill_end_time();
                     if (!TextUtils.isEmpty(kill_start_time) && !TextUtils.isEmpty(kill_end_time)) {
                         long startTime = Long.parseLong(kill_start_time) * 1000;//开始时间
                         long endTime = Long.parseLong(kill_end_time) * 1000;//结束时间
                         SetCutDownTimer(goods2.getTime_enabled(), startTime, endTime, tvKillTimeStatus2, tvKillTime2, llKill2);
                     }
                 }
             }
         }



         // The six image views show ad_code of the first section's goods at indices 0 to 5, in
         // order.
         Glide.with(getActivity()).load(goods.get(0).getData().get(0).getAd_code()).into(image1);
         Glide.with(getActivity()).load(goods.get(0).getData().get(1).getAd_code()).into(image2);
         Glide.with(getActivity()).load(goods.get(0).getData().get(2).getAd_code()).into(image3);
         Glide.with(getActivity()).load(goods.get(0).getData().get(3).getAd_code()).into(image4);
         Glide.with(getActivity()).load(goods.get(0).getData().get(4).getAd_code()).into(image5);
         Glide.with(getActivity()).load(goods.get(0).getData().get(5).getAd_code()).into(image6);

         // This adapter gets every section, including the first one used above.
         homeListViewAdapter=new HomeListViewAdapter(getActivity(),goodList);
         goodsGridView.setAdapter(homeListViewAdapter);




         image1.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 if (CommonFunction.isFastClick()) {
                     return;
                 }

                 // media_type picks where the tap goes. 0 does nothing. 1 opens product details
                 // with ad_link as goods_id. 2 and 3 open the product list with ad_link as
                 // CategoryId and that media_type. 4 opens the list with ad_link as rule_id and
                 // type "4". 5 opens a flash-sale screen. Any other value does nothing. The other
                 // five images and the banner use this same mapping on their own item.
                 switch (goodList.get(0).getData().get(0).getMedia_type()) {
                     case 0:
                         break;
                     case 1://产品
                         Intent intent2 = new Intent(getActivity(), ProductDetails2Activity.class);
                         intent2.putExtra("goods_id", goodList.get(0).getData().get(0).getAd_link());
                         startActivity(intent2);
                         break;
                     case 2:
                         Intent intent3 = new Intent(getActivity(), ProductListActivity.class);
                         intent3.putExtra("CategoryId", goodList.get(0).getData().get(0).getAd_link());
                         intent3.putExtra("media_type", 2);
                         startActivity(intent3);
                         break;
                     case 3:
                         Intent intent4 = new Intent(getActivity(), ProductListActivity.class);
                         intent4.putExtra("CategoryId", goodList.get(0).getData().get(0).getAd_link());
                         intent4.putExtra("media_type", 3);
                         startActivity(intent4);
                         break;
                     case 4:
                         Intent intent5 = new Intent(getActivity(), ProductListActivity.class);
                         intent5.putExtra("rule_id", goodList.get(0).getData().get(0).getAd_link());
                         intent5.putExtra("type", "4");
                         intent5.putExtra("media_type", 4);
                         startActivity(intent5);
                         break;
                     case 5:
                      //跳转到秒杀界面
                         int goods_ids=Integer.parseInt(goodList.get(0).getData().get(0).getAd_link());

                         if(goods_ids<0){
                             SecondsKillZoneActivity.open(getActivity());
                         }else {
                             KillActivity.open(getActivity(),goodList.get(0).getData().get(0).getAd_link());
                         }


                         break;
                 }

             }
         });

         // Same routing as image1, applied to item index 1 of the first section.
         image2.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 if (CommonFunction.isFastClick()) {
                     return;
                 }

                 switch (goodList.get(0).getData().get(1).getMedia_type()) {
                     case 0:
                         break;
                     case 1://产品
                         Intent intent2 = new Intent(getActivity(), ProductDetails2Activity.class);
                         intent2.putExtra("goods_id", goodList.get(0).getData().get(1).getAd_link());
                         startActivity(intent2);
                         break;
                     case 2:
                         Intent intent3 = new Intent(getActivity(), ProductListActivity.class);
                         intent3.putExtra("CategoryId", goodList.get(0).getData().get(1).getAd_link());
                         intent3.putExtra("media_type", 2);
                         startActivity(intent3);
                         break;
                     case 3:
                         Intent intent4 = new Intent(getActivity(), ProductListActivity.class);
                         intent4.putExtra("CategoryId", goodList.get(0).getData().get(1).getAd_link());
                         intent4.putExtra("media_type", 3);
                         startActivity(intent4);
                         break;
                     case 4:
                         Intent intent5 = new Intent(getActivity(), ProductListActivity.class);
                         intent5.putExtra("rule_id", goodList.get(0).getData().get(1).getAd_link());
                         intent5.putExtra("type", "4");
                         intent5.putExtra("media_type", 4);
                         startActivity(intent5);
                         break;
                     case 5:

                         //跳转到秒杀界面
                         int goods_ids=Integer.parseInt(goodList.get(0).getData().get(1).getAd_link());

                         if(goods_ids<0){
                             SecondsKillZoneActivity.open(getActivity());
                         }else {
                             KillActivity.open(getActivity(),goodList.get(0).getData().get(1).getAd_link());
                         }


                         break;
                 }

             }
         });

         // Same routing as image1, applied to item index 2.
         image3.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 if (CommonFunction.isFastClick()) {
                     return;
                 }

                 switch (goodList.get(0).getData().get(2).getMedia_type()) {
                     case 0:
                         break;
                     case 1://产品
                         Intent intent2 = new Intent(getActivity(), ProductDetails2Activity.class);
                         intent2.putExtra("goods_id", goodList.get(0).getData().get(2).getAd_link());
                         startActivity(intent2);
                         break;
                     case 2:
                         Intent intent3 = new Intent(getActivity(), ProductListActivity.class);
                         intent3.putExtra("CategoryId", goodList.get(0).getData().get(2).getAd_link());
                         intent3.putExtra("media_type", 2);
                         startActivity(intent3);
                         break;
                     case 3:
                         Intent intent4 = new Intent(getActivity(), ProductListActivity.class);
                         intent4.putExtra("CategoryId", goodList.get(0).getData().get(2).getAd_link());
                         intent4.putExtra("media_type", 3);
                         startActivity(intent4);
                         break;
                     case 4:
                         Intent intent5 = new Intent(getActivity(), ProductListActivity.class);
                         intent5.putExtra("rule_id", goodList.get(0).getData().get(2).getAd_link());
                         intent5.putExtra("type", "4");
                         intent5.putExtra("media_type", 4);
                         startActivity(intent5);
                         break;
                     case 5:

                         //跳转到秒杀界面
                         int goods_ids=Integer.parseInt(goodList.get(0).getData().get(2).getAd_link());

                         if(goods_ids<0){
                             SecondsKillZoneActivity.open(getActivity());
                         }else {
                             KillActivity.open(getActivity(),goodList.get(0).getData().get(2).getAd_link());
                         }

                         break;
                 }

             }
         });

         // Same routing as image1, applied to item index 3.
         image4.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 if (CommonFunction.isFastClick()) {
                     return;
                 }

                 switch (goodList.get(0).getData().get(3).getMedia_type()) {
                     case 0:
                         break;
                     case 1://产品
                         Intent intent2 = new Intent(getActivity(), ProductDetails2Activity.class);
                         intent2.putExtra("goods_id", goodList.get(0).getData().get(3).getAd_link());
                         startActivity(intent2);
                         break;
                     case 2:
                         Intent intent3 = new Intent(getActivity(), ProductListActivity.class);
                         intent3.putExtra("CategoryId", goodList.get(0).getData().get(3).getAd_link());
                         intent3.putExtra("media_type", 2);
                         startActivity(intent3);
                         break;
                     case 3:
                         Intent intent4 = new Intent(getActivity(), ProductListActivity.class);
                         intent4.putExtra("CategoryId", goodList.get(0).getData().get(3).getAd_link());
                         intent4.putExtra("media_type", 3);
                         startActivity(intent4);
                         break;
                     case 4:
                         Intent intent5 = new Intent(getActivity(), ProductListActivity.class);
                         intent5.putExtra("rule_id", goodList.get(0).getData().get(3).getAd_link());
                         intent5.putExtra("type", "4");
                         intent5.putExtra("media_type", 4);
                         startActivity(intent5);
                         break;
                     case 5:

                         //跳转到秒杀界面
                         int goods_ids=Integer.parseInt(goodList.get(0).getData().get(3).getAd_link());

                         if(goods_ids<0){
                             SecondsKillZoneActivity.open(getActivity());
                         }else {
                             KillActivity.open(getActivity(),goodList.get(0).getData().get(3).getAd_link());
                         }
                         break;
                 }

             }
         });

         // Same routing as image1, applied to item index 4.
         image5.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 if (CommonFunction.isFastClick()) {
                     return;
                 }

                 switch (goodList.get(0).getData().get(4).getMedia_type()) {
                     case 0:
                         break;
                     case 1://产品
                         Intent intent2 = new Intent(getActivity(), ProductDetails2Activity.class);
                         intent2.putExtra("goods_id", goodList.get(0).getData().get(4).getAd_link());
                         startActivity(intent2);
                         break;
                     case 2:
                         Intent intent3 = new Intent(getActivity(), ProductListActivity.class);
                         intent3.putExtra("CategoryId", goodList.get(0).getData().get(4).getAd_link());
                         intent3.putExtra("media_type", 2);
                         startActivity(intent3);
                         break;
                     case 3:
                         Intent intent4 = new Intent(getActivity(), ProductListActivity.class);
                         intent4.putExtra("CategoryId", goodList.get(0).getData().get(4).getAd_link());
                         intent4.putExtra("media_type", 3);
                         startActivity(intent4);
                         break;
                     case 4:
                         Intent intent5 = new Intent(getActivity(), ProductListActivity.class);
                         intent5.putExtra("rule_id", goodList.get(0).getData().get(4).getAd_link());
                         intent5.putExtra("type", "4");
                         intent5.putExtra("media_type", 4);
                         startActivity(intent5);
                         break;
                     case 5:

                         //跳转到秒杀界面
                         int goods_ids=Integer.parseInt(goodList.get(0).getData().get(4).getAd_link());

                         if(goods_ids<0){
                             SecondsKillZoneActivity.open(getActivity());
                         }else {
                             KillActivity.open(getActivity(),goodList.get(0).getData().get(4).getAd_link());
                         }
                         break;
                 }

             }
         });

         // Same routing as image1, applied to item index 5.
         image6.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 if (CommonFunction.isFastClick()) {
                     return;
                 }

                 switch (goodList.get(0).getData().get(5).getMedia_type()) {
                     case 0:
                         break;
                     case 1://产品
                         Intent intent2 = new Intent(getActivity(), ProductDetails2Activity.class);
                         intent2.putExtra("goods_id", goodList.get(0).getData().get(5).getAd_link());
                         startActivity(intent2);
                         break;
                     case 2:
                         Intent intent3 = new Intent(getActivity(), ProductListActivity.class);
                         intent3.putExtra("CategoryId", goodList.get(0).getData().get(5).getAd_link());
                         intent3.putExtra("media_type", 2);
                         startActivity(intent3);
                         break;
                     case 3:
                         Intent intent4 = new Intent(getActivity(), ProductListActivity.class);
                         intent4.putExtra("CategoryId", goodList.get(0).getData().get(5).getAd_link());
                         intent4.putExtra("media_type", 3);
                         startActivity(intent4);
                         break;
                     case 4:
                         Intent intent5 = new Intent(getActivity(), ProductListActivity.class);
                         intent5.putExtra("rule_id", goodList.get(0).getData().get(5).getAd_link());
                         intent5.putExtra("type", "4");
                         intent5.putExtra("media_type", 4);
                         startActivity(intent5);
                         break;
                     case 5:

                         //跳转到秒杀界面
                         int goods_ids=Integer.parseInt(goodList.get(0).getData().get(5).getAd_link());

                         if(goods_ids<0){
                             SecondsKillZoneActivity.open(getActivity());
                         }else {
                             KillActivity.open(getActivity(),goodList.get(0).getData().get(5).getAd_link());
                         }
                         break;
                 }

             }
         });
    }

    /**
     * Each tap routes on the category's type. 2 and 3 open the product list with that media_type.
     * 99 requires login and then asks the server whether the user may enter. 4 opens the
     * flash-sale zone, 5 IntegralActivity and 6 sign-in. Type 1 and any unlisted type show the
     * upgrade notice.
     */
    private void initCategory(ArrayList<HomeCategory> categories) {
        nonScrollGridView.setAdapter(new HomeCategoryAdapter(getActivity(), categories));
        nonScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (CommonFunction.isFastClick()) {
                    return;
                }
                // The intent is built up front, but only the type 2 and type 3 branches start it.
                Intent intent = new Intent(getActivity(), ProductListActivity.class);
                if (categories.get(position).getType() == 1) {
                    MyToast.showMsg(mContext, "您使用的版本不支持此功能，请升级至最新版本");
                } else if (categories.get(position).getType() == 2) {
                    intent.putExtra("CategoryId", categories.get(position).getCategory_id());
                    intent.putExtra("media_type", 2);
                    startActivity(intent);
                } else if (categories.get(position).getType() == 3) {
                    intent.putExtra("CategoryId", categories.get(position).getCategory_id());
                    intent.putExtra("media_type", 3);
                    startActivity(intent);
                } else if (categories.get(position).getType() == 99) {
                    // "-1" is the user id this code treats as logged out; isLogin uses the same
                    // test to show the login prompt.
                    if (!AppController.getmUserId().equals("-1")) {
                        sttt = categories.get(position).getCategory_id();
                        getNeibuGoodsList();
                    } else {
                        startActivity(new Intent(getActivity(), LoginActivity.class));
                    }
                } else if (categories.get(position).getType() == 4) {
                    startActivity(new Intent(getActivity(), SecondsKillZoneActivity.class));
                } else if (categories.get(position).getType() == 5) {
                    startActivity(new Intent(getActivity(), IntegralActivity.class));
                } else if (categories.get(position).getType() == 6) {
                    startActivity(new Intent(getActivity(), SigninActivity.class));
                } else {
                    MyToast.showMsg(mContext, "您使用的版本不支持此功能，请升级至最新版本");
                }
            }
        });
    }

    /**
     * Checks with the server for the current user. State "1" opens the product list for the
     * category saved in sttt with media_type 99, and state "4" shows the server message. Any other
     * state, or an error, does nothing.
     */
    private void getNeibuGoodsList() {
        addSubscription(ApiFactory.getXynSingleton().NeibuGou(AppController.getmUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<MyResult<JsonObject>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(MyResult<JsonObject> jsonObjectMyResult) {
                        String state = jsonObjectMyResult.getState();
                        String msg = jsonObjectMyResult.getMsg();
                        Log.d("ToPay", "++++ ");
                        switch (state) {
                            case "4":
                                MyToast.showMsg(getActivity(), msg);
                                break;
                            case "1":
                                Intent intent = new Intent(getActivity(), ProductListActivity.class);
                                intent.putExtra("CategoryId", sttt);
                                intent.putExtra("media_type", 99);
                                startActivity(intent);
                                break;
                        }
                    }
                }));
    }

    /**
     * Builds the banner from the ads list: each ad's ad_code becomes an image URL. A click on
     * position n routes with the ad at n, using the same media_type mapping as the flash-sale
     * images. The listener holds this call's ads list, so positions match the images set in the
     * same call.
     */
    private void initAd(ArrayList<Ad> ads) {
        List<String> images = new ArrayList();
        images.clear();
        for (Ad ad : ads) {
            images.add(ad.getAd_code());
        }
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置图片集合
        banner.setImages(images);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                switch (ads.get(position).getMedia_type()) {
                    case 0:
                        break;
                    case 1://产品
                        Intent intent2 = new Intent(getActivity(), ProductDetails2Activity.class);
                        intent2.putExtra("goods_id", ads.get(position).getAd_link());
                        startActivity(intent2);
                        break;
                    case 2:
                        Intent intent3 = new Intent(getActivity(), ProductListActivity.class);
                        intent3.putExtra("CategoryId", ads.get(position).getAd_link());
                        intent3.putExtra("media_type", 2);
                        startActivity(intent3);
                        break;
                    case 3:
                        Intent intent4 = new Intent(getActivity(), ProductListActivity.class);
                        intent4.putExtra("CategoryId", ads.get(position).getAd_link());
                        intent4.putExtra("media_type", 3);
                        startActivity(intent4);
                        break;
                    case 4:
                        Intent intent5 = new Intent(getActivity(), ProductListActivity.class);
                        intent5.putExtra("rule_id", ads.get(position).getAd_link());
                        intent5.putExtra("type", "4");
                        intent5.putExtra("media_type", 4);
                        startActivity(intent5);
                        break;
                    case 5:
                        //跳转到秒杀界面
                      int goods_ids=  Integer.parseInt(ads.get(position).getAd_link());
                      if(goods_ids<0){
                          SecondsKillZoneActivity.open(getActivity());
                      }else {
                          KillActivity.open(getActivity(),ads.get(position).getAd_link());
                      }

                        break;
                }
            }
        });
        //设置banner样式
        banner.setBannerStyle(1);
        //设置指示器位置（当banner模式中有指示器时）
        banner.setIndicatorGravity(6);
        //设置轮播时间
        banner.setDelayTime(2000);

        //banner设置方法全部调用完毕时最后调用
        banner.start();
    }

    /**
     * Hides the login prompt after a login event. The null check covers events that arrive while
     * the view is unbound.
     */
    @Subscribe
    public void onEvent(LoginEvent event) {
        if (rlLogin != null) {
            rlLogin.setVisibility(View.GONE);
        }
    }

    /**
     * A registration hides the prompt the same way as a login.
     */
    @Subscribe
    public void onEvent(RegisterEvent event) {
        if (rlLogin != null) {
            rlLogin.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the login prompt exactly when the stored user id is "-1". Called from onCreateView and
     * onResume, both at times when the views are bound.
     */
    private void isLogin() {
        if (!AppController.getmUserId().equals("-1")) {
            rlLogin.setVisibility(View.GONE);
        } else {
            rlLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Tapping the logged-out prompt opens the login screen; after login, a LoginEvent or the next
     * onResume hides the prompt.
     */
    @OnClick({R.id.rl_login})
    public void onLogin() {
        if (CommonFunction.isFastClick()) {
            return;
        }
        LoginActivity.open(mContext);
    }

    /**
     * When true, the floating button's next tap scrolls to the top; when false, it scrolls down to
     * the recommended section. The scroll listener's bands and each tap set it.
     */
    private boolean inTab = true;

    @SuppressLint("RestrictedApi")
    @OnClick({R.id.tv_top_title, R.id.fab, R.id.tv_share, R.id.tv_service})
    public void OnClick(View view) {
        if (CommonFunction.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_top_title:
                // The title bar works as a search entry and opens the search screen with
                // media_type 2.
                startActivity(new Intent(getActivity(), SearchActivity.class).putExtra("media_type", 2));
                break;
            case R.id.fab:
                // Each smooth scroll fires the scroll listener again, which resets inTab and the
                // icon from the final offset, so the value set here can be replaced.
                if (inTab) {
                    scrollView.smoothScrollTo(0, 0);
                    inTab = false;

                } else {
                    int top = re_layout.getTop();
                    // For example, with re_layout's top at 2000 px and topHeight at 210 px the
                    // view scrolls to 1790, which falls in the third scroll band.
                    scrollView.smoothScrollTo(0, top - topHeight);
                    fab.setVisibility(View.VISIBLE);
                    fab.setImageResource(R.mipmap.ic_topping);
                    inTab = true;
                }
                break;
            case R.id.tv_share:
                // Sharing needs a login. The window dims right after the sheet opens, and lighton
                // undoes the dim when the sheet closes.
                if (!AppController.getmUserId().equals("-1")) {
                    sharePopupWindow();
                    lightoff();
                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }

                break;
            case R.id.tv_service:
                // Opens the customer-service screen through the Unicorn SDK, with a consult source
                // built from fixed strings.
                ConsultSource source = new ConsultSource("", "店铺", "custom information string");
                Unicorn.openServiceActivity(getActivity(), "客服", source);
                break;
        }
    }

    PopupWindow popWindow;
    Animation animation;
    View popView;

    /**
     * Builds the popup on the first call and reuses it afterwards, so later calls only show it
     * again. A background drawable plus focusable and outside-touchable lets an outside tap or the
     * back key close it, and the dismiss listener then restores brightness.
     */
    private void sharePopupWindow() {
        if (popWindow == null) {
            popView = View.inflate(getActivity(), R.layout.pop_share_ui, null);
            popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    lighton();
                }
            });
            // Without a background drawable, outside taps and the back key would not close the
            // popup on older platform versions.
            popWindow.setBackgroundDrawable(new BitmapDrawable());
            popWindow.setFocusable(true);
            popWindow.setOutsideTouchable(true);
            // Moves the sheet from one full parent height below its place up to its place, so it
            // slides up from the bottom over 200 ms while speeding up.
            animation = new TranslateAnimation(
                    Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 0f,
                    Animation.RELATIVE_TO_PARENT, 1f,
                    Animation.RELATIVE_TO_PARENT, 0f);
            animation.setInterpolator(new AccelerateInterpolator());
            //设置动画时间
            animation.setDuration(200);

            //微信点击事件
            popView.findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares with the current bitmap, title and message. Any of them may still be
                    // null if the share request or the image download has not finished.
                    ShareUtil.getInstance(getActivity()).showShare(Wechat.NAME, bitmap, shareTitle, shareContent);
                    popWindow.dismiss();
                    // dismiss already fires onDismiss, which calls lighton. This second call sets
                    // the same alpha again and changes nothing.
                    lighton();
                }
            });

            //朋友圈点击事件
            popView.findViewById(R.id.ll_moments).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareUtil.getInstance(getActivity()).showShare(WechatMoments.NAME, bitmap, shareTitle, shareContent);
                    popWindow.dismiss();
                    lighton();
                }
            });

            //QQ点击事件
            popView.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dismiss();
                    lighton();
                }
            });

            //QQ空间点击事件
            popView.findViewById(R.id.ll_qzone).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dismiss();
                    lighton();
                }
            });

            //复制
            popView.findViewById(R.id.ll_copy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies an invite link that carries the current user id as parent_id, then
                    // confirms with a toast.
                    cmb.setPrimaryClip(ClipData.newPlainText("Lable", "http://share.example/h5/index.html?parent_id=" + AppController.getmUserId()));
                    popWindow.dismiss();
                    lighton();
                    MyToast.showMsg(getActivity(), "复制成功");
                }
            });

            //取消分享
            popView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dismiss();
                    lighton();
                }
            });
        }

        // If the sheet is already visible it is closed first, so showAtLocation always opens a
        // hidden window.
        if (popWindow.isShowing()) {
            popWindow.dismiss();
            lighton();
        }
        //设置layout在PopupWindow中显示的位置
        popWindow.showAtLocation((View) mContainerView.findViewById(R.id.layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        //执行动画
        popView.startAnimation(animation);
    }

    /**
     * Dims the whole activity window to 30 percent opacity while the share sheet is open.
     */
    private void lightoff() {
        //设置页面背景变黑
        WindowManager.LayoutParams lp1 = getActivity().getWindow().getAttributes();
        lp1.alpha = 0.3f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp1);
    }

    /**
     * Restores full opacity. FLAG_DIM_BEHIND stays set, so the screen brightness depends only on
     * the alpha value.
     */
    private void lighton() {
        //恢复页面背景亮度
        WindowManager.LayoutParams lp1 = getActivity().getWindow().getAttributes();
        lp1.alpha = 1f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp1);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Timers are cancelled before unbinding, so no tick or finish runs after the view is gone
        // and no finish calls getData for a dead view.
        cancelCountDownTimers();
        unbinder.unbind();
    }

    /**
     * Cancels every tracked timer and then empties the list; with an empty list it does nothing.
     */
    private void cancelCountDownTimers() {
        for (CountDownTimer timer : countDownTimers) {
            timer.cancel();
        }
        countDownTimers.clear();
    }

    /**
     * @param scopeTime 是否启用时间（1为启用）
     * @param startTime 开始时间
     * @param endTime   结束时间
     * @param type      倒计时状态文字
     * @param tvKill    倒计时文字
     * @param llKill    倒计时布局
     */
    private void SetCutDownTimer(int scopeTime, long startTime, long endTime, TextView type, TextView tvKill, LinearLayout llKill) {
        // Picks one of three phases from the current time. Before start it counts down to the
        // start, labelled 距开始. After end it shows a fixed 00:00:00, labelled 已结束. Otherwise it
        // counts down to the end, labelled 距结束. The slot layout is made visible only when
        // scopeTime is 1; otherwise its visibility is left as it was.
        long currentTime = System.currentTimeMillis();
        if (currentTime < startTime) {//未到开始时间
            if (scopeTime == 1) {//启用时间
                if (llKill != null) {
                    llKill.setVisibility(View.VISIBLE);
                }
            }
            // For example, 90,000 ms before start the timer runs for 90,000 ms and ticks once a
            // second, each tick formatting the remaining whole seconds.
            long killTime = startTime - currentTime;
            type.setText("距开始");
            countDownTimer = new CountDownTimer(killTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String time = CommonFunction.getTime(millisUntilFinished / 1000);
                    // The text from CommonFunction.getTime is shown as three fields: a two-part
                    // value such as "05:30" becomes "00:05:30", and text without a colon is shown
                    // as it is.
                    if (time != null && time.contains(":")) {
                        String[] strings = time.split(":");
                        if (strings != null && strings.length > 0) {
                            switch (strings.length) {
                                case 2:
                                    tvKill.setText("00:" + strings[0] + ":" + strings[1]);
                                    break;
                                case 3:
                                    // With three parts, an hour value of 100 or more is shown as 99.
                                    int i = Integer.parseInt(strings[0]);
                                    if (i >= 100) {
                                        tvKill.setText("99:" + strings[1] + ":" + strings[2]);
                                    } else {
                                        tvKill.setText(time);
                                    }
                                    break;
                            }
                        }
                    } else {
                        tvKill.setText(time);
                    }
                }

                @Override
                public void onFinish() {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // Reloading when the start countdown ends makes initGoods call SetCutDownTimer
                    // again. The time now falls in the running phase, so a countdown to the end
                    // begins.
                    getData();
                }
            }.start();
            // Tracked so that cancelCountDownTimers can stop it.
            countDownTimers.add(countDownTimer);
        } else if (currentTime > endTime) {//到达结束时间
            // In the ended phase no timer starts. When scopeTime is not 1, the slot's text and
            // visibility are left untouched.
            if (scopeTime == 1) {//启用时间
                tvKill.setText("00:00:00");
                type.setText("已结束");
                if (llKill != null) {
                    llKill.setVisibility(View.VISIBLE);
                }
            }
        } else {//到达开始时间
            if (scopeTime == 1) {//启用时间
                if (llKill != null) {
                    llKill.setVisibility(View.VISIBLE);
                }
            }
            // For example, with the end 3,600,000 ms away this counts down one hour, and the first
            // tick shows about 00:59:59.
            long killTime = endTime - currentTime;
            type.setText("距结束");
            countDownTimer = new CountDownTimer(killTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String time = CommonFunction.getTime(millisUntilFinished / 1000);
                    // Same formatting as the start countdown, including the cap of 99 for hour
                    // values of 100 or more, such as "125:03:07" shown as "99:03:07".
                    if (time != null && time.contains(":")) {
                        String[] strings = time.split(":");
                        if (strings != null && strings.length > 0) {
                            switch (strings.length) {
                                case 2:
                                    tvKill.setText("00:" + strings[0] + ":" + strings[1]);
                                    break;
                                case 3:
                                    int i = Integer.parseInt(strings[0]);
                                    if (i >= 100) {
                                        tvKill.setText("99:" + strings[1] + ":" + strings[2]);
                                    } else {
                                        tvKill.setText(time);
                                    }
                                    break;
                            }
                        }
                    } else {
                        tvKill.setText(time);
                    }
                }

                @Override
                public void onFinish() {
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    // When the end countdown finishes, the reload finds currentTime past endTime
                    // and shows the ended state for this slot.
                    getData();
                }
            }.start();
            // Added to the same list as start countdowns, so one cancel pass stops both kinds.
            countDownTimers.add(countDownTimer);
        }
    }
}
