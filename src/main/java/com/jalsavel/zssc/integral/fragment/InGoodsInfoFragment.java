/*
 * Shows the detail page for one points-mall product: an image banner, price and shipping, a
 * collect toggle, comments, paged recommendations, a WebView description and, for flash-sale
 * items, a countdown. onCreateView binds the views, sets up the WebView and tries to read the
 * device location so a province can be derived. onResume then fetches data, either by plain
 * product id or by flash-sale id, in which case the response supplies the product id. Both paths
 * feed setgoodData, setComment and setRecommendGoods, and the response code is kept in status to
 * decide whether the specification action is allowed. EventBus carries product data and scroll
 * position out and selection text in.
 */
package com.jalsavel.zssc.integral.fragment;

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
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.google.gson.Gson;
import com.gxz.PagerSlidingTabStrip;
import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.activity.LoginActivity;
import com.jalsavel.zssc.activity.ViewPagerImageActivity;
import com.jalsavel.zssc.adapter.InfoCommentAdapter;
import com.jalsavel.zssc.customview.NoScrollListView;
import com.jalsavel.zssc.customview.NoScrollViewPager;
import com.jalsavel.zssc.customview.SlideDetailsLayout;
import com.jalsavel.zssc.fragment.BaseFragment;
import com.jalsavel.zssc.integral.InProductDetails2Activity;
import com.jalsavel.zssc.integral.adapter.InItemRecommendAdapter;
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
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.JavascriptInterface;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.DensityUtil;
import com.jalsavel.zssc.util.GlideImageLoader;
import com.jalsavel.zssc.util.MyToast;
import com.youth.banner.Banner;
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
 * 类描述：积分商城商品详情界面
 */

public class InGoodsInfoFragment extends BaseFragment implements SlideDetailsLayout.OnSlideDetailsListener {
    /**
     * Bound by ButterKnife in onCreateView and cleared by unbinder.unbind() in onDestroyView, so
     * callbacks that arrive later can find these fields null; setCollectState checks for that.
     */
    @BindView(R.id.banner) Banner banner;
    @BindView(R.id.listView) NoScrollListView listView;
    @BindView(R.id.vp_recommend) ConvenientBanner vp_recommend;
    @BindView(R.id.frame) FrameLayout frame;
    @BindView(R.id.tv_current_goods) TextView tv_current_goods;
    @BindView(R.id.tv_goods_title) TextView tv_goods_title;
    @BindView(R.id.tv_concerned) TextView tv_concerned;
    @BindView(R.id.ll_current_goods) LinearLayout current_goods;
    @BindView(R.id.ll_concerned) LinearLayout ll_concerned;
    @BindView(R.id.cb_layout) LinearLayout cb_layout;
    @BindView(R.id.sv_switch) SlideDetailsLayout sv_switch;
    @BindView(R.id.webView) WebView webView;
    @BindView(R.id.scroll) ScrollView scroll;
    @BindView(R.id.layout) LinearLayout layout;
    @BindView(R.id.ll_layout) LinearLayout ll_layout;
    @BindView(R.id.iv_concerned) ImageView iv_concerned;
    @BindView(R.id.tv_price) TextView tv_price;
    @BindView(R.id.tv_price2) TextView tv_price2;
    @BindView(R.id.tv_sales) TextView tv_sales;
    @BindView(R.id.tv_comment_count) TextView tv_comment_count;
    @BindView(R.id.tv_good_comment) TextView tv_good_comment;
    @BindView(R.id.ll_comment) LinearLayout llComment;
    @BindView(R.id.iv_comment_right) ImageView ivCommentRight;
    @BindView(R.id.recommend) TextView recommend;
    @BindView(R.id.ll_pull_up) LinearLayout ll_pull_up;
    @BindView(R.id.fab_up_slide) FloatingActionButton fab_up_slide;
    @BindView(R.id.tv_fare) TextView tv_fare;
    @BindView(R.id.more_comments) TextView more_comments;
    @BindView(R.id.more_recommend) TextView more_recommend;
    @BindView(R.id.ll_recommend) LinearLayout llRecommend;
    @BindView(R.id.tv_hours) TextView tvHours;
    @BindView(R.id.tv_minute) TextView tvMinute;
    @BindView(R.id.tv_seconds) TextView tvSeconds;
    @BindView(R.id.tv_kill_concerned) TextView tvKillConcerned;
    @BindView(R.id.iv_kill_concerned) ImageView ivKillConcerned;
    @BindView(R.id.ll_kill_concerned) LinearLayout llKillConcerned;
    @BindView(R.id.ll_kill_title) LinearLayout llKillTitle;
    @BindView(R.id.kill_time_title) TextView killTimeTitle;
    @BindView(R.id.tv_kill_title) TextView tvKillTitle;
    @BindView(R.id.tv_kill_price) TextView tvKillPrice;
    @BindView(R.id.tv_original_price) TextView tvOriginalPrice;
    @BindView(R.id.rl_kill) RelativeLayout rlKill;
    @BindView(R.id.sv_goods_info) NestedScrollView scrollView;

