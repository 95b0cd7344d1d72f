/*
 * Shows one product's detail page and fills it from the server, using either the ordinary product
 * path (goods_id) or the flash-sale path (kill_goods_id). onCreateView binds the views, sets up
 * the description WebView, registers on EventBus and tries to work out a region name from the last
 * known location. onResume then issues the network requests, and their main-thread callbacks fill
 * the banner or video, price, favourite state, shipping, sales, SKU summary, comments and
 * recommendation pages. Shared fields such as goods_id, status, index_concerned, ifHaveVieo and
 * province link these callbacks, so the setters must run before the fragment resumes.
 */
package com.jalsavel.zssc.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.SpannableString;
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
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.gxz.PagerSlidingTabStrip;
import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.activity.LoginActivity;
import com.jalsavel.zssc.activity.ProductDetails2Activity;
import com.jalsavel.zssc.activity.ViewPagerImageActivity;
import com.jalsavel.zssc.adapter.InfoCommentAdapter;
import com.jalsavel.zssc.adapter.ItemRecommendAdapter;
import com.jalsavel.zssc.customview.NoScrollListView;
import com.jalsavel.zssc.customview.NoScrollViewPager;
import com.jalsavel.zssc.customview.SlideDetailsLayout;
import com.jalsavel.zssc.model.GoodContent;
import com.jalsavel.zssc.model.GoodData;
import com.jalsavel.zssc.model.MessageCartEvent;
import com.jalsavel.zssc.model.MessageEvent;
import com.jalsavel.zssc.model.MyResult;
import com.jalsavel.zssc.model.ScrollYEvent;
import com.jalsavel.zssc.model.base.Comment;
import com.jalsavel.zssc.model.base.Datas;
import com.jalsavel.zssc.model.base.DelCollects;
import com.jalsavel.zssc.model.base.GoodDataList;
import com.jalsavel.zssc.model.base.RecommendGoodsBean;
import com.jalsavel.zssc.model.base.Sku;
import com.jalsavel.zssc.model.base.SkuAttr;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.JavascriptInterface;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.DensityUtil;
import com.jalsavel.zssc.util.GlideImageLoader;
import com.jalsavel.zssc.util.MyToast;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as the listener for sv_switch. When the lower details panel opens or closes, it toggles the
 * scroll-to-top button, pager swiping and the host activity's title/tab bar.
 */
public class GoodsInfoFragment extends BaseFragment implements SlideDetailsLayout.OnSlideDetailsListener {