    /**
     * Looked up in the host activity's layout in onCreateView, not in this fragment's own layout,
     * so the activity must contain these ids.
     */
    TextView tv_title;
    LinearLayout rl_top;
    FrameLayout fr_back;
    FrameLayout fr_more;
    /**
     * Response code of the last product fetch; the current-goods row opens the specification panel
     * only while it equals 1.
     */
    int status;
    //启动GPS服务
    LocationManager locationManager;
    //经度
    private Double mLongitude;
    //纬度
    private Double mLatitude;
    /**
     * Starts empty; startLocation fills it from the geocoded address, and the fetch methods fall
     * back to a fixed default while it is still empty.
     */
    private String province = "";
    String goods_id;
    String kill_goods_id;
    Unbinder unbinder;
    /**
     * True means the product is not collected, so the next collect tap sends an add request; false
     * means the next tap sends a delete.
     */
    boolean index_concerned = true;
    /**
     * Rebuilt by setgoodData and shared with the banner click listener, which hands the whole list
     * plus the tapped position to the image viewer.
     */
    ArrayList<String> images = new ArrayList<String>();
    Animation animation;
    PopupWindow popupWindow;
    View popupView;
    /**
     * Last product response; the collect handlers read goods id, price and SKU id from it, and
     * they do nothing while it is still null.
     */
    public GoodData goodsData;
    NoScrollViewPager viewPager;

    /**
     * The cast means this fragment can only attach to InProductDetails2Activity; any other host
     * throws ClassCastException here.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (InProductDetails2Activity) context;
    }

    /**
     * Must be set before onResume runs, because onResume uses goods_id to build the fetch request
     * and the WebView URL.
     */
    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    NoScrollViewPager vp_content;
    PagerSlidingTabStrip psts_tabs;

    /**
     * Screen size in pixels, read in onCreateView; width sizes the square banner frame and the
     * recommendation grid.
     */
    int height, width;
    private long showTime;
    /**
     * Flash-sale start and end in milliseconds, converted from second-based timestamps in
     * setCutDownTimer.
     */
    private long start_time, end_time;
    InProductDetails2Activity activity;
    private CountDownTimer countDownTimer;
    private Datas goods;

    /**
     * A non-empty value makes onResume take the flash-sale path instead of the plain product
     * fetch.
     */
    public void setKill_goods_id(String kill_goods_id) {
        this.kill_goods_id = kill_goods_id;
    }