    /**
     * Visible only while the slide layout is OPEN (see onStatucChanged). Tapping it smooth-scrolls
     * `scroll` back to the top.
     */
    @BindView(R.id.fab_up_slide)
    FloatingActionButton fab_up_slide;
    @BindView(R.id.scroll)
    ScrollView scroll;
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Its height is forced to the screen width in onCreateView, which makes the banner/video area
     * square.
     */
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.recommend)
    TextView recommend;
    /**
     * Shows recommended goods in pages of up to six, built by handleRecommendGoods.
     */
    @BindView(R.id.vp_recommend)
    ConvenientBanner vp_recommend;
    @BindView(R.id.more_recommend)
    TextView more_recommend;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.tv_good_comment)
    TextView tv_good_comment;
    @BindView(R.id.iv_comment_right)
    ImageView ivCommentRight;
    @BindView(R.id.tv_comment_count)
    TextView tv_comment_count;
    @BindView(R.id.listView)
    NoScrollListView listView;
    @BindView(R.id.ll_comment)
    LinearLayout llComment;
    @BindView(R.id.more_comments)
    TextView more_comments;
    @BindView(R.id.ll_pull_up)
    LinearLayout llPullUp;
    /**
     * Its scroll offset drives the fade of the host activity's toolbar and is re-posted as a
     * ScrollYEvent.
     */
    @BindView(R.id.sv_goods_info)
    NestedScrollView scrollView;
    @BindView(R.id.iv_concerned)
    ImageView iv_concerned;
    /**
     * Reports OPEN/closed changes back through onStatucChanged.
     */
    @BindView(R.id.sv_switch)
    SlideDetailsLayout sv_switch;
    @BindView(R.id.tv_fare)
    TextView tv_fare;
    @BindView(R.id.tv_sales)
    TextView tv_sales;
    @BindView(R.id.tv_goods_title)
    TextView tv_goods_title;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_price2) TextView tvPrice2;
    @BindView(R.id.tv_concerned)
    TextView tv_concerned;
    @BindView(R.id.tv_current_goods)
    TextView tv_current_goods;
    @BindView(R.id.ll_current_goods)
    LinearLayout current_goods;
    @BindView(R.id.ll_concerned)
    LinearLayout ll_concerned;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.cb_layout)
    LinearLayout cb_layout;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    /**
     * Used only when the product has no video (ifHaveVieo false); otherwise it is hidden and
     * videoView takes its place.
     */
    @BindView(R.id.banner)
    Banner banner;

    //限时秒杀
    @BindView(R.id.rl_kill)
    RelativeLayout rlKill;
    @BindView(R.id.ll_kill_title)
    LinearLayout llKillTitle;//秒杀标题
    @BindView(R.id.kill_time_title)
    TextView killTimeTitle;//秒杀倒计时
    @BindView(R.id.ll_kill_concerned)
    LinearLayout llKillConcerned;//收藏
    @BindView(R.id.iv_kill_concerned)
    ImageView ivKillConcerned;
    @BindView(R.id.tv_kill_concerned)
    TextView tvKillConcerned;
    @BindView(R.id.tv_kill_title)
    TextView tvKillTitle;//标题
    @BindView(R.id.tv_kill_price)
    TextView tvKillPrice;//秒杀活动价格
    @BindView(R.id.tv_original_price)
    TextView tvOriginalPrice;//原价
    /**
     * Hours are shown as two digits, clamped to "99" once the remaining time reaches 100 hours or
     * more.
     */
    @BindView(R.id.tv_hours)
    TextView tvHours;
    @BindView(R.id.tv_minute)
    TextView tvMinute;
    @BindView(R.id.tv_seconds)
    TextView tvSeconds;
    /**
     * Despite its name, this code is used for every location permission request and is the code
     * onRequestPermissionsResult checks.
     */
    private int PERMISSION_REQUEST_CODE_STORAGE = 1;
    /**
     * Set by the host before resume. On the flash-sale path it is overwritten with the goods id
     * returned by the server, so later favourite requests use that id.
     */
    String goods_id;
    @BindView(R.id.video_view)
    VideoView videoView;
    @BindView(R.id.video_show_img)
    ImageView videoShowImg;

    Unbinder unbinder;
    int width;
    int height;
    PagerSlidingTabStrip psts_tabs;
    FrameLayout fr_back;
    FrameLayout fr_more;
    /**
     * vp_content and viewPager are looked up with the same id, so both refer to the host
     * activity's one pager.
     */
    NoScrollViewPager vp_content;
    NoScrollViewPager viewPager;
    LinearLayout rl_top;
    TextView tv_title;
    /**
     * True means the product is not yet a favourite, so the next tap adds it. Both favourite
     * buttons share this flag.
     */
    boolean index_concerned = true;

    PopupWindow popupWindow;
    View popupView;
    Animation animation;
    /**
     * Response code from the last GoodData load. 3 blocks favourite taps and only 1 allows the
     * spec picker to open.
     */
    int status;
    /**
     * Overrides the displayed price when non-zero; setgoodData unboxes it, so it needs to be set
     * before data arrives.
     */
    Double goods_discount;
    String goods_juan;
    /**
     * Last loaded product. The favourite handlers read its shop price and SKU id to build the add
     * request.
     */
    public GoodData goodsData;
    //--------------权限相关---------------
    private static final int BAIDU_READ_PHONE_STATE = 100;
    /**
     * Order matters: the permission callback checks only grantResults[0], which for this array is
     * the coarse-location result.
     */
    static final String[] LOCATIONGPS = new String[]{
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
    };
    /**
     * Request code for the system location-settings screen opened when GPS is off.
     */
    private static final int PRIVATE_CODE = 1315;
    //定位的类，系统定位服务
    LocationManager locationManager;
    /**
     * 经度
     */
    private Double mLongitude;
    /**
     * 纬度
     */
    private Double mLatitude;
    /**
     * Region name sent with both goods requests. It stays empty if location fails, and the request
     * methods then substitute a fixed default.
     */
    private String province = "";
    /**
     * Milliseconds the current countdown runs: the time until start before the sale, or until end
     * during it.
     */
    private long showTime;
    /**
     * Stored in milliseconds; the server sends seconds and setCutDownTimer multiplies by 1000.
     */
    private long start_time;//秒杀开始时间
    private long end_time;//秒杀结束时间
    /**
     * At most one timer runs at a time; setCutDownTimer cancels the old one first, and the destroy
     * callbacks cancel it so onFinish cannot refetch after the views are gone.
     */
    private CountDownTimer countDownTimer;
    /**
     * When non-empty, onResume takes the flash-sale path instead of the ordinary one.
     */
    String kill_goods_id;//秒杀商品ID
    /**
     * Written by the video response and read by setgoodData to decide whether to build the image
     * banner.
     */
    private boolean ifHaveVieo = false;//判断是否有视频
    /**
     * Flash-sale product from the last seckill response; its prices and start/end times feed the
     * countdown.
     */
    private Datas goods; //秒杀商品信息

    /**
     * Must be called before onResume to select the flash-sale path.
     */
    public void setKill_goods_id(String kill_goods_id) {
        this.kill_goods_id = kill_goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_juan(String goods_juan) {
        this.goods_juan = goods_juan;
    }

    /**
     * Passing 0 keeps the server's shop price; any other value is shown as the price instead.
     */
    public void setGoods_discount(Double goods_discount) {
        this.goods_discount = goods_discount;
    }

    ProductDetails2Activity activity;

    /**
     * The cast means this fragment can only be attached to a ProductDetails2Activity; any other
     * host throws ClassCastException here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        activity = (ProductDetails2Activity) context;
    }

    @Override
    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_info, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Screen width is kept for the square media frame and for sizing the recommendation pager.
        DisplayMetrics dm = getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) frame.getLayoutParams();
        layoutParams.height = width;
        frame.setLayoutParams(layoutParams);

        // onCreateView can run again after onDestroyView without onDestroy in between, and
        // registering twice would throw, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        // These views belong to the host activity's layout, not this fragment, so the activity
        // must already have set its content view.
        viewPager = getActivity().findViewById(R.id.vp_content);
        vp_content = getActivity().findViewById(R.id.vp_content);
        tv_title = getActivity().findViewById(R.id.tv_title);
        psts_tabs = getActivity().findViewById(R.id.psts_tabs);
        rl_top = getActivity().findViewById(R.id.rl_top);
        fr_back = getActivity().findViewById(R.id.fr_back);
        fr_more = getActivity().findViewById(R.id.fr_more);
        // First drawable is the normal page dot and the second marks the selected page.
        vp_recommend.setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_red});
        // 设置指示器的方向
        vp_recommend.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        // The name "imagelistner" must match window.imagelistner in the script injected by
        // addImageClickListner; that script calls openImage on it.
        webView.addJavascriptInterface(new JavascriptInterface(getActivity()), "imagelistner");
        webView.setWebViewClient(new MyWebViewClient());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);//设置WebView属性
        settings.setSupportZoom(false);//不支持缩放
        settings.setBuiltInZoomControls(false);
        // No cache, so each reload in onResume fetches the description fresh.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Together with overview mode and SINGLE_COLUMN, this fits the description page to the
        // screen width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//自适应屏幕
        // The mixed-content setting exists only from API 21, hence the version guard.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        sv_switch.setOnSlideDetailsListener(this);

        // Runs synchronously before the first onResume, so if permission is already granted,
        // province is filled before the first goods request.
        initLocalLibView();
        return view;
    }

    /**
     * 加载定位的视图，调用定位的方法，申请定位权限
     */
    private void initLocalLibView() {
        // Location is attempted only when the GPS provider is enabled; otherwise the user is sent
        // to the system location settings and the region stays empty.
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // Runtime permissions exist from API 23. Below that, the manifest grant is enough and
            // location starts straight away.
            if (Build.VERSION.SDK_INT >= 23) {
                //检查权限
                if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    // The answer arrives in onRequestPermissionsResult, which calls startLocation
                    // again if it was granted.
                    requestPermissions(LOCATIONGPS, PERMISSION_REQUEST_CODE_STORAGE);
                } else {
                    startLocation();
                }
            } else {
                startLocation();
            }
        } else {
            MyToast.showMsg(activity, "请打开GPS精确定位");
            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, PRIVATE_CODE);
        }

    }

    /**
     * 定位的方法，获取经纬度，处理之后，拿到省份名字保存起来
     */
    private void startLocation() {
        // Reads the last cached fix from the best provider without waiting for a new fix, so a
        // device with no cached location leaves province empty.
        String location_provider = getProvider();
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            //提示用户未开启定位权限
            requestPermission();
            return;
        }
        // May be null when the provider has no fix yet; the method then returns and the default
        // region is used later.
        Location location = locationManager.getLastKnownLocation(location_provider);
        if (location == null) {
            return;
        }
        mLongitude = location.getLongitude();
        mLatitude = location.getLatitude();
        Log.d("经纬度", "startLocation: 经度" + mLongitude + "纬度" + mLatitude);
        // Takes the first geocoded address and keeps the part of its first line before the
        // province character 省, else before the city character 市, else the whole line.
        List<Address> num = getAddress(mLongitude, mLatitude);
        if (num != null && num.size() > 0) { //判断地址信息都有哪些东西
            Address address = num.get(0);
            if (address != null) {
                String addressLine = address.getAddressLine(0);
                Log.d("经纬度", "startLocation: addressLine=" + addressLine);
                if (addressLine.contains("省")) {
                    province = addressLine.split("省")[0];
                } else if (addressLine.contains("市")) {
                    province = addressLine.split("市")[0];
                } else {
                    province = addressLine;
                }
            }
        }
    }

    /**
     * 将经纬度进行处理
     *
     * @param longitude 经度
     * @param latitude  纬度
     * @return
     */
    private List<Address> getAddress(Double longitude, Double latitude) {
        // Returns null when the geocoder throws IOException, which the caller treats like an empty
        // result.
        List<Address> result = null;
        try {
            Geocoder gc = new Geocoder(activity, Locale.getDefault());
            result = gc.getFromLocation(latitude, longitude, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 选择定位方式 GPS 等
     *
     * @return
     */
    private String getProvider() {
        // Asks for a fine-accuracy, low-power, free provider that needs no speed, altitude or
        // bearing.
        Criteria criteriaCoarse = new Criteria();
        //对于水平方位精确度的要求，Criteria.ACCURACY_FINE高精度，Criteria.ACCURACY_COARSE是低精度
        criteriaCoarse.setAccuracy(Criteria.ACCURACY_FINE);
        //不要求速度
        criteriaCoarse.setSpeedRequired(false);
        //不要求海拔
        criteriaCoarse.setAltitudeRequired(false);
        //不要求方位
        criteriaCoarse.setBearingRequired(false);
        //不允许产生费用
        criteriaCoarse.setCostAllowed(false);
        //对于功耗的要求，Criteria.POWER_LOW低功耗，Criteria.POWER_HIGH高功耗
        criteriaCoarse.setPowerRequirement(Criteria.POWER_LOW);
        String coarseProvider = null;
        // The true flag limits the choice to enabled providers, so the result depends on which
        // providers are switched on.
        coarseProvider = locationManager.getBestProvider(criteriaCoarse, true);
        return coarseProvider;
    }

    /**
     * Requests fine then coarse. In this array order grantResults[0] is the fine-location result.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, PERMISSION_REQUEST_CODE_STORAGE);
        }
    }

    /**
     * 定位权限的回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the location request code is handled here; other codes go to the superclass.
        if (PERMISSION_REQUEST_CODE_STORAGE == requestCode) {
            if (grantResults != null && grantResults.length > 0) {
                // Judges the outcome by the first permission in the request array only, and
                // retries location when it was granted.
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    MyToast.showMsg(activity, "请打开GPS");
                } else {
                    startLocation();
                }
            }
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onResume() {
        super.onResume();
        // Ordinary path: four requests (video, product data, HTML description, content).
        // Flash-sale path: one request, whose success loads the description and content itself.
        if (TextUtils.isEmpty(kill_goods_id)) {
            getGoods_video(goods_id);//到了前台重新刷新一下数据
            getGoodsData(goods_id);//到了前台重新刷新一下数据
            // Reloads the description page on every resume; with LOAD_NO_CACHE this always
            // refetches.
            webView.loadUrl(ApiFactory.baseUrl() + "v5/goods/GoodsDetails?goods_id=" + goods_id);
            getGoodContent(goods_id);
        } else {
            getSecKillGoods(kill_goods_id);
        }
        Log.d("详情页id", "onResume: goods_id=" + goods_id);
        // Replaced on each resume. It fades the activity's top bar in as the page scrolls and
        // fades the back/more button backgrounds out.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Over 0–509 px the alpha is scrollY/2, so the bar goes from 0 to 254. For
                // example, scrollY 200 gives the top bar alpha 100 and the back/more backgrounds
                // (510-200)/2 = 155.
                if (scrollY >= 0 && scrollY < 510) {
                    Drawable backgroundDrawable = rl_top.getBackground().mutate();
                    backgroundDrawable.setAlpha(scrollY / 2);
                    Drawable backgroundDrawable1 = fr_back.getBackground().mutate();
                    backgroundDrawable1.setAlpha((510 - scrollY) / 2);
                    Drawable backgroundDrawable2 = fr_more.getBackground().mutate();
                    backgroundDrawable2.setAlpha((510 - scrollY) / 2);
                    psts_tabs.setTextColor(Color.argb(scrollY / 2, 255, 255, 255));
                    psts_tabs.setIndicatorColor(Color.argb(scrollY / 2, 255, 255, 255));
                    psts_tabs.setIndicatorColor(Color.argb(scrollY / 2, 255, 255, 255));
                    psts_tabs.setSelectedTextColor(Color.argb(scrollY / 2, 255, 255, 255));
                } else if (scrollY >= 510) {
                    Drawable backgroundDrawable = rl_top.getBackground().mutate();
                    backgroundDrawable.setAlpha(255);
                    Drawable backgroundDrawable1 = fr_back.getBackground().mutate();
                    backgroundDrawable1.setAlpha(0);
                    Drawable backgroundDrawable2 = fr_more.getBackground().mutate();
                    backgroundDrawable2.setAlpha(0);

                    psts_tabs.setTextColor(Color.argb(255, 255, 255, 255));
                    psts_tabs.setIndicatorColor(Color.argb(255, 255, 255, 255));
                    psts_tabs.setSelectedTextColor(Color.argb(255, 255, 255, 255));

                }
                // Every scroll change is broadcast with its offset, even outside the fade range.
                EventBus.getDefault().post(new ScrollYEvent(scrollY));
            }
        });
    }

    //获取限时秒杀商品信息
    private void getSecKillGoods(String kill_goods_id) {
        // Falls back to a fixed region when location produced none.
        if (TextUtils.isEmpty(province)) {
            province = "辽宁";
        }
        // Network work runs on the IO scheduler and callbacks on the main thread, so the view
        // updates here are on the UI thread.
        addSubscription(ApiFactory.getXynSingleton().getSecKillGoods(kill_goods_id, AppController.getmUserId(), province).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new MyObserver<GoodData>() {
            @Override
            public void onSuccess(GoodData bean) {
                super.onSuccess(bean);
                // Switches the header to the flash-sale layout, hiding the normal title block and
                // starting the countdown.
                if (bean != null) {
                    //活动开始
                    llKillTitle.setVisibility(View.VISIBLE);
                    ll_layout.setVisibility(View.GONE);
                    // Re-entered from the timer's onFinish, so each phase change (not started →
                    // running → ended) goes through this callback.
                    setCutDownTimer(bean);
                    tvKillTitle.setText(bean.getGoods().getGoods_name());
                    Datas goods = bean.getGoods();
                    if (goods != null) {
                        // The flash-sale response supplies the underlying goods id, which the
                        // description page, content request and favourite requests then use.
                        goods_id = goods.getGoods_id();
                        webView.loadUrl(ApiFactory.baseUrl() + "v5/goods/GoodsDetails?goods_id=" + goods_id);
                        getGoodContent(goods_id);
                    }
                }
                // The shared product UI is filled the same way as on the ordinary path.
                status = bean.getCode();
                setgoodData(bean);
                setComment(bean.getComment());
                setRecommendGoods(bean.getGoods_list());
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


    /**
     * 设置倒计时
     *
     * @param bean
     */
    private void setCutDownTimer(GoodData bean) {
        // Reads the sale times as whole seconds and picks one of three states: not started (count
        // down to start), running (count down to end), or ended (zeros and no timer).
        rlKill.setVisibility(View.VISIBLE);
        goods = bean.getGoods();
        tvKillPrice.setText("¥" + goods.getFlash_sale_price());
        tvOriginalPrice.setText("¥" + goods.getShop_price());
        CommonFunction.setCenterLine(tvOriginalPrice);

        String startTime = goods.getStart_time();//以秒为单位
        String endTime = goods.getEnd_time();

        // Converted to milliseconds to compare with System.currentTimeMillis(). A non-numeric time
        // string throws NumberFormatException here.
        start_time = Long.parseLong(startTime) * 1000;
        end_time = Long.parseLong(endTime) * 1000;
        long current_time = System.currentTimeMillis();
        // Cancels the previous timer so repeated refetches never leave two timers updating the
        // same views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Before the start, the timer runs until start_time. Its onFinish refetches, and the new
        // response lands in the running branch.
        if (current_time < start_time) {
            //还未开始秒杀
            showTime = start_time - current_time;
            killTimeTitle.setText("距离开始还剩");
            // Ticks every second; the first tick fires immediately on start.
            countDownTimer = new CountDownTimer(showTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Formats the remaining whole seconds with CommonFunction.getTime and splits
                    // on ':'. Three parts fill hours, minutes and seconds; two parts fill minutes
                    // and seconds with hours "00"; no colon puts the whole text in seconds.
                    String date = CommonFunction.getTime(millisUntilFinished / 1000);
                    if (date != null && date.contains(":")) {
                        String[] str = date.split(":");
                        if (str != null && str.length > 0) {
                            switch (str.length) {
                                case 3:
                                    //日期格式为:时分秒
                                    int num = Integer.parseInt(str[0]);
                                    // Hours are kept to two digits: 100 or more shows "99", 5
                                    // shows "05", 42 shows "42".
                                    if (num >= 100) {
                                        if (tvHours != null) {
                                            tvHours.setText("99");
                                        }
                                    } else if (num < 10) {
                                        if (tvHours != null) {
                                            tvHours.setText("0" + num);
                                        }
                                    } else {
                                        if (tvHours != null) {
                                            tvHours.setText(num + "");
                                        }
                                    }
                                    tvMinute.setText(str[1]);
                                    tvSeconds.setText(str[2]);
                                    break;

                                // Under an hour the formatted string has only minutes and seconds,
                                // so hours are forced to "00".
                                case 2:
                                    //日期格式为:分秒
                                    tvHours.setText("00");
                                    tvMinute.setText(str[0]);
                                    tvSeconds.setText(str[1]);
                                    break;
                            }
                        }
                    } else {
                        //无日期
                        tvSeconds.setText(date);
                    }
                }

                @Override
                public void onFinish() {
                    // Reloads the sale data so setCutDownTimer re-evaluates the phase against the
                    // new time.
                    getSecKillGoods(kill_goods_id);
                }
            }.start();

        } else {
            // After the end no timer is created, so no further refetch happens.
            if (current_time > end_time) {
                //秒杀活动已结束
                killTimeTitle.setText("活动已结束");
                tvHours.setText("00");
                tvMinute.setText("00");
                tvSeconds.setText("00");
            } else {
                //秒杀活动正在进行中
                showTime = end_time - current_time;
                // While the sale runs, the countdown targets end_time and shows the same hour
                // clamping as the pre-start timer.
                killTimeTitle.setText("距离结束还剩");
                countDownTimer = new CountDownTimer(showTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        String date = CommonFunction.getTime(millisUntilFinished / 1000);
                        if (date != null && date.contains(":")) {
                            String[] str = date.split(":");
                            if (str != null && str.length > 0) {
                                switch (str.length) {
                                    case 3:
                                        //日期格式为:时分秒
                                        int num = Integer.parseInt(str[0]);
                                        if (num >= 100) {
                                            if (tvHours != null) {
                                                tvHours.setText("99");
                                            }
                                        } else if (num < 10) {
                                            if (tvHours != null) {
                                                tvHours.setText("0" + num);
                                            }
                                        } else {
                                            if (tvHours != null) {
                                                tvHours.setText(num + "");
                                            }
                                        }
                                        if (tvMinute != null) {
                                            tvMinute.setText(str[1] + "");
                                        }
                                        if (tvSeconds != null) {
                                            tvSeconds.setText(str[2] + "");
                                        }
                                        break;

                                    case 2:
                                        //日期格式为:分秒
                                        tvHours.setText("00");
                                        tvMinute.setText(str[0]);
                                        tvSeconds.setText(str[1]);
                                        break;
                                }
                            }
                        } else {
                            //无日期
                            tvSeconds.setText(date);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // At the end it refetches, and the fresh response lands in the "ended"
                        // branch unless the server returns new times.
                        getSecKillGoods(kill_goods_id);
                    }
                }.start();
            }
        }

    }

    //获取视频地址
    private void getGoods_video(String goods_id) {
        // Decides whether the media area shows a looping video with a cover image or the image
        // banner, based on video_type in the response: "1" means video, anything else means
        // banner.
        Log.d("getGoods_video", "goods_id: " + goods_id);
        addSubscription(ApiFactory.getXynSingleton().GetGood_video(goods_id).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new MyObserver<JsonObject>() {

            @Override
            public void onCompleted() {
                Log.d("getGoods_video", "onCompleted:");
            }

            @Override
            public void onError(Throwable e) {
                Log.d("getGoods_video", "onError: " + e.getMessage());
            }

            @Override
            public void onNext(MyResult<JsonObject> bean) {
                //video_type 为1时在轮播图的位置显示视频
                String state = bean.getData().get("video_type").getAsString();//状态		1	视频		2	图片
                // getAsString on a missing or JSON-null field throws, so the response is expected
                // to always carry video_type and video_url.
                String video_path = bean.getData().get("video_url").getAsString();

                Log.d("2525ww", "state" + state + "video_path" + video_path);

                switch (state) {
                    case "1":
                        //有视频
                        //获取视频封面
                        String video_img = bean.getData().get("goods_img").getAsString();
                        Log.d("2525ww", "video_img" + video_img);
                        // The cover image stays on top of the player until the first video frame
                        // renders.
                        Glide.with(getActivity()).load(video_img).into(videoShowImg);

                        // Playback uses the URL returned by the app's proxy for this path rather
                        // than the raw video URL.
                        String proxyUrl = AppController.getProxy(getActivity()).getProxyUrl(video_path);
                        ifHaveVieo = true;
                        banner.setVisibility(View.GONE);//隐藏轮播图
                        videoView.setVisibility(View.VISIBLE);//显示播放器
                        videoView.setVideoPath(proxyUrl);//传路径
                        videoShowImg.setVisibility(View.VISIBLE);//显示图片，播放的时候隐藏图片
                        MediaController localMediaController = new MediaController(getActivity());
                        // A hidden MediaController means the player shows no playback controls.
                        localMediaController.setVisibility(View.GONE);
                        videoView.setMediaController(localMediaController);
                        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                            @Override
                            public void onPrepared(MediaPlayer mp) {
                                // Registered once the player is prepared, because the info events
                                // come from that MediaPlayer instance.
                                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                                    @Override
                                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                                        // Once real frames are drawn, the cover image is removed
                                        // and the player background cleared so the video shows
                                        // through.
                                        if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                            videoView.setBackgroundColor(0);
                                            videoShowImg.setVisibility(View.GONE);
                                        }
                                        return true;
                                    }
                                });
                                // If the view is already playing at prepare time, playback is
                                // stopped and the field cleared; otherwise playback starts.
                                if (videoView != null && videoView.isPlaying()) {
                                    videoView.stopPlayback();
                                    videoView = null;
                                }
                                if (videoView != null) {
                                    videoView.start();
                                }
                            }
                        });
                        // Restarts the player each time it completes, so the video replays
                        // continuously.
                        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                            @Override
                            public void onCompletion(MediaPlayer player) {
                                //循环播放
                                player.start();
                                player.setLooping(false);
                            }
                        });

                        break;
                    // Image mode: the banner built by setgoodData is shown and the player is
                    // hidden.
                    case "2":
                        //为2时显示图片
                        ifHaveVieo = false;
                        videoShowImg.setVisibility(View.GONE);
                        banner.setVisibility(View.VISIBLE);//显示轮播图
                        videoView.setVisibility(View.GONE);//隐藏播放器
                        break;
                    // Any other type is treated like image mode.
                    default:
                        //隐藏
                        ifHaveVieo = false;
                        videoShowImg.setVisibility(View.GONE);
                        banner.setVisibility(View.VISIBLE);//显示轮播图
                        videoView.setVisibility(View.GONE);//隐藏播放器

                        break;
                }

            }

        }));

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback when the page leaves the foreground; onResume fetches the video again and
        // restarts it.
        if (videoView != null && videoView.isPlaying()) {
            videoView.stopPlayback();
        }
    }

    /**
     * Loads the ordinary product and fills the header, comments and recommendations on success;
     * failures are only logged.
     */
    private void getGoodsData(String goods_id) {
        if (TextUtils.isEmpty(province)) {
            province = "辽宁";
        }
        Log.d("11221122", "goods_id: " + goods_id + "AppController.getmUserId():" + AppController.getmUserId() + "province" + province);
        addSubscription(ApiFactory.getXynSingleton().GetGoods(goods_id, AppController.getmUserId(), province).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new MyObserver<GoodData>() {
            @Override
            public void onSuccess(GoodData bean) {
                super.onSuccess(bean);
                Log.d("11221122", "onSuccess22: ");
                // status is assigned after the UI is filled, so taps that check status see the
                // previous value until this line runs.
                setgoodData(bean);
                setComment(bean.getComment());
                setRecommendGoods(bean.getGoods_list());
                status = bean.getCode();
            }

            @Override
            public void onFail(String code, String msg) {
                super.onFail(code, msg);
                Log.d("11221122", "onfail22: ");
            }
        }));
    }

    /**
     * Shows the comment count, the praise percentage and the first comments in a non-scrolling
     * list.
     */
    private void setComment(Comment comment) {
        comment.getData();

        int comment_num = comment.getComment_num();
        // Counts from 0 to 9999 are shown as they are, in parentheses.
        if (comment_num >= 0 && comment_num < 10000) {
            tv_comment_count.setText("(" + comment.getComment_num() + ")");
        } else {
            // Larger counts are shown in units of ten thousand (万). 30000 gives "(3万)" and 25000
            // gives "(2万+)", because the remainder 5000 is non-zero.
            int tenThousand = comment_num / 10000;
            if (comment_num % 10000 == 0) {
                tv_comment_count.setText("(" + tenThousand + "万)");
            } else {
                tv_comment_count.setText("(" + tenThousand + "万+)");
            }

        }
        // Praise degree is shown as a percentage, e.g. 97 becomes "97%".
        tv_good_comment.setText(comment.getPraise_degree() + "%");
        // A new adapter is set on every load, so the list always reflects the latest response.
        listView.setAdapter(new InfoCommentAdapter(getActivity(), comment.getData()));

    }

    /**
     * Banner image URLs. The same list is passed to the full-screen viewer when a banner image is
     * tapped, so it is cleared and refilled on each load.
     */
    ArrayList<String> images = new ArrayList<>();

    /**
     * 获取商品详情
     *
     * @param goodId
     */
    private void getGoodContent(String goodId) {
        // Fetches the product's text content and hands it to setGoodContent on success.
        addSubscription(ApiFactory.getXynSingleton().GoodsContent(goodId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new MyObserver<GoodContent>() {
            @Override
            public void onSuccess(GoodContent bean) {
                super.onSuccess(bean);
                GoodsInfoFragment.this.setGoodContent(bean);
            }

            @Override
            public void onFail(String code, String msg) {
                super.onFail(code, msg);

            }
        }));
    }

    /**
     * Fills the product header from a GoodData: banner images unless a video is showing, price,
     * favourite icons, title, shipping, sales and the SKU summary.
     */
    private void setgoodData(GoodData bean) {
        // Broadcasts the full product on EventBus so other subscribers can use the same data.
        EventBus.getDefault().post(new MessageEvent(bean));
        images.clear();
        this.goodsData = bean;
        images.clear();
        // Reads the flag set by the separate video request. Since both requests run in parallel,
        // the result depends on which response arrived first.
        if (!ifHaveVieo) {
            // Collects every image URL of the product in server order. These become the banner
            // pages and the viewer's list.
            for (int i = 0; i < bean.getGoods().getGoods_img().size(); i++) {
                images.add(bean.getGoods().getGoods_img().get(i).getImage_url());
            }
            //设置banner样式
            banner.setBannerStyle(BannerConfig.NUM_INDICATOR);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置图片集合
            banner.setImages(images);
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.DepthPage);
            //设置自动轮播，默认为true
            banner.isAutoPlay(true);
            //设置轮播时间
            banner.setDelayTime(3000);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(BannerConfig.RIGHT);
            //banner设置方法全部调用完毕时最后调用
            banner.start();

            // A tap opens the full-screen image viewer at the tapped position, passing the whole
            // URL list.
            banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    startActivity(new Intent(getActivity(), ViewPagerImageActivity.class).putStringArrayListExtra("url", images).putExtra("item", position));
                }
            });
        }

        // Starts from the server's shop price. A price string that is not a number throws here.
        double pe = Double.parseDouble(bean.getGoods().getShop_price());
        Log.d("zsshTest", "goods_discount:" + goods_discount);
        // A non-zero discount replaces the price completely. For example, shop price 128.5 with
        // discount 99 shows 99 rounded to two decimals.
        if (goods_discount != 0) {
            pe = goods_discount;
            Log.d("zsshTest", "pe:" + pe);
        }
        //价格保留两位小数
        SpannableString yuan = CommonFunction.fontSize("¥" + CommonFunction.roundByScale(pe, 2), 12, 20, 15);
        if (tv_price != null) {
            tv_price.setText(yuan);
        }
        // Collect 1 shows both buttons as favourited and 0 as not favourited. Any other value
        // leaves icons and index_concerned as they were.
        if (bean.getGoods().getCollect() == 1) {
            iv_concerned.setImageResource(R.mipmap.ic_attention);
            //收藏
            ivKillConcerned.setImageResource(R.mipmap.ic_attention);
            tvKillConcerned.setText("已收藏");
            tv_concerned.setText("已收藏");
            index_concerned = false;

        } else if (bean.getGoods().getCollect() == 0) {
            //未收藏
            iv_concerned.setImageResource(R.mipmap.ic_not_concerned);
            ivKillConcerned.setImageResource(R.mipmap.ic_not_concerned);
            tvKillConcerned.setText("收藏");
            tv_concerned.setText("收藏");
            index_concerned = true;
        }
        tv_goods_title.setText(bean.getGoods().getGoods_name());
        // Postage 1 means free shipping; any other value shows postage_price in yuan.
        if (bean.getGoods().getPostage() == 1) {
            tv_fare.setText("快递: " + "免运费");
        } else {
            tv_fare.setText("快递: " + bean.getGoods().getPostage_price() + "元");
        }
        tv_sales.setText("销量:" + bean.getGoods().getSales_num());

        // The SKU summary joins all spec values with commas and appends a quantity of one. Specs
        // "Red" and "XL" give "Red,XL,1件".
        Sku sku = bean.getSku();
        if (sku != null) {
            List<String> objects = new ArrayList<>();
            for (int i = 0; i < sku.getSku_attr().size(); i++) {
                objects.add(sku.getSku_attr().get(i).getSpec_value());
            }
            String s = listToString(objects, ',');

            tv_current_goods.setText(s + "," + "1件");
        }
    }

    private void setGoodContent(GoodContent bean) {
        bean.getGoods_desc();
    }

    /**
     * One handler for the favourite buttons, the "more" links, the spec row and the scroll-to-top
     * button. Each case first drops taps that CommonFunction.isFastClick reports as too quick.
     */
    @OnClick({R.id.ll_concerned, R.id.ll_current_goods, R.id.more_recommend, R.id.more_comments, R.id.fab_up_slide, R.id.ll_kill_concerned})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_concerned:
                if (CommonFunction.isFastClick()) {
                    return;
                }
                // Status 3 ignores favourite taps entirely.
                if (status == 3) {
                    //下架商品
                    return;
                }
                // A user id of "-1" means not logged in, and the tap opens the login screen
                // instead.
                if (!AppController.getmUserId().equals("-1")) {
                    //已经登录
                    if (goodsData != null && goodsData.getSku() != null) {
                        // Updates the UI immediately, before the server answers. If the request
                        // fails, AddCollect/DelCollects revert both buttons through
                        // setCollectState.
                        if (index_concerned) {
                            //添加收藏
                            Gson gson = new Gson();
                            Map<String, Object> map = new HashMap<>();
                            map.put("goods_id", goods_id);
                            map.put("price", goodsData.getGoods().getShop_price());
                            map.put("sku_id", goodsData.getSku().getId());

                            List<Map<String, Object>> list = new ArrayList<>();
                            list.add(map);
                            // The add request body is a one-element JSON array of {goods_id,
                            // price, sku_id}; the delete body carries only goods_id.
                            String s = gson.toJson(list);

                            AddCollect(s);

                            // Only the normal button's icon and label change here, while the
                            // shared flag flips for both buttons.
                            iv_concerned.setImageResource(R.mipmap.ic_attention);
                            tv_concerned.setText("已收藏");
                            index_concerned = false;
                            MyToast.showMsg(getActivity(), "收藏成功");
                        } else {
                            //取消收藏
                            Gson gson = new Gson();
                            Map<String, Object> map = new HashMap<>();
                            map.put("goods_id", goods_id);

                            List<Map<String, Object>> list = new ArrayList<>();
                            list.add(map);
                            String s = gson.toJson(list);

                            // The removal request is sent before the toast, and the toast is shown
                            // without waiting for the server.
                            DelCollects(s);

                            iv_concerned.setImageResource(R.mipmap.ic_not_concerned);
                            tv_concerned.setText("收藏");
                            index_concerned = true;
                            MyToast.showMsg(getActivity(), "取消收藏成功");

                        }
                    } else {
                        MyToast.showMsg(getActivity(), "没有sku");
                    }
                } else {
                    //未登录
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;

            // Same flow as ll_concerned, but it updates the flash-sale header's favourite icon and
            // label.
            case R.id.ll_kill_concerned:
                if (CommonFunction.isFastClick()) {
                    return;
                }
                if (status == 3) {
                    //下架商品
                    return;
                }
                if (!AppController.getmUserId().equals("-1")) {
                    //已经登录
                    if (goodsData != null && goodsData.getSku() != null) {
                        // Shares index_concerned with the normal button, so a tap on either
                        // toggles the same state.
                        if (index_concerned) {
                            //添加收藏
                            Gson gson = new Gson();
                            Map<String, Object> map = new HashMap<>();
                            map.put("goods_id", goods_id);
                            map.put("price", goodsData.getGoods().getShop_price());
                            map.put("sku_id", goodsData.getSku().getId());

                            List<Map<String, Object>> list = new ArrayList<>();
                            list.add(map);
                            String s = gson.toJson(list);

                            AddCollect(s);
                            ivKillConcerned.setImageResource(R.mipmap.ic_attention);
                            tvKillConcerned.setText("已收藏");
                            index_concerned = false;
                            MyToast.showMsg(getActivity(), "收藏成功");
                        } else {
                            //取消收藏
                            Gson gson = new Gson();
                            Map<String, Object> map = new HashMap<>();
                            map.put("goods_id", goods_id);

                            List<Map<String, Object>> list = new ArrayList<>();
                            list.add(map);
                            String s = gson.toJson(list);

                            DelCollects(s);

                            ivKillConcerned.setImageResource(R.mipmap.ic_not_concerned);
                            tvKillConcerned.setText("收藏");
                            index_concerned = true;
                            MyToast.showMsg(getActivity(), "取消收藏成功");

                        }
                    } else {
                        MyToast.showMsg(getActivity(), "没有sku");
                    }
                } else {
                    //未登录
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.more_recommend:
                if (CommonFunction.isFastClick()) {
                    return;
                }
                // Jumps the host pager to its page at index 3.
                viewPager.setCurrentItem(3);
                break;
            case R.id.more_comments:
                if (CommonFunction.isFastClick()) {
                    return;
                }
                // Jumps the host pager to its page at index 2.
                viewPager.setCurrentItem(2);
                break;
            case R.id.ll_current_goods:
                if (CommonFunction.isFastClick()) {
                    return;
                }
                //弹出选择规格和数量的对话框
                if (status == 1) {
                    //开启加载提示框
                    activity.showProgress("网络请求中");
                    // The loading dialog closes after a fixed 500 ms, not when the picker finishes
                    // loading.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.dismissProgress();
                        }
                    }, 500);
                    // The spec picker is owned by the host activity. The window is dimmed with
                    // CommonFunction.lightoff while it shows.
                    activity.setSpecification();
                    CommonFunction.lightoff(getActivity());
                }
                break;
            case R.id.fab_up_slide:
                if (CommonFunction.isFastClick()) {
                    return;
                }
                // Scrolls the lower details ScrollView back to its top.
                scroll.smoothScrollTo(0, 0);
                break;
        }
    }

    /**
     * Sets both favourite buttons and the shared flag to one state; the failure callbacks use it
     * to undo the earlier UI change.
     */
    private void setCollectState(boolean collected) {
        index_concerned = !collected;
        // After onDestroyView, ButterKnife has cleared the bound views, so a late network failure
        // updates only the flag.
        if (iv_concerned == null) {
            return;
        }
        iv_concerned.setImageResource(collected ? R.mipmap.ic_attention : R.mipmap.ic_not_concerned);
        ivKillConcerned.setImageResource(collected ? R.mipmap.ic_attention : R.mipmap.ic_not_concerned);
        tv_concerned.setText(collected ? "已收藏" : "收藏");
        tvKillConcerned.setText(collected ? "已收藏" : "收藏");
    }

    /**
     * Sends the add-to-favourites request with the JSON list built in OnClick. On failure it marks
     * the product as not favourited.
     */
    private void AddCollect(Object api_access_key) {
        addSubscription(ApiFactory.getXynSingleton().AddCollect(AppController.getmUserId(), api_access_key, 0).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new MyObserver<GoodContent>() {
            @Override
            public void onSuccess(GoodContent bean) {
                super.onSuccess(bean);
            }

            @Override
            public void onFail(String code, String msg) {
                super.onFail(code, msg);
                // Reverts the UI change made in OnClick.
                setCollectState(false);
            }

            @Override
            public void onNext(MyResult<GoodContent> bean) {
                super.onNext(bean);
            }
        }));
    }

    /**
     * Sends the favourite removal request. On failure it marks the product as favourited again.
     */
    private void DelCollects(Object api_access_key) {
        addSubscription(ApiFactory.getXynSingleton().DelCollects(AppController.getmUserId(), api_access_key).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new MyObserver<DelCollects>() {
            @Override
            public void onSuccess(DelCollects bean) {
                super.onSuccess(bean);
            }

            @Override
            public void onFail(String code, String msg) {
                super.onFail(code, msg);
                // Restores the favourited state that OnClick cleared.
                setCollectState(true);
            }

            @Override
            public void onNext(MyResult<DelCollects> bean) {
                super.onNext(bean);

            }
        }));
    }

    //设置规格模块
    private void setSpecification() {
        // Builds the spec popup once and reuses it. Dismissing it in any way restores full window
        // brightness via lighton.
        if (popupWindow == null) {
            popupView = View.inflate(getActivity(), R.layout.specification_pop, null);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    lighton();
                }
            });
            // A background drawable is set so outside touches and back presses can dismiss the
            // focusable popup.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());

            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);

            // Slides the popup content up from one full parent height below to its final place,
            // accelerating over 200 ms.
            animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT,
                    0, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT,
                    1f, Animation.RELATIVE_TO_PARENT, 0f);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setDuration(200);
            popupView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                    lighton();
                }
            });

            popupView.findViewById(R.id.reduce).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            popupView.findViewById(R.id.plus).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

        }
        // If the popup is already open, it is dismissed and shown again so the slide-in animation
        // replays.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            lighton();
        }
        popupWindow.showAtLocation((View) getActivity().findViewById(R.id.layout),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(animation);
    }

    /**
     * 推荐商品
     *
     * @param goods_list
     */
    public void setRecommendGoods(ArrayList<List<GoodDataList>> goods_list) {
        // Flattens the server's nested list of goods into one list, sizes the pager for two rows
        // of items, then splits the goods into pages of six.
        List<RecommendGoodsBean> beanList = new ArrayList<>();
        for (int i = 0; i < goods_list.size(); i++) {
            for (int j = 0; j < goods_list.get(i).size(); j++) {
                RecommendGoodsBean bean =
                        new RecommendGoodsBean(goods_list.get(i).get(j).getGoods_name(), goods_list.get(i).get(j).getGoods_img(), goods_list.get(i).get(j).getShop_price(), goods_list.get(i).get(j).getGoods_id());
                beanList.add(bean);
            }
        }
        LinearLayout.LayoutParams params
                = (LinearLayout.LayoutParams) cb_layout.getLayoutParams();
        int margins = DensityUtil.dip2px(getActivity(), 40);
        int height_default = DensityUtil.dip2px(getActivity(), 70);
        // Each row is a third of the width minus margins plus a fixed extra height, doubled for
        // two rows, plus 100 px. For width 1080, margins 120 and height_default 210: (960/3 + 210)
        // * 2 + 100 = 1160 px.
        params.height = ((width - margins) / 3
                + height_default) * 2 + 100;
        cb_layout.setLayoutParams(params);
        List<List<RecommendGoodsBean>> recommendGoodsBeans = handleRecommendGoods(beanList);
        // With exactly one page, swiping and looping are disabled. Zero pages leave both enabled.
        vp_recommend.setManualPageable(recommendGoodsBeans.size() != 1);
        vp_recommend.setCanLoop(recommendGoodsBeans.size() != 1);
        vp_recommend.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new ItemRecommendAdapter();
                    }
                }, recommendGoodsBeans);
    }

    /**
     * 处理推荐商品，每页6个
     *
     * @param beanList
     */
    public static List<List<RecommendGoodsBean>> handleRecommendGoods(List<RecommendGoodsBean> beanList) {
        // Splits the list into consecutive pages of six, with the last page holding the remainder.
        // An empty list gives no pages.
        List<List<RecommendGoodsBean>> recommendGoodsBeans = new ArrayList<>();
        // Page count rounded up: 8 goods → 8/6 = 1 plus 1 for the remainder = 2 pages; 12 goods →
        // exactly 2.
        int size = beanList.size() / 6;
        if (beanList.size() % 6 != 0) {
            size = beanList.size() / 6 + 1;
        }
        for (int i = 0; i < size; i++) {

            List<RecommendGoodsBean> lg = new ArrayList<>();
            // The inner bound is 6 except when the index 6*i+j reaches the list size; it then
            // drops to 1 and the loop stops. With 8 goods, page 1 takes indexes 6 and 7 and stops
            // at j = 2.
            for (int j = 0; j < (6 * i + j == beanList.size() ? 1 : 6); j++) {

                lg.add(beanList.get(6 * i + j));
            }
            recommendGoodsBeans.add(lg);
        }


        return recommendGoodsBeans;
    }


    /**
     * Dims the whole activity window to 30% opacity while a popup is shown.
     */
    private void lightoff() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.3f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);

    }

    /**
     * Restores full window opacity after the popup closes.
     */
    private void lighton() {
        //透明度设置
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);

    }

    /**
     * Joins items with the separator, e.g. ["Red","XL"] with ',' gives "Red,XL". An empty list
     * gives "".
     */
    public static String listToString(List list, char separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i)).append(separator);
        }
        // Removes the trailing separator that the loop appends after the last item.
        return list.isEmpty() ? "" : sb.toString().substring(0, sb.toString().length() - 1);
    }

    /**
     * OPEN: the details panel covers the page, so the pager stops swiping, the plain title
     * replaces the tabs, and the scroll-to-top button appears. Any other status restores the tabs.
     */
    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {
        if (status == SlideDetailsLayout.Status.OPEN) {
            fab_up_slide.show();
            vp_content.setNoScroll(true);
            tv_title.setVisibility(View.VISIBLE);
            psts_tabs.setVisibility(View.GONE);
        } else {
            fab_up_slide.hide();
            vp_content.setNoScroll(false);
            tv_title.setVisibility(View.GONE);
            psts_tabs.setVisibility(View.VISIBLE);
        }
    }

    /**
     * When another screen posts a MessageCartEvent, its text replaces the SKU summary on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageCartEvent bean) {
        String ids = bean.getIds();
        tv_current_goods.setText(ids);
    }

    /**
     * Cancelling the timer here stops a pending onFinish from refetching after the fragment is
     * gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (videoView != null && videoView.isPlaying()) {
            videoView.stopPlayback();
            videoView = null;
        }
        // Pairs with the registration in onCreateView.
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    /**
     * The video and timer are stopped before unbinding, because both touch bound views from their
     * callbacks.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (videoView != null && videoView.isPlaying()) {
            videoView.stopPlayback();
            videoView = null;
        }
        if (countDownTimer != null)
            countDownTimer.cancel();
        // Clears the ButterKnife-bound fields. Callbacks that can arrive later must check them for
        // null, as setCollectState does.
        unbinder.unbind();
    }

    /**
     * 自定义mywebviewclient.
     */
    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }

        /**
         * Once the page has loaded, image sizing is injected first and then the tap handlers, so
         * both scripts see the full DOM.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            // html加载完成之后，调整图片大小并为图片添加点击监听
            resizeImg(view);
            addImageClickListner();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);

        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        // 注入js函数监听  解决点击图片放大
        private void addImageClickListner() {
            // 这段js函数的功能就是，遍历所有的img节点，并添加onclick函数，在点击的时候调用本地接口传递url过去
            if (webView != null) {
                // Gives every img element an onclick that sends its src to the JavaScript
                // interface registered as imagelistner, which opens the image.
                webView.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementsByTagName(\"img\"); " +
                        "for(var i=0;i<objs.length;i++)  " +
                        "{    objs[i].onclick=function()      {          window.imagelistner.openImage(this.src);      }  " +
                        "}" +
                        "})()");
            }
        }

        //自适应屏幕
        private void resizeImg(WebView view) {
            // Limits every image in the description to the page width and keeps its aspect ratio
            // by setting height to auto.
            String js = "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{var img = objs[i];       img.style.maxWidth = '100%'; img.style.height = 'auto';  }";

            StringBuilder sb = new StringBuilder();

            sb.append("javascript:(function(){");

            sb.append(js);
            sb.append("})()");
            view.loadUrl(sb.toString());
        }
    }

}