    @Nullable
    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Binding must come first, since frame, vp_recommend, webView and sv_switch are used right
        // below.
        View inflate = inflater.inflate(R.layout.fragment_goods_info, container, false);
        unbinder = ButterKnife.bind(this, inflate);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        //动态设置图片高度
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) frame.getLayoutParams();
        // Giving the image frame a height equal to the screen width makes the banner square, for
        // example 1080 by 1080 on a 1080-pixel-wide screen.
        params.height = width;
        frame.setLayoutParams(params);
        // Registration lets onMessageEvent receive selection text; it is undone in onDestroyView,
        // so the two must stay paired.
        EventBus.getDefault().register(this);
        // viewPager and vp_content refer to the same activity pager; the click handler switches
        // its pages and onStatucChanged locks its swiping.
        viewPager = (NoScrollViewPager) getActivity().findViewById(R.id.vp_content);
        vp_content = (NoScrollViewPager) getActivity().findViewById(R.id.vp_content);
        tv_title = (TextView) getActivity().findViewById(R.id.tv_title);
        psts_tabs = (PagerSlidingTabStrip) getActivity().findViewById(R.id.psts_tabs);
        rl_top = (LinearLayout) getActivity().findViewById(R.id.rl_top);
        fr_back = (FrameLayout) getActivity().findViewById(R.id.fr_back);
        fr_more = (FrameLayout) getActivity().findViewById(R.id.fr_more);
        vp_recommend.setPageIndicator(new int[]{R.drawable.shape_item_index_white, R.drawable.shape_item_index_red});
        vp_recommend.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        // The name registered here must match window.imagelistner in the script that
        // addImageClickListner injects, otherwise image taps in the description do nothing.
        webView.addJavascriptInterface(new JavascriptInterface(getActivity()), "imagelistner");
        webView.setWebViewClient(new MyWebViewClient());
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        // LOAD_NO_CACHE makes every onResume reload the description from the server rather than
        // from cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true);//将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);//5.0以上允许加载http和https混合的页面(5.0以下默认允许，5.0+默认禁止)
        }
        sv_switch.setOnSlideDetailsListener(this);
        // Runs before onResume, so if a last known location exists, province is filled in time for
        // the first product request.
        initLocalLibView();
        return inflate;
    }

    /**
     * Looks up the location service and starts location only when the GPS provider is enabled;
     * otherwise it shows a toast and province stays empty, so the fetch methods use their default.
     */
    private void initLocalLibView() {
        locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        //检测GPS是否开
        boolean gpsProvider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!gpsProvider) {
            MyToast.showMsg(activity, "请打开GPS");
        } else {
            startLocation();
        }
    }

    /**
     * 开启定位
     */
    private void startLocation() {
        //获取动态权限
        String bestProvider = getProvider();
        // The check fails only when both fine and coarse location are denied; then it requests
        // permission and returns, and onRequestPermissionsResult calls startLocation again after a
        // grant.
        if (ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermission();
            return;
        }
        // Uses only the last cached fix and does not request updates, so with no cached location
        // the method returns and province stays empty.
        Location location = locationManager.getLastKnownLocation(bestProvider);
        if (location == null) {
            return;
        }
        mLongitude = location.getLongitude();
        mLatitude = location.getLatitude();
        Log.d("经纬度", "startLocation: 经度" + mLongitude + "纬度" + mLatitude);
        // Arguments go longitude first, matching getAddress, which passes them to the geocoder in
        // latitude, longitude order.
        List<Address> addressList = getAddress(mLongitude, mLatitude);
        if (addressList != null && addressList.size() > 0) {
            Address address = addressList.get(0);
            if (address != null) {
                String addressLine = address.getAddressLine(0);
                Log.d("经纬度", "startLocation: addressLine=" + addressLine);
                // Keeps the text before the first province marker, or else before the first city
                // marker, or else the whole address line; for example "AB省CD市..." yields "AB".
                if (addressLine.contains("省")) {
                    String[] split = addressLine.split("省");
                    province = split[0];
                } else if (addressLine.contains("市")) {
                    String[] split = addressLine.split("市");
                    province = split[0];
                } else {
                    province = addressLine;
                }
            }
        }
    }

    /*
     * 根据经纬度获取地理位置
     */
    private List<Address> getAddress(Double lon, Double lat) {
        // Returns at most one result; an IOException from the geocoder is logged and null is
        // returned, which startLocation checks for.
        List<Address> result = null;
        Geocoder geocoder = new Geocoder(activity, Locale.getDefault());
        try {
            result = geocoder.getFromLocation(lat, lon, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * 通过Criteria对象获取GPS提供商。
     * 通过设置Criteria对象，来获取不同提供商的GPS。
     */
    private String getProvider() {
        // Asks for a fine-accuracy, low-power provider with no speed, altitude, bearing or cost
        // needs; getBestProvider with true returns only enabled providers.
        Criteria criteria = new Criteria();
        // 要求精确度
        criteria.setAccuracy(Criteria.ACCURACY_FINE);
        // 是否需要速度
        criteria.setSpeedRequired(false);
        // 是否需要选择高度
        criteria.setAltitudeRequired(false);
        // 是否需要用户提供方向
        criteria.setBearingRequired(false);
        // 是否允许用户收费服务
        criteria.setCostAllowed(false);
        // 位置消耗的电量要求
        criteria.setPowerRequirement(Criteria.POWER_LOW);
        return locationManager.getBestProvider(criteria, true);
    }

    private void requestPermission() {
        // Below API 23 nothing is requested, because permissions are granted at install time
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] perms = {
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"
            };
            requestPermissions(perms, PERMISSION_REQUEST_CODE_STORAGE);
        }
    }

    /**
     * Request code that onRequestPermissionsResult matches to recognise the location permission
     * request made above.
     */
    private int PERMISSION_REQUEST_CODE_STORAGE = 1;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Only the first result is checked, which is the fine-location permission in the requested
        // array; a grant retries startLocation and a denial shows the GPS toast.
        if (PERMISSION_REQUEST_CODE_STORAGE == requestCode) {
            if (grantResults != null && grantResults.length > 0) {
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    MyToast.showMsg(activity, "请打开GPS");
                } else {
                    startLocation();
                }
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Each resume fetches again and reloads the description, so returning to the page refreshes
     * price, collect state and comments.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onResume() {
        super.onResume();
        // A plain product starts three requests at once (data, description page, content); a
        // flash-sale product starts one request, and its success handler then loads the
        // description and content with the id it returns.
        if (TextUtils.isEmpty(kill_goods_id)) {//非秒杀商品
            getGoodsData(goods_id);
            webView.loadUrl(ApiFactory.baseUrl() + "v5/goods/GoodsDetails?goods_id=" + goods_id);
            getGoodContent(goods_id);
        } else {
            getSecKillGoods(kill_goods_id);
        }
        Log.d("详情页id", "onResume: goods_id=" + goods_id);
        // The listener is replaced on every resume, so only one is ever active.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {

            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int x, int y, int oldX, int oldY) {
                // Between 0 and 509 pixels of scroll the header fades in as the buttons fade out;
                // for example at y = 200 the header alpha is 100 and the back and more buttons are
                // at (510 - 200) / 2 = 155.
                if (y >= 0 && y < 510) {
                    //背景渐变
                    Drawable background = rl_top.getBackground();
                    // mutate() keeps the alpha change on this drawable only, so other views that
                    // share the same background resource are not affected.
                    background.mutate().setAlpha(y / 2);
                    //关闭按钮渐变
                    Drawable background1 = fr_back.getBackground();
                    background1.mutate().setAlpha((510 - y) / 2);
                    background1 = fr_more.getBackground();
                    background1.mutate().setAlpha((510 - y) / 2);
                    //字体渐变
                    psts_tabs.setTextColor(Color.argb(y / 2, 255, 255, 255));
                    //下划线渐变
                    psts_tabs.setIndicatorColor(Color.argb(y / 2, 255, 255, 255));
                    psts_tabs.setIndicatorColor(Color.argb(y / 2, 255, 255, 255));
                    psts_tabs.setSelectedTextColor(Color.argb(y / 2, 255, 255, 255));
                } else if (y >= 510) {
                    Drawable background = rl_top.getBackground();
                    background.mutate().setAlpha(255);
                    //关闭按钮渐变
                    Drawable background1 = fr_back.getBackground();
                    background1.mutate().setAlpha(0);
                    background1 = fr_more.getBackground();
                    background1.mutate().setAlpha(0);
                    psts_tabs.setTextColor(Color.argb(255, 255, 255, 255));
                    psts_tabs.setIndicatorColor(Color.argb(255, 255, 255, 255));
                    psts_tabs.setSelectedTextColor(Color.argb(255, 255, 255, 255));
                }
                // Posted on every scroll change so the other parts of the page can follow the
                // scroll position.
                EventBus.getDefault().post(new ScrollYEvent(y));

            }

        });
    }

    /**
     * Same default-province rule as getGoodsData; the request also sends the current user id.
     */
    private void getSecKillGoods(String kill_goods_id) {
        if (TextUtils.isEmpty(province)) {
            province = "辽宁";
        }
        addSubscription(ApiFactory.getXynSingleton()
                .getSecKillGoods(kill_goods_id, AppController.getmUserId(), province)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<GoodData>() {
                    @Override
                    public void onSuccess(GoodData goodData) {
                        super.onSuccess(goodData);
                        // Shows the flash-sale title bar, hides the normal layout and starts the
                        // countdown before the shared rendering below runs.
                        if (goodData != null) {
                            llKillTitle.setVisibility(View.VISIBLE);
                            ll_layout.setVisibility(View.GONE);
                            setCutDownTimer(goodData);
                            //秒杀标题
                            tvKillTitle.setText(goodData.getGoods().getGoods_name());
                            Datas goods = goodData.getGoods();
                            if (goods != null) {
                                // The flash-sale response supplies the real product id, which
                                // replaces goods_id so later collect requests use it.
                                goods_id = goods.getGoods_id();
                                webView.loadUrl(ApiFactory.baseUrl() + "v5/goods/GoodsDetails?goods_id=" + goods_id);
                                getGoodContent(goods_id);
                            }
                        }
                        setgoodData(goodData);
                        setComment(goodData.getComment());
                        setRecommendGoods(goodData.getGoods_list());
                        // Stored for the specification click; only a code of 1 lets that row open
                        // the panel.
                        status = goodData.getCode();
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
     * 倒计时
     */
    private void setCutDownTimer(GoodData goodData) {
        // Cancelling first matters because onFinish calls getSecKillGoods again, which comes back
        // here; without it, two timers could write the same text views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        rlKill.setVisibility(View.VISIBLE);
        goods = goodData.getGoods();
        // Both prices are parsed as doubles and rounded to zero decimals before the unit is
        // appended; the original price is shown struck through.
        double shop_price = Double.parseDouble(goods.getFlash_sale_price());
        String flashSalePrice = CommonFunction.roundByScale(shop_price, 0) + "元";
        tvKillPrice.setText("" + flashSalePrice);
        String original_price = CommonFunction.roundByScale(Double.parseDouble(goods.getShop_price()), 0) + "元";
        tvOriginalPrice.setText("" + original_price);
        CommonFunction.setCenterLine(tvOriginalPrice);
        String startTime = goods.getStart_time();
        String endTime = goods.getEnd_time();
        // Server times are in seconds and are multiplied by 1000 to compare with
        // System.currentTimeMillis().
        start_time = Long.parseLong(startTime) * 1000;
        end_time = Long.parseLong(endTime) * 1000;
        long currentTimeMillis = System.currentTimeMillis();
        // Three phases: before the start it counts down to the start, after the end it shows
        // zeros, and in between it counts down to the end.
        if (currentTimeMillis < start_time) {//活动未开始
            showTime = start_time - currentTimeMillis;
            killTimeTitle.setText("距离开始还剩");
            // Ticks once per second; when the start is reached, onFinish fetches again, so the new
            // response restarts the timer in the counting-to-end phase.
            countDownTimer = new CountDownTimer(showTime, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {
                    String time = CommonFunction.getTime(millisUntilFinished / 1000);
                    // The formatted time is split on colons: two parts are minutes and seconds
                    // with the hours set to "00"; three parts also carry hours, which are padded
                    // to two digits and capped at "99", so "5:03:07" shows 05, 03, 07 and
                    // "120:00:01" shows 99.
                    if (time != null && time.contains(":")) {
                        String[] strings = time.split(":");
                        if (strings != null && strings.length > 0) {
                            if (strings.length == 2) {
                                tvHours.setText("00");
                                tvMinute.setText(strings[0]);
                                tvSeconds.setText(strings[1]);
                            } else if (strings.length == 3) {
                                int i = Integer.parseInt(strings[0]);
                                if (i >= 100) {
                                    if (tvHours != null) {
                                        tvHours.setText("99");
                                    }
                                } else if (i < 10) {
                                    if (tvHours != null) {
                                        tvHours.setText("0" + i);
                                    }
                                } else {
                                    if (tvHours != null) {
                                        tvHours.setText(i + "");
                                    }
                                }
                                tvMinute.setText(strings[1]);
                                tvSeconds.setText(strings[2]);
                            }
                        }
                    } else {
                        // Text without a colon goes entirely into the seconds field.
                        tvSeconds.setText(time);
                    }

                }

                @Override
                public void onFinish() {
                    // Fetching again lets the server decide the next phase instead of switching
                    // locally.
                    getSecKillGoods(kill_goods_id);
                }
            }.start();

        } else {//活动进行中或已结束
            // Reached when the current time is at or after the start; once the end has passed no
            // timer is made, so the zeros stay as they are.
            if (currentTimeMillis > end_time) {
                killTimeTitle.setText("活动已结束");
                tvHours.setText("00");
                tvMinute.setText("00");
                tvSeconds.setText("00");
            } else {
                showTime = end_time - currentTimeMillis;
                killTimeTitle.setText("距离结束还剩");
                // Counts down to the end with the same formatting as the pre-start timer; at the
                // end onFinish fetches again, and the new response lands in the ended branch if
                // the server times are unchanged.
                countDownTimer = new CountDownTimer(showTime, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        String time = CommonFunction.getTime(millisUntilFinished / 1000);
                        if (time != null && time.contains(":")) {
                            String[] strings = time.split(":");
                            if (strings != null && strings.length > 0) {
                                if (strings.length == 2) {
                                    tvHours.setText("00");
                                    tvMinute.setText(strings[0]);
                                    tvSeconds.setText(strings[1]);
                                } else if (strings.length == 3) {
                                    int i = Integer.parseInt(strings[0]);
                                    if (i >= 100) {
                                        if (tvHours != null) {
                                            tvHours.setText("99");
                                        }
                                    } else if (i < 10) {
                                        if (tvHours != null) {
                                            tvHours.setText("0" + i);
                                        }
                                    } else {
                                        if (tvHours != null) {
                                            tvHours.setText(i + "");
                                        }
                                    }
                                    if (tvMinute != null) {
                                        tvMinute.setText(strings[1] + "");
                                    }
                                    if (tvSeconds != null) {
                                        tvSeconds.setText(strings[2] + "");
                                    }
                                }
                            }
                        } else {
                            tvSeconds.setText(time);
                        }
                    }

                    @Override
                    public void onFinish() {
                        getSecKillGoods(kill_goods_id);
                    }
                }.start();

            }
        }

    }

    /**
     * Falls back to a fixed default province when location gave none, so the request never sends
     * an empty province.
     */
    private void getGoodsData(String goodsId) {
        if (TextUtils.isEmpty(province)) {
            province = "辽宁";
        }
        addSubscription(ApiFactory.getXynSingleton()
                .in_GetGoods(goodsId, AppController.getmUserId(), province)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<GoodData>() {
                    @Override
                    public void onSuccess(GoodData goodData) {
                        super.onSuccess(goodData);
                        // Same rendering order as the flash-sale path: product data, then
                        // comments, then recommendations, then the status code.
                        setgoodData(goodData);
                        setComment(goodData.getComment());
                        setRecommendGoods(goodData.getGoods_list());
                        status = goodData.getCode();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                    }

                }));
    }


    private void setComment(Comment goodData) {
        goodData.getData();
        // Counts from 0 to 9999 are shown in full; larger counts are shown in units of ten
        // thousand, adding a plus when there is a remainder, so 20000 becomes "(2万)" and 12345
        // becomes "(1万+)".
        int comment_num = goodData.getComment_num();
        if (comment_num >= 0 && comment_num < 10000) {
            tv_comment_count.setText("(" + goodData.getComment_num() + ")");
        } else {
            int wan = comment_num / 10000;
            if (comment_num % 10000 == 0) {
                tv_comment_count.setText("(" + wan + "万)");
            } else {
                tv_comment_count.setText("(" + wan + "万+)");
            }
        }
        tv_good_comment.setText(goodData.getPraise_degree() + "%");
        // A new adapter is set on every fetch, so the list always shows the latest comments from
        // the response.
        InfoCommentAdapter adapter = new InfoCommentAdapter(getActivity(), goodData.getData());
        listView.setAdapter(adapter);

    }

    private void getGoodContent(String goodsId) {
        addSubscription(ApiFactory.getXynSingleton()
                .in_GoodsContent(goodsId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<GoodContent>() {
                    @Override
                    public void onSuccess(GoodContent goodData) {
                        super.onSuccess(goodData);
                        setGoodContent(goodData);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                    }
                }));
    }


    private void setgoodData(GoodData goodsData) {
        // Posted before anything else so the other parts of the page receive the product data even
        // if rendering below throws.
        EventBus.getDefault().post(new MessageEvent(goodsData));
        images.clear();
        this.goodsData = goodsData;
        images.clear();
        // Collects one URL per product image in server order; the banner and the full-screen
        // viewer both use this order for positions.
        for (int i = 0; i < goodsData.getGoods().getGoods_img().size(); i++) {
            images.add(goodsData.getGoods().getGoods_img().get(i).getImage_url());
        }
        banner.setBannerStyle(2);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.DepthPage);
        banner.isAutoPlay(true);
        // Plays automatically every 3000 ms with a depth-page transition.
        banner.setDelayTime(3000);
        banner.setIndicatorGravity(7);
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                startActivity(new Intent(getActivity(), ViewPagerImageActivity.class).putStringArrayListExtra("url", images).putExtra("item", position));
            }
        });
        // The unit price and the total both come from the same rounded shop price; the total
        // always equals one unit here.
        double shopPrice = Double.parseDouble(goodsData.getGoods().getShop_price());
        SpannableString unitPrice = CommonFunction.fontSize(CommonFunction.roundByScale(shopPrice, 0) + "元", 20, 20, 15);
        if (tv_price != null) {
            tv_price.setText(unitPrice);
        }
        tv_price2.setVisibility(View.VISIBLE);
        String totalPrice = CommonFunction.roundByScale(shopPrice, 0) + "元";
        tv_price2.setText("总价" + totalPrice);
        // Collect flag 1 shows collected and 0 shows not collected on both the normal and
        // flash-sale widgets; any other value leaves the previous state.
        if (goodsData.getGoods().getCollect() == 1) {
            iv_concerned.setImageResource(R.mipmap.ic_attention);
            ivKillConcerned.setImageResource(R.mipmap.ic_attention);
            tvKillConcerned.setText("已收藏");
            tv_concerned.setText("已收藏");
            index_concerned = false;
        } else if (goodsData.getGoods().getCollect() == 0) {
            iv_concerned.setImageResource(R.mipmap.ic_not_concerned);
            ivKillConcerned.setImageResource(R.mipmap.ic_not_concerned);
            tvKillConcerned.setText("收藏");
            tv_concerned.setText("收藏");
            index_concerned = true;
        }
        tv_goods_title.setText(goodsData.getGoods().getGoods_name());
        //是否包邮
        if (goodsData.getGoods().getPostage() == 1) {
            tv_fare.setText("快递: 免运费");
        } else {
            tv_fare.setText("快递: " + goodsData.getGoods().getPostage_price() + "元");
        }
        tv_sales.setText("销量:" + goodsData.getGoods().getSales_num());
        // SKU attribute values are joined with commas and followed by a quantity of one, so values
        // "A" and "B" give "A,B,1件"; onMessageEvent later replaces this text.
        if (goodsData.getSku() != null) {
            List<String> skuStrings = new ArrayList<>();
            for (int j = 0; j < goodsData.getSku().getSku_attr().size(); j++) {
                skuStrings.add(goodsData.getSku().getSku_attr().get(j).getSpec_value());
            }
            String ids = listToString(skuStrings, ',');
            tv_current_goods.setText(ids + "," + "1件");
        }
    }

    private void setGoodContent(GoodContent goodData) {
        goodData.getGoods_desc();
    }

    @OnClick({R.id.fab_up_slide, R.id.ll_concerned, R.id.ll_current_goods, R.id.ll_kill_concerned, R.id.more_comments, R.id.more_recommend})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.fab_up_slide:
                if (CommonFunction.isFastClick()) {
                    return;
                }
                scroll.smoothScrollTo(0, 0);
                break;
            case R.id.ll_concerned:
                if (CommonFunction.isFastClick()) {
                    return;
                }
                // A user id of "-1" means no one is logged in, so the tap opens the login screen
                // instead.
                if (!AppController.getmUserId().equals("-1")) {
                    // Requires loaded data with a SKU, because the add request sends the SKU id.
                    if (goodsData != null && goodsData.getSku() != null && !goodsData.equals("")) {
                        if (index_concerned) {
                            // Sends a JSON array with one object holding goods id, shop price and
                            // SKU id; the UI switches to collected at once and AddCollect's
                            // failure handler reverts it.
                            Gson gson = new Gson();
                            Map<String, Object> map = new HashMap<>();
                            map.put("goods_id", goods_id);
                            map.put("price", goodsData.getGoods().getShop_price());
                            map.put("sku_id", goodsData.getSku().getId());
                            List<Map<String, Object>> mapList = new ArrayList<>();
                            mapList.add(map);
                            AddCollect(gson.toJson(mapList));
                            iv_concerned.setImageResource(R.mipmap.ic_attention);
                            tv_concerned.setText("已收藏");
                            index_concerned = false;
                            MyToast.showMsg(getActivity(), "收藏成功");
                        } else {
                            // Delete sends only the goods id; the UI shows not collected at once
                            // and DelCollects reverts it if the server reports failure.
                            Gson gson = new Gson();
                            Map<String, Object> map = new HashMap<>();
                            map.put("goods_id", goods_id);
                            List<Map<String, Object>> mapList = new ArrayList<>();
                            mapList.add(map);
                            DelCollects(gson.toJson(mapList));
                            iv_concerned.setImageResource(R.mipmap.ic_not_concerned);
                            tv_concerned.setText("收藏");
                            index_concerned = true;
                            MyToast.showMsg(getActivity(), "取消收藏成功");
                        }
                    } else {
                        MyToast.showMsg(getActivity(), "没有sku");
                    }

                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.ll_current_goods:
                if (CommonFunction.isFastClick()) {
                    return;
                }
                // Works only after a fetch returned code 1; the progress dialog is removed 500 ms
                // later by a posted runnable, while the activity opens the specification panel and
                // dims the window.
                if (status == 1) {
                    activity.showProgress("网络请求中");
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            activity.dismissProgress();
                        }
                    }, 500);
                    activity.setSpecification();
                    CommonFunction.lightoff(getActivity());
                }
                break;
            case R.id.ll_kill_concerned:
                if (CommonFunction.isFastClick()) {
                    return;
                }
                // Same collect logic as the normal row, but it updates the flash-sale widgets;
                // index_concerned is shared, so both rows toggle one state.
                if (!AppController.getmUserId().equals("-1")) {
                    if (goodsData != null && goodsData.getSku() != null && !goodsData.equals("")) {
                        if (index_concerned) {
                            Gson gson = new Gson();
                            Map<String, Object> map = new HashMap<>();
                            map.put("goods_id", goods_id);
                            map.put("price", goodsData.getGoods().getShop_price());
                            map.put("sku_id", goodsData.getSku().getId());
                            List<Map<String, Object>> mapList = new ArrayList<>();
                            mapList.add(map);
                            AddCollect(gson.toJson(mapList));
                            ivKillConcerned.setImageResource(R.mipmap.ic_attention);
                            tvKillConcerned.setText("已收藏");
                            index_concerned = false;
                            MyToast.showMsg(getActivity(), "收藏成功");
                        } else {
                            Gson gson = new Gson();
                            Map<String, Object> map = new HashMap<>();
                            map.put("goods_id", goods_id);
                            List<Map<String, Object>> mapList = new ArrayList<>();
                            mapList.add(map);
                            DelCollects(gson.toJson(mapList));
                            ivKillConcerned.setImageResource(R.mipmap.ic_not_concerned);
                            tvKillConcerned.setText("收藏");
                            index_concerned = true;
                            MyToast.showMsg(getActivity(), "取消收藏成功");
                        }
                    } else {
                        MyToast.showMsg(getActivity(), "没有sku");
                    }

                } else {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                }
                break;
            case R.id.more_comments:
                if (CommonFunction.isFastClick()) {
                    return;
                }
                // Switches the host pager to a fixed page index, 2 for comments and 3 for
                // recommendations below.
                viewPager.setCurrentItem(2);
                break;
            case R.id.more_recommend:
                if (CommonFunction.isFastClick()) {
                    return;
                }
                viewPager.setCurrentItem(3);
                break;
        }
    }

    /**
     * Sets the collect flag and both rows' icon and text together; the null check covers server
     * replies that arrive after onDestroyView has unbound the views, where only the flag is
     * updated.
     */
    private void setCollectState(boolean collected) {
        index_concerned = !collected;
        if (iv_concerned == null) {
            return;
        }
        iv_concerned.setImageResource(collected ? R.mipmap.ic_attention : R.mipmap.ic_not_concerned);
        ivKillConcerned.setImageResource(collected ? R.mipmap.ic_attention : R.mipmap.ic_not_concerned);
        tv_concerned.setText(collected ? "已收藏" : "收藏");
        tvKillConcerned.setText(collected ? "已收藏" : "收藏");
    }

    /**
     * Only the failure path acts: it resets the UI to not collected, undoing the optimistic update
     * made in OnClick.
     */
    private void AddCollect(Object ids) {
        addSubscription(ApiFactory.getXynSingleton()
                .AddCollect(AppController.getmUserId(), ids, 0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<GoodContent>() {
                    @Override
                    public void onSuccess(GoodContent goodData) {
                        super.onSuccess(goodData);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        setCollectState(false);
                    }

                    @Override
                    public void onNext(MyResult<GoodContent> result) {
                        super.onNext(result);
                    }
                }));
    }

    /**
     * A failed delete puts the UI back to collected, undoing the optimistic update made in
     * OnClick.
     */
    private void DelCollects(Object ids) {
        addSubscription(ApiFactory.getXynSingleton()
                .DelCollects(AppController.getmUserId(), ids)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<DelCollects>() {
                    @Override
                    public void onSuccess(DelCollects goodData) {
                        super.onSuccess(goodData);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        setCollectState(true);
                    }

                    @Override
                    public void onNext(MyResult<DelCollects> result) {
                        super.onNext(result);
                    }
                }));
    }

    private void setSpecification() {
        if (popupWindow == null) {
            popupView = View.inflate(getActivity(), R.layout.specification_pop, null);
            popupWindow = new PopupWindow(popupView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    lighton();
                }
            });
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0,
                    Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0);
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
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            lighton();
        }
        popupWindow.showAtLocation((View) getActivity().findViewById(R.id.layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(animation);
    }

    /**
     * Flattens the grouped list from the server into one list, sizes the banner for two rows of
     * items, and then splits the items into pages of six.
     */
    public void setRecommendGoods(ArrayList<List<GoodDataList>> goodsList) {
        List<RecommendGoodsBean> gooddatas = new ArrayList<>();
        for (int j = 0; j < goodsList.size(); j++) {
            for (int i = 0; i < goodsList.get(j).size(); i++) {
                gooddatas.add(new RecommendGoodsBean(goodsList.get(j).get(i).getGoods_name(),
                        goodsList.get(j).get(i).getGoods_img(),
                        goodsList.get(j).get(i).getShop_price(),
                        goodsList.get(j).get(i).getGoods_id()));
            }
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) cb_layout.getLayoutParams();
        //由于设置的边距为20dp 故总宽度减去 40
        int i = DensityUtil.dip2px(getActivity(), 40);
        //计算除item布局IDS外的其他布局高度 例如分割线
        int itemLayoutOtherHeigh = DensityUtil.dip2px(getActivity(), 70);
        // Each row is a third of the width left after 40 dp of margins plus 70 dp for the rest of
        // the item, and 100 px is added; on a 1080-pixel screen at density 3 that is 320 + 210 +
        // 320 + 210 + 100 = 1160 px.
        layoutParams.height = (width - i) / 3 + itemLayoutOtherHeigh + (width - i) / 3 + itemLayoutOtherHeigh + 100;
        cb_layout.setLayoutParams(layoutParams);
        List<List<RecommendGoodsBean>> lists = handleRecommendGoods(gooddatas);
        // With exactly one page, swiping and looping are turned off; any other page count,
        // including zero, turns them on.
        if (lists.size() == 1) {
            vp_recommend.setManualPageable(false);
            vp_recommend.setCanLoop(false);
        } else {
            vp_recommend.setManualPageable(true);
            vp_recommend.setCanLoop(true);
        }
        vp_recommend.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public InItemRecommendAdapter createHolder() {
                        return new InItemRecommendAdapter();
                    }
                }, lists);
    }


    /**
     * 将推荐商品按每页6个分页
     */
    public static List<List<RecommendGoodsBean>> handleRecommendGoods(List<RecommendGoodsBean> classifyGoodsBeanList) {
        // Page count is the item count divided by six, rounded up, so 8 items give 2 pages and 12
        // give 2.
        List<List<RecommendGoodsBean>> list = new ArrayList<>();
        int pageCount;
        if (classifyGoodsBeanList.size() % 6 == 0) {
            pageCount = classifyGoodsBeanList.size() / 6;
        } else {
            pageCount = (classifyGoodsBeanList.size() / 6) + 1;
        }
        for (int pageIndx = 0; pageIndx < pageCount; pageIndx++) {
            List<RecommendGoodsBean> list1 = new ArrayList<>();
            // The limit drops to 1 once the next index would equal the list size, which ends a
            // short last page; with 8 items page 1 takes indices 6 and 7, then at i = 2 the index
            // is 8, the limit becomes 1 and the loop stops.
            for (int i = 0; i < (((pageIndx * 6) + i) == classifyGoodsBeanList.size() ? 1 : 6); i++) {
                int index = i + (6 * pageIndx);
                list1.add(classifyGoodsBeanList.get(index));
            }
            list.add(list1);
        }
        return list;
    }

    private void lightoff() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.3f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);

    }

    private void lighton() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Adds the separator after every element and then cuts off the last character, so ["a", "b"]
     * becomes "a,b"; an empty list returns "".
     */
    public static String listToString(List list, char separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i)).append(separator);
        }
        return list.isEmpty() ? "" : sb.toString().substring(0, sb.toString().length() - 1);
    }

    @Override
    public void onStatucChanged(SlideDetailsLayout.Status status) {
        // When the detail pane is open, the back-to-top button shows, the outer pager stops
        // swiping so swipes reach the detail content, and a plain title replaces the tabs; closing
        // it reverses all four.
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

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            return super.shouldOverrideUrlLoading(webView, url);
        }

        //界面加载完成
        @Override
        public void onPageFinished(WebView webView, String s) {
            webView.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(webView, s);
            resizeImg(webView);
            //页面加载完成图片添加OnClick事件
            addImageClickListner();
        }

        @Override
        public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
            webView.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(webView, s, bitmap);
        }

        @Override
        public void onReceivedError(WebView webView, int i, String s, String s1) {
            super.onReceivedError(webView, i, s, s1);
        }

        // 注入js函数监听,js方法
        private void addImageClickListner() {
            // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
            if (webView != null) {
                // Runs as a javascript: URL in the loaded page and routes each image tap to
                // openImage on the interface registered in onCreateView, passing the image source.
                webView.loadUrl("javascript:(function(){" +
                        "var objs = document.getElementsByTagName(\"img\"); " +
                        "for(var i=0;i<objs.length;i++)  " +
                        "{    objs[i].onclick=function()  " +
                        "    {  " +
                        "        window.imagelistner.openImage(this.src);  " +
                        "    }  " +
                        "}" +
                        "})()");
            }
        }

        private void resizeImg(WebView view) {
            // Caps each image at the page width and keeps its aspect ratio by setting the height
            // to auto.
            view.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{var img = objs[i];       " +
                    "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                    "}" +
                    "})()");
        }
    }

    /**
     * Runs on the main thread because it writes a view; the event's ids text replaces the default
     * SKU text set in setgoodData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageCartEvent event) {
        String ids = event.getIds();
        tv_current_goods.setText(ids);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the timer again in case onDestroy runs without a prior onDestroyView.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregisters here to pair with registration in onCreateView, and cancels the timer before
        // unbinding so no tick writes to released views.
        EventBus.getDefault().unregister(this);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        unbinder.unbind();
    }

}
