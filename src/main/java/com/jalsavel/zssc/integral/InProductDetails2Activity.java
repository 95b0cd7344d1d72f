/*
 * Product detail screen for one item, with four tabbed pages, a spec-and-quantity popup, and cart,
 * buy, customer-service and flash-sale actions. A MessageEvent on EventBus brings the item's
 * GoodData to onMessageEvent. That handler fills the shared selection state (goods_attr_id,
 * goods_attr_name, prices, stocks, sku_id, status, Incode) and asks the server for the spec groups
 * and the matching sku. setSpecification builds the popup, AttributeAdapter draws each spec group,
 * and every tap on a value fetches again and updates the popup through initGetSku. The purchase
 * buttons do nothing until an event has set status to 1. When a killGoodsId extra is present,
 * getGoodsId also loads the sale window and purchase limits that the flash-sale checks compare
 * against.
 */
package com.jalsavel.zssc.integral;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.example.library.AutoFlowLayout;
import com.gxz.PagerSlidingTabStrip;
import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.activity.BaseActivity;
import com.jalsavel.zssc.activity.LoginActivity;
import com.jalsavel.zssc.activity.ViewPagerImageActivity;
import com.jalsavel.zssc.adapter.ItemTitlePagerAdapter;
import com.jalsavel.zssc.customview.NoScrollViewPager;
import com.jalsavel.zssc.event.ChangePageEvent;
import com.jalsavel.zssc.event.FinishEvent;
import com.jalsavel.zssc.event.RefreshEvent;
import com.jalsavel.zssc.integral.activity.InInitCreateOrderActivity;
import com.jalsavel.zssc.integral.event.FinishIntegralEvent;
import com.jalsavel.zssc.integral.fragment.InGoodsCommentFragment;
import com.jalsavel.zssc.integral.fragment.InGoodsDetailFragment;
import com.jalsavel.zssc.integral.fragment.InGoodsInfoFragment;
import com.jalsavel.zssc.integral.fragment.InGoodsRecommendFragment;
import com.jalsavel.zssc.model.GetAttribute;
import com.jalsavel.zssc.model.GetSku;
import com.jalsavel.zssc.model.GoodData;
import com.jalsavel.zssc.model.GoodsCounts;
import com.jalsavel.zssc.model.MessageCartEvent;
import com.jalsavel.zssc.model.MessageEvent;
import com.jalsavel.zssc.model.MyResult;
import com.jalsavel.zssc.model.ScrollYEvent;
import com.jalsavel.zssc.model.base.AddCart;
import com.jalsavel.zssc.model.base.Att;
import com.jalsavel.zssc.model.base.Datas;
import com.jalsavel.zssc.model.base.Purchasing;
import com.jalsavel.zssc.model.base.Sku;
import com.jalsavel.zssc.model.base.SkuAttr;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;
import com.jalsavel.zssc.util.ShareUtil;
import com.jalsavel.zssc.view.PopupDialog;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Activity whose lifecycle brackets the EventBus subscription: onCreate registers and onDestroy
 * unregisters, so onMessageEvent and onScrollYEvent only receive events while the screen exists.
 * The network helpers all observe on the main thread, so their callbacks may touch views directly.
 */
public class InProductDetails2Activity extends BaseActivity {

    @BindView(R.id.cart)
    TextView cart;
    @BindView(R.id.add_cart)
    TextView add_cart;
    @BindView(R.id.buy)
    TextView buy;
    /**
     * Price, stock and code views inside the spec popup; they stay null until setSpecification
     * first runs, which is why initGetSku tests price for null before writing to them.
     */
    private TextView price;
    private TextView stock;
    private TextView code;
    /**
     * Static, so the spec popup and its root view are shared by every instance of this activity;
     * onCreate resets the popup, and onDestroy clears both only when they belong to the instance
     * being destroyed.
     */
    static PopupWindow popWindow;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.rl_top)
    LinearLayout rl_top;
    @BindView(R.id.service)
    TextView service;
    @BindView(R.id.cart_number)
    TextView cart_number;
    @BindView(R.id.vp_content)
    NoScrollViewPager vp_content;
    /**
     * Page order here must match the four tab titles passed to ItemTitlePagerAdapter, and index 0
     * is the page whose scroll drives the toolbar fade.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    @BindView(R.id.psts_tabs)
    PagerSlidingTabStrip psts_tabs;
    static View popView;
    @BindView(R.id.relayout)
    LinearLayout relayout;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.fr_more)
    FrameLayout fr_more;
    @BindView(R.id.fr_back)
    FrameLayout fr_back;
    private InGoodsInfoFragment goodsInfoFragment;
    private InGoodsDetailFragment goodsDetailFragment;
    private InGoodsCommentFragment goodsCommentFragment;
    private InGoodsRecommendFragment goodsRecommendFragment;
    //规格属性
    private ArrayList<GetAttribute> mList;
    private String goods_id;
    /**
     * Selected spec value id for each spec group, by group position; AttributeAdapter reads and
     * writes it with the row position, so it is expected to have one entry per row of mList. It
     * stays an empty array until onMessageEvent sizes it from the sku's attribute list.
     */
    private String[] goods_attr_id = {};
    /**
     * Display names parallel to goods_attr_id, same length and order; joined into arrt for the
     * summary text posted when the spec popup closes.
     */
    private String[] goods_attr_name = {};

    private String money;
    /**
     * Quantity text last read from the popup's number field before a cart, order or flash-sale
     * request; initGetSku resets it to "1" on each sku change.
     */
    private String buyNumber = "1";
    private String arrt = "";
    /**
     * Price string of the current sku, taken from the shop price in normal mode or the flash-sale
     * price when killGoodsId is set; it is parsed as a double before display.
     */
    private String prices;
    /**
     * Static slide-in animation, rebuilt by both setSpecification and sharePopupWindow each time
     * they open a popup.
     */
    static Animation animation;
    /**
     * The "more" dropdown menu, built once on first use by showPopWindow and then reused.
     */
    PopupWindow popupWindow;
    View popupView;
    /**
     * Stock of the current sku and upper bound for the quantity; refresh disables plus once amount
     * reaches it, and the text watcher clamps typed values to max(stocks, 1).
     */
    private int stocks;
    /**
     * Current quantity, kept between 1 and max(stocks, 1) by the reduce and plus buttons and the
     * text watcher; initGetSku sets it back to 1.
     */
    private int amount = 1;
    private String codes;
    private String url;
    private EditText number;
    private ImageView reduce;
    private ImageView plus;
    private TextView tv_cart;
    private TextView tv_buy;
    /**
     * Becomes false when a MessageEvent arrives without a sku; the buy, popup cart and flash-sale
     * paths then show a toast instead of acting. Nothing in this class sets it back to true.
     */
    private boolean Incode = true;
    /**
     * Screen size in pixels read in onCreate; height sizes the spec popup, for example 1920 gives
     * a 1440-pixel-tall body.
     */
    int height;
    int width;
    private ImageView image;
    /**
     * Availability code copied from GoodData in onMessageEvent. It is 0 until then, so the
     * add-to-cart, buy and flash-sale buttons ignore clicks. 1 enables them, and 2 and 3 show a
     * tip and dim the button text.
     */
    private int status;
    /**
     * index is the selected tab, used by the back button; scrollY is the last scroll offset
     * reported by ScrollYEvent, read only in onPageSelected.
     */
    private int index = 0;
    private int scrollY = 0;
    /**
     * Sku sent with cart and order requests; written by onMessageEvent, getGoodsId and initGetSku,
     * so the latest reply wins.
     */
    private String sku_id;
    /**
     * Non-empty only for flash-sale items; it switches visible buttons, picks flash-sale prices,
     * routes sku lookups to getGetKillSku and adds the flash-sale order tag.
     */
    private String killGoodsId;

    @BindView(R.id.tv_kill_buy)
    TextView tvKillBuy;
    @BindView(R.id.fr_kill_share)
    FrameLayout frKillShare;
    @BindView(R.id.iv_kill_share)
    ImageView ivKillShare;
    private TextView popTvKillBuy;
    /**
     * Sale window in epoch milliseconds, set by getGoodsId. Both start at 0, so a flash-sale tap
     * before that reply arrives finds now >= endTime and shows the "ended" toast.
     */
    private long startTime;
    private long endTime;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * Flash-sale data from getGoodsId. goods_name and head_img feed the share calls. sales_num is
     * the sale's total quantity and order_num is the per-user order limit. goodsNum is the
     * quantity parsed in checkAboutSeckill.
     */
    private String goods_name;
    private String head_img;
    private int sales_num;
    private int order_num;
    private int goodsNum;

    /**
     * Builds the screen. It binds views, registers for events, reads the goods id and optional
     * flash-sale id from the intent, creates the four pages with both ids, and starts the toolbar
     * fully transparent. In flash-sale mode it hides normal buy and cart, shows the flash-sale buy
     * and share controls, and starts getGoodsId.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_product_details2);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Drops a popup left in the static field by a previous instance, so setSpecification
        // always works on one created for this activity.
        popWindow = null;
        goods_id = getIntent().getStringExtra("goods_id");
        killGoodsId = getIntent().getStringExtra("killGoodsId");
        if (!TextUtils.isEmpty(killGoodsId)) {
            buy.setVisibility(View.GONE);
            add_cart.setVisibility(View.GONE);
            tvKillBuy.setVisibility(View.VISIBLE);
            frKillShare.setVisibility(View.VISIBLE);
            getGoodsId();
        } else {
            frKillShare.setVisibility(View.GONE);
        }
        DisplayMetrics dm = getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;

        goodsInfoFragment = new InGoodsInfoFragment();
        goodsInfoFragment.setGoods_id(goods_id);
        goodsInfoFragment.setKill_goods_id(killGoodsId);
        fragmentList.add(goodsInfoFragment);
        goodsDetailFragment = new InGoodsDetailFragment();
        goodsDetailFragment.setGoods_id(goods_id);
        goodsDetailFragment.setKill_goods_id(killGoodsId);
        fragmentList.add(goodsDetailFragment);
        goodsCommentFragment = new InGoodsCommentFragment();
        goodsCommentFragment.setGoods_id(goods_id);
        goodsCommentFragment.setKill_goods_id(killGoodsId);
        fragmentList.add(goodsCommentFragment);
        goodsRecommendFragment = new InGoodsRecommendFragment();
        goodsRecommendFragment.setGoods_id(goods_id);
        goodsRecommendFragment.setKill_goods_id(killGoodsId);
        fragmentList.add(goodsRecommendFragment);
        // Each fragment gets goods_id and killGoodsId before it is added, and killGoodsId may be
        // null for normal items.
        ItemTitlePagerAdapter pagerAdapter = new ItemTitlePagerAdapter(getSupportFragmentManager(), fragmentList, new String[]{"商品", "详情", "评价", "推荐"});
        vp_content.setAdapter(pagerAdapter);
        // A limit of 4 keeps all pages alive while swiping, so they are not rebuilt and do not
        // reload their data.
        vp_content.setOffscreenPageLimit(4);
        psts_tabs.setViewPager(vp_content);
        // mutate() gives this view its own drawable state, so zero alpha here does not change
        // other views using the same background resource. Alpha 0 on the strip colours hides the
        // tabs until the first page is scrolled.
        rl_top.getBackground().mutate().setAlpha(0);
        psts_tabs.setTextColor(Color.argb(0, 255, 255, 255));
        psts_tabs.setIndicatorColor(Color.argb(0, 255, 255, 255));
        psts_tabs.setSelectedTextColor(Color.argb(0, 255, 255, 255));

        vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Pages other than 0 get opaque white tabs and hide the round back and more
                // backgrounds. On page 0 the fade follows scrollY, for example scrollY 200 gives
                // toolbar and tab alpha 100 and round-button alpha (510 - 200) / 2 = 155, and from
                // 510 upward the toolbar is fully opaque. Negative scrollY leaves everything
                // unchanged.
                index = position;
                if (position != 0) {
                    fr_back.getBackground().mutate().setAlpha(0);
                    fr_more.getBackground().mutate().setAlpha(0);
                    psts_tabs.setTextColor(Color.argb(255, 255, 255, 255));
                    psts_tabs.setIndicatorColor(Color.argb(255, 255, 255, 255));
                    psts_tabs.setSelectedTextColor(Color.argb(255, 255, 255, 255));
                } else {
                    if (scrollY >= 0 && scrollY < 510) {
                        rl_top.getBackground().mutate().setAlpha(scrollY / 2);
                        fr_back.getBackground().mutate().setAlpha((510 - scrollY) / 2);
                        fr_more.getBackground().mutate().setAlpha((510 - scrollY) / 2);
                        psts_tabs.setTextColor(Color.argb(scrollY / 2, 255, 255, 255));
                        psts_tabs.setIndicatorColor(Color.argb(scrollY / 2, 255, 255, 255));
                        psts_tabs.setSelectedTextColor(Color.argb(scrollY / 2, 255, 255, 255));

                    } else if (scrollY >= 510) {
                        rl_top.getBackground().mutate().setAlpha(255);
                        fr_back.getBackground().mutate().setAlpha(0);
                        fr_more.getBackground().mutate().setAlpha(0);
                        psts_tabs.setTextColor(Color.argb(255, 255, 255, 255));
                        psts_tabs.setIndicatorColor(Color.argb(255, 255, 255, 255));
                        psts_tabs.setSelectedTextColor(Color.argb(255, 255, 255, 255));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The user id "-1" means not logged in throughout this class; for a logged-in user the cart
     * badge is refreshed every time the screen returns to the foreground, for example after
     * leaving the cart.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (!AppController.getmUserId().equals("-1")) {
            getGoodsCount();
        }
    }

    /**
     * Back closes the screen only from the first tab; from any other tab it returns to tab 0
     * first.
     */
    @OnClick(R.id.iv_back)
    public void setIv_back(View view) {
        if (index == 0) {
            finish();
        } else {
            vp_content.setCurrentItem(0);
        }
    }

    @OnClick({R.id.add_cart, R.id.buy, R.id.cart, R.id.service, R.id.iv_more, R.id.tv_kill_buy, R.id.iv_kill_share})
    public void onViewClicked(View view) {
        //快速点拦截
        if (CommonFunction.isFastClick()) return;

        // Every branch first sends a logged-out user to login. The 100 ms progress flash before
        // opening the spec popup is a short visual cue that is not tied to any request. lightoff
        // dims the window, and the popup's dismiss listener turns it back on.
        switch (view.getId()) {
            // Opens the spec popup only when status is 1; unlike the buy branch it does not check
            // Incode here, and the popup's own cart button does that check.
            case R.id.add_cart:
                if (AppController.getmUserId().equals("-1")) {
                    LoginActivity.open(this);
                } else {
                    if (status == 1) {
                        showProgress("网络请求中");
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgress();
                            }
                        }, 100);
                        setSpecification();
                        CommonFunction.lightoff(this);
                    }
                }
                break;
            case R.id.buy:
                if (AppController.getmUserId().equals("-1")) {
                    startActivity(new Intent(this, LoginActivity.class));

                } else {
                    if (status == 1) {
                        if (Incode) {
                            showProgress("网络请求中");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    dismissProgress();
                                }
                            }, 100);
                            setSpecification();
                            CommonFunction.lightoff(this);

                        } else {
                            MyToast.showMsg(this, "没有商品规格");
                        }
                    }
                }

                break;
            // Posts a FinishEvent on EventBus before opening the cart screen.
            case R.id.cart:
                if (AppController.getmUserId().equals("-1")) {
                    LoginActivity.open(this);
                } else {
                    EventBus.getDefault().post(new FinishEvent());
                    startActivity(new Intent(this, InCartActivity.class));
                }
                break;
            case R.id.service:
                if (!AppController.getmUserId().equals("-1")) {
                    Unicorn.openServiceActivity(this, //上下文
                            "客服", //聊天窗口的标题
                            new ConsultSource("", "店铺", "custom information string"));
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }

                break;
            case R.id.iv_more:
                showPopWindow();
                break;
            // Allowed only inside the sale window, startTime inclusive and endTime exclusive, and
            // then with the same status and Incode checks as buy before the spec popup opens.
            case R.id.tv_kill_buy:
                if (!AppController.getmUserId().equals("-1")) {//不等于-1是已经登陆成功需要做一个判断
                    long nowtime = System.currentTimeMillis();
                    if (nowtime < startTime) {
                        MyToast.showMsg(this, "亲，秒杀活动还未开始");
                    } else if (nowtime >= endTime) {
                        MyToast.showMsg(this, "亲，秒杀活动已经结束了");
                    } else {
                        if (status == 1) {
                            if (Incode) {
                                showProgress("网络请求中");
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dismissProgress();
                                    }
                                }, 100);
                                setSpecification();
                                CommonFunction.lightoff(this);
                            } else {
                                MyToast.showMsg(this, "没有商品规格");
                            }
                        }
                    }
                } else {//没登陆成功就先登陆一下
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            // Dims the window before the share popup opens; that popup's dismiss listener turns it
            // back on.
            case R.id.iv_kill_share:
                if (!AppController.getmUserId().equals("-1")) {
                    CommonFunction.lightoff(this);
                    sharePopupWindow();
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
        }
    }


    /**
     * 规格的方法
     */
    public void setSpecification() {

        // Builds the spec-and-quantity popup. Every call inflates a fresh layout, replaces the
        // static popView and popWindow, and rebinds the number, reduce, plus and button fields to
        // the new views. The popup shows the current price, stock and code, asks the server for
        // the spec groups, and wires the quantity and purchase controls. When it closes it posts a
        // summary of the chosen values and quantity.
        popView = View.inflate(this, R.layout.specification_pop, null);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) popView.findViewById(R.id.ll_layout).getLayoutParams();
        // 弹窗高度为屏幕高度的 3/4
        linearParams.height = height * 3 / 4;
        popView.findViewById(R.id.ll_layout).setLayoutParams(linearParams);
        popWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // The background drawable together with focusable and outside-touchable lets touches
        // outside the popup, or the back key, dismiss it.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        // Slides the content up from one full parent height below its place to its final position
        // over 200 ms, speeding up as it goes.
        animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);

        number = (EditText) popView.findViewById(R.id.number);
        reduce = (ImageView) popView.findViewById(R.id.reduce);
        plus = (ImageView) popView.findViewById(R.id.plus);
        tv_cart = (TextView) popView.findViewById(R.id.tv_cart);
        tv_buy = (TextView) popView.findViewById(R.id.tv_buy);
        popTvKillBuy = (TextView) popView.findViewById(R.id.tv_kill_buy);
        // Normal mode shows cart and buy inside the popup, while flash-sale mode shows only the
        // flash-sale buy button.
        if (TextUtils.isEmpty(killGoodsId)) {
            popTvKillBuy.setVisibility(View.GONE);
            tv_buy.setVisibility(View.VISIBLE);
            tv_cart.setVisibility(View.VISIBLE);
        } else {
            popTvKillBuy.setVisibility(View.VISIBLE);
            tv_buy.setVisibility(View.GONE);
            tv_cart.setVisibility(View.GONE);
        }
        image = (ImageView) popView.findViewById(R.id.image);
        // prices must hold numeric text here, or be null when the goods has no sku, which leaves
        // the price empty. It is filled by onMessageEvent or initGetSku, and Double.parseDouble
        // throws on non-numeric input. The value is rounded to scale 0 before "元" is appended.
        SpannableString spannableString = prices == null ? null : CommonFunction.fontSize(CommonFunction.roundByScale(Double.parseDouble(prices), 0) + "元", 20, 20, 15);
        price = (TextView) popView.findViewById(R.id.price);
        stock = (TextView) popView.findViewById(R.id.stock);
        code = (TextView) popView.findViewById(R.id.code);

        price.setText(spannableString);
        stock.setText("库存" + stocks + "件");
        code.setText(codes);
        /**
         * 从网路获取
         */
        getGetAttribute(goods_attr_id);
        // The large image opens the image viewer on a one-item list at index 0; url is set by
        // AttributeAdapter or a value tap, and an empty url makes the tap do nothing.
        popView.findViewById(R.id.image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonFunction.isFastClick()) return;
                if (TextUtils.isEmpty(url))
                    return;
                //传递数据  item 点击位置    urls 图片集合
                ArrayList<String> urls = new ArrayList<>();
                Log.i("url++++++", url);
                urls.add(url);
                startActivity(new Intent(InProductDetails2Activity.this, ViewPagerImageActivity.class)
                        .putExtra("url", urls)
                        .putExtra("item", 0));


            }
        });
        // The close control dismisses and restores brightness; the dismiss listener set below does
        // the same and also posts the summary.
        popView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonFunction.isFastClick()) return;
                popWindow.dismiss();
                CommonFunction.lighton(InProductDetails2Activity.this);
            }
        });

        // Typed quantities are clamped by EditChangedListener, which also updates amount and the
        // button states.
        number.addTextChangedListener(new EditChangedListener());

        reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field counts as amount. refresh() makes this button unclickable once
                // amount is 1, so the value never drops below 1 from here.
                int newAmount = (TextUtils.isEmpty(number.getText()) ? amount : Integer.parseInt(number.getText().toString())) - 1;
                number.setText(newAmount + "");
                amount = newAmount;
                number.setSelection((amount + "").length());
                refresh();
            }
        });

        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus adds one to the typed or current value; refresh then disables plus once the
                // result reaches stocks, so it cannot pass the stock from here.
                int newAmount = (TextUtils.isEmpty(number.getText()) ? amount : Integer.parseInt(number.getText().toString())) + 1;
                number.setText(newAmount + "");
                amount = newAmount;
                number.setSelection((amount + "").length());
                refresh();
            }
        });
        // Adds the typed quantity of sku_id to the cart when Incode is true, otherwise shows a
        // toast. In every logged-in case the popup is dismissed afterwards, which posts the
        // summary event.
        tv_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonFunction.isFastClick()) return;
                if (AppController.getmUserId().equals("-1")) {
                    LoginActivity.open(InProductDetails2Activity.this);
                } else {
                    buyNumber = number.getText().toString();
                    if (!AppController.getmUserId().equals("-1")) {
                        if (Incode) {
                            getCartAdd(buyNumber);
                        } else {
                            MyToast.showMsg(InProductDetails2Activity.this, "没有商品规格");
                        }
                    } else {
                        MyToast.showMsg(InProductDetails2Activity.this,"请先登录");
                    }
                    popWindow.dismiss();
                    CommonFunction.lighton(InProductDetails2Activity.this);
                }
            }
        });
        // Opens order creation with "1", sku_id, the typed quantity and an empty tag; the
        // flash-sale path passes its own tag in that last slot. The popup stays open.
        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonFunction.isFastClick()) return;
                if (AppController.getmUserId().equals("-1")) {
                    LoginActivity.open(InProductDetails2Activity.this);
                } else {
                    if (Incode) {
                        buyNumber = number.getText().toString();
                        String num = number.getText().toString();
                        InInitCreateOrderActivity.open(InProductDetails2Activity.this, "1", sku_id, num, "");
                    } else {
                        Toast.makeText(InProductDetails2Activity.this, "没有商品规格", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        // Checks the sale window again at tap time, because the popup may have stayed open past
        // startTime or endTime, and then lets checkAboutSeckill decide on the server's purchase
        // counts.
        popTvKillBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonFunction.isFastClick()) return;
                if (AppController.getmUserId().equals("-1")) {
                    LoginActivity.open(InProductDetails2Activity.this);
                } else {
                    //已经登陆成功就判断活动时间
                    long nowtime = System.currentTimeMillis();
                    if (nowtime < startTime) {
                        MyToast.showMsg(InProductDetails2Activity.this, "亲，秒杀活动还未开始");
                    } else if (nowtime >= endTime) {
                        MyToast.showMsg(InProductDetails2Activity.this, "亲，秒杀活动已经结束了");
                    } else {
                        if (Incode) {
                            checkAboutSeckill();
                        } else {
                            Toast.makeText(InProductDetails2Activity.this, "没有商品规格", Toast.LENGTH_SHORT).show();
                        }
                    }

                }
            }
        });

        // Sets the reduce and plus states for the current amount before the popup is shown.
        refresh();
        if (popWindow.isShowing()) {
            popWindow.dismiss();
            CommonFunction.lighton(this);
        }
        // Anchored at the bottom of the layout root and centred horizontally, then slid in with
        // the animation built above.
        popWindow.showAtLocation((View) findViewById(R.id.layout),
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popView.startAnimation(animation);
        // On every dismissal, whichever control closed the popup, this restores brightness and
        // posts a MessageCartEvent. The event text is arrt, the selected value names joined by
        // CommonFunction.listToString with ',', followed by "," and the amount with "件" appended.
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonFunction.lighton(InProductDetails2Activity.this);
                List<String> list = new ArrayList<>();
                for (int i = 0; i < goods_attr_name.length; i++) {
                    list.add(goods_attr_name[i]);
                }
                arrt = CommonFunction.listToString(list, ',');
                String cartText = arrt + "," + amount + "件";
                EventBus.getDefault().post(new MessageCartEvent(cartText));
            }
        });
    }

    /**
     * Updates the quantity buttons from amount and stocks. Reduce is disabled at 1, and plus is
     * disabled when amount >= stocks. For example, stocks 5 and amount 5 disables plus, and stocks
     * 0 disables it even at amount 1.
     */
    private void refresh() {
        if (amount == 1) {
            reduce.setImageResource(R.mipmap.ic_not_reduce);
            reduce.setClickable(false);
        } else {
            reduce.setImageResource(R.mipmap.ic_reduce);
            reduce.setClickable(true);
        }
        if (amount >= stocks) {
            plus.setImageResource(R.mipmap.ic_not_plus);
            plus.setClickable(false);
        } else {
            plus.setImageResource(R.mipmap.ic_plus);
            plus.setClickable(true);
        }
    }

    /**
     * Clamps whatever is typed into the quantity field to 1 through max(stocks, 1) and mirrors it
     * into amount. For example, with stocks 3, typing 7 rewrites the field to 3, and typing 0
     * rewrites it to 1. The rewrite calls this watcher again with an in-range value, so it stops
     * there.
     */
    class EditChangedListener implements TextWatcher {

        private CharSequence temp;//监听前的文本
        private int editStart;//光标开始位置
        private int editEnd;//光标结束位置
        private final int charMaxNum = 10;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        /**
         * Empty text is skipped, so clearing the field keeps the previous amount; Integer.valueOf
         * parses the whole text.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (!s.toString().isEmpty()) {
                String sWithinRange = String.format(getString(R.string.out_of_range), 1, stocks);

                int price = Integer.valueOf(s.toString());
                amount = price;
                if (price < 1) {
                    amount = 1;
                    number.setText(String.valueOf(1));
                    number.setSelection((amount + "").length());
                } else if (price > Math.max(stocks, 1)) {
                    amount = Math.max(stocks, 1);
                    number.setText(String.valueOf(amount));
                    number.setSelection((amount + "").length());
                }
                refresh();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    /**
     * Lists spec groups from mList, one row per group, each row a flow of value labels. The label
     * whose id equals goods_attr_id for that row is drawn red. Values with flag 0 are grey and
     * struck through, and others are plain. Tapping a flag-1 value records it as the row's
     * selection and fetches the groups and the matching sku again.
     */
    class AttributeAdapter extends RecyclerView.Adapter<AttributeAdapter.Holder> {
        Context context;

        public AttributeAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Inflates with the parent for layout parameters but without attaching, as
            // RecyclerView attaches the row itself.
            return new Holder(LayoutInflater.from(InProductDetails2Activity.this).inflate(R.layout.goods_attributes_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.title.setText(mList.get(position).getAttr_name());
            List<String> arr = new ArrayList<>();
            List<String> arr_id = new ArrayList<>();
            // Holders are reused, so old labels are cleared before this group's values are added
            // in order.
            holder.flowLayout.clearViews();
            if (mList.size() > 0) {
                for (int i = 0; i < mList.get(position).getAtt().size(); i++) {

                    arr.add(mList.get(position).getAtt().get(i).getSpec_value());
                    arr_id.add(mList.get(position).getAtt().get(i).getGoods_attr_id());
                    View convertView = LayoutInflater.from(context).inflate(R.layout.goods_label_item, null);
                    TextView tv_label = (TextView) convertView.findViewById(R.id.tv_label);
                    tv_label.setText(mList.get(position).getAtt().get(i).getSpec_value());

                    // The selection of group 0 also picks the popup image: that value's own image,
                    // or otherwise the head image from the info fragment's goods data.
                    if (goods_attr_id != null && goods_attr_id.length > 0 && mList.get(position).getAtt().get(i).getGoods_attr_id().equals(goods_attr_id[0])) {
                        String s = mList.get(position).getAtt().get(i).getImage_url();
                        if (!TextUtils.isEmpty(s)) {
                            url = s;
                        } else {
                            url = goodsInfoFragment.goodsData.getGoods().getHead_img();
                        }
                        if (!TextUtils.isEmpty(url)) {
                            Glide.with(context)
                                    .load(url)
                                    .into(image);
                        }
                    }

                    if (goods_attr_id != null && goods_attr_id.length > 0 && mList.get(position).getAtt().get(i).getGoods_attr_id().equals(goods_attr_id[position])) {
                        tv_label.setBackground(getResources().getDrawable(R.drawable.label_check_red));
                        tv_label.setTextColor(getResources().getColor(R.color.colorPrimary));
                    } else {

                        if (mList.get(position).getAtt().get(i).getFlag() == 0) {
                            tv_label.setBackground(getResources().getDrawable(R.drawable.label_uncheck_white));
                            tv_label.setTextColor(getResources().getColor(R.color.color_DADADA));
                            tv_label.getPaint().setFlags(tv_label.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                        } else {
                            tv_label.setBackground(getResources().getDrawable(R.drawable.label_uncheck_gray));
                            tv_label.setTextColor(getResources().getColor(R.color.textcolor));
                        }
                    }
                    holder.flowLayout.addView(convertView);
                }
            } else {
                MyToast.showMsg(InProductDetails2Activity.this, "无sku");
            }

            // The listener is replaced on each bind. index is the label's position in the flow,
            // matching the order labels were added, so it indexes the same getAtt list; taps on
            // flag-0 values are ignored.
            holder.flowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(int index, View view) {

                    Log.d("OkHttp", "onItemClick: 几回");
                    if (mList.get(position).getAtt().get(index).getFlag() == 1) {
                        goods_attr_id[position] = mList.get(position).getAtt().get(index).getGoods_attr_id();
                        goods_attr_name[position] = mList.get(position).getAtt().get(index).getSpec_value();
                        // A new selection refetches the groups, which rebuilds the adapter through
                        // initGetAttribute, and then looks up the matching sku with the normal or
                        // flash-sale call so price, stock and code follow the choice.
                        getGetAttribute(goods_attr_id);
                        if (TextUtils.isEmpty(killGoodsId)) {
                            getGetSku(goods_attr_id);
                        } else {
                            getGetKillSku(goods_attr_id);
                        }
                        url = mList.get(position).getAtt().get(index).getImage_url();
                        if (url != null && url.length() > 0) {
                            Glide.with(context)
                                    .load(url)
                                    .into(image);
                        }
                    }
                }
            });

        }

        /**
         * The adapter is only created in initGetAttribute after mList has been assigned, so mList
         * is set whenever this is called.
         */
        @Override
        public int getItemCount() {
            return mList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView title;
            AutoFlowLayout flowLayout;

            public Holder(View itemView) {
                super(itemView);
                title = (TextView) itemView.findViewById(R.id.title);
                flowLayout = (AutoFlowLayout) itemView.findViewById(R.id.flowLayout);
            }
        }
    }

    /**
     * Asks the server for the spec groups of goods_id given the current selection. The request
     * runs on the io scheduler, the result is delivered on the main thread, and the subscription
     * is handed to addSubscription. A failure leaves the current list as it is.
     */
    private void getGetAttribute(String[] goods_attr_id) {
        addSubscription(ApiFactory.getXynSingleton().in_GetAttribute(goods_id, goods_attr_id).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ArrayList<GetAttribute>>() {
                    @Override
                    public void onSuccess(ArrayList<GetAttribute> s) {
                        super.onSuccess(s);
                        initGetAttribute(s);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                    }
                }));
    }

    /**
     * Always stores the list. It returns early while no spec popup has been built, for example
     * when onMessageEvent fires first, and otherwise attaches a new adapter to the static popup's
     * list.
     */
    private void initGetAttribute(ArrayList<GetAttribute> s) {
        mList = s;
        if (popView == null) return;
        RecyclerView recyclerView = (RecyclerView) popView.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new AttributeAdapter(this));
    }

    /**
     * Adds buyNumber units of sku_id to the user's cart behind a progress indicator. Every
     * callback hides the indicator after 100 ms. onNext also shows the server's message, onFail
     * shows the failure message, and success refreshes the cart badge through getGoodsCount.
     */
    private void getCartAdd(String buyNumber) {
        showProgress("网络请求中");
        addSubscription(ApiFactory.getXynSingleton().in_AddCart(AppController.getmUserId(), sku_id, buyNumber).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<AddCart>() {
                    @Override
                    public void onSuccess(AddCart addCart) {
                        super.onSuccess(addCart);
                        getGoodsCount();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgress();
                            }
                        }, 100);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(InProductDetails2Activity.this, msg);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgress();
                            }
                        }, 100);
                    }

                    @Override
                    public void onNext(MyResult<AddCart> addCartMyResult) {
                        super.onNext(addCartMyResult);
                        final String msg = addCartMyResult.getMsg();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgress();
                                MyToast.showMsg(InProductDetails2Activity.this, msg);
                            }
                        }, 100);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissProgress();
                            }
                        }, 100);
                    }
                }));
    }

    /**
     * Refreshes the cart badge from the server count: a count above 0 is shown as text, and 0 or
     * below hides the badge.
     */
    private void getGoodsCount() {
        addSubscription(ApiFactory.getXynSingleton().in_GoodsCounts(AppController.getmUserId()).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<GoodsCounts>() {
                    @Override
                    public void onSuccess(GoodsCounts counts) {
                        super.onSuccess(counts);
                        int num = counts.getGoodsnum();
                        if (num > 0) {
                            cart_number.setText(num + "");
                            cart_number.setVisibility(View.VISIBLE);
                        } else {
                            cart_number.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);

                    }

                    @Override
                    public void onNext(MyResult<GoodsCounts> goodsCountsMyResult) {
                        super.onNext(goodsCountsMyResult);

                    }
                }));
    }

    /**
     * Last GoodData received through MessageEvent; its code decides status.
     */
    private GoodData attrs;

    /**
     * Runs on the main thread. With a sku present it copies goods_id, the sku's attribute ids and
     * names in order, the price for the current mode, stock, code and sku id. It then asks for the
     * groups and the matching sku. Without a sku it sets Incode to false. A null payload stops
     * there. Otherwise status 1 enables the buttons at full white, while 2 and 3 show their tip
     * and dim the text to alpha 100. Other codes leave the bar unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        attrs = event.getMessage();
        if (attrs != null && attrs.getSku() != null) {
            goods_id = attrs.getGoods().getGoods_id();
            ArrayList<SkuAttr> skuAttr = attrs.getSku().getSku_attr();
            goods_attr_id = new String[skuAttr.size()];
            goods_attr_name = new String[skuAttr.size()];
            for (int i = 0; i < skuAttr.size(); i++) {
                goods_attr_id[i] = skuAttr.get(i).getSpec_value_id();
                goods_attr_name[i] = skuAttr.get(i).getSpec_value();
            }
            if (TextUtils.isEmpty(killGoodsId)) {
                prices = attrs.getGoods().getShop_price();
            } else {
                prices = attrs.getGoods().getFlash_sale_price();
            }
            stocks = attrs.getSku().getStock();
            codes = attrs.getSku().getSku_no();
            sku_id = attrs.getSku().getId();
            getGetAttribute(goods_attr_id);
            if (TextUtils.isEmpty(killGoodsId)) {
                getGetSku(goods_attr_id);
            } else {
                getGetKillSku(goods_attr_id);
            }
        } else {
            Incode = false;
        }
        if (attrs == null) return;
        status = attrs.getCode();
        if (status == 1) {
            tips.setVisibility(View.GONE);
            add_cart.setTextColor(Color.argb(255, 255, 255, 255));
            buy.setTextColor(Color.argb(255, 255, 255, 255));
        } else if (status == 2) {
            tips.setVisibility(View.VISIBLE);
            tips.setText("商品已下架");
            add_cart.setTextColor(Color.argb(100, 255, 255, 255));
            buy.setTextColor(Color.argb(100, 255, 255, 255));
        } else if (status == 3) {
            tips.setVisibility(View.VISIBLE);
            tips.setText("商品暂时无法购买，非常抱歉");
            add_cart.setTextColor(Color.argb(100, 255, 255, 255));
            buy.setTextColor(Color.argb(100, 255, 255, 255));
        }
    }

    /**
     * Only stores the offset; the toolbar fade is recomputed from it the next time a page is
     * selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollYEvent(ScrollYEvent event) {
        scrollY = event.getScrollY();

    }

    /**
     * Looks up the sku matching the selected ids for a normal item and passes it to initGetSku;
     * failures change nothing.
     */
    private void getGetSku(String[] s) {
        addSubscription(ApiFactory.getXynSingleton().in_GetSku(goods_id, s).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<GetSku>() {
                    @Override
                    public void onSuccess(GetSku s) {
                        super.onSuccess(s);
                        initGetSku(s);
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
     * Flash-sale version of getGetSku: it queries by killGoodsId instead of goods_id and feeds the
     * same initGetSku.
     */
    private void getGetKillSku(String[] s) {
        Log.d("OkHttp", "getGetKillSku 1: ");

        addSubscription(ApiFactory.getXynSingleton().GetKillSku(killGoodsId, s).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<GetSku>() {
                    @Override
                    public void onSuccess(GetSku s) {
                        super.onSuccess(s);
                        initGetSku(s);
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
     * A new sku resets the quantity to 1 and refreshes price, stock and code in the open popup.
     * Before setSpecification has run, only the fields are updated.
     */
    private void initGetSku(GetSku s) {
        sku_id = s.getId();
        buyNumber = "1";
        money = s.getShop_price();
        if (TextUtils.isEmpty(killGoodsId)) {
            prices = s.getShop_price();
        } else {
            prices = s.getFlash_sale_price();
        }
        stocks = s.getStock();
        codes = s.getSku_no();
        if (price != null) {
            SpannableString spannableString = CommonFunction.fontSize(CommonFunction.roundByScale(Double.parseDouble(prices), 0) + "元", 20, 20, 15);
            price.setText(spannableString);
            stock.setText("库存" + stocks + "件");
            code.setText(codes);
            reduce.setImageResource(R.mipmap.ic_not_reduce);
            number.setText("1");
        }
        // amount is reset even when no popup exists, so the next popup starts at 1 and refresh
        // disables reduce.
        amount = 1;
        // goods_attr_name has the same length as goods_attr_id, since onMessageEvent sizes both
        // from the same list, so indexing names by the id count stays in range.
        List<String> list = new ArrayList<>();
        for (int i = 0; i < goods_attr_id.length; i++) {
            list.add(goods_attr_name[i]);
        }
        arrt = CommonFunction.listToString(list, ',');
    }

    /**
     * 显示窗口
     */
    private void showPopWindow() {
        // Builds the menu only on first use. The message, attention and footprint entries are
        // hidden, though their listeners are still set, leaving home and search visible.
        if (popupWindow == null) {
            // 一个自定义的布局，作为显示的内容

            popupView = View.inflate(this, R.layout.product_details_pop, null);
            // 创建一个PopuWidow对象
            popupWindow = new PopupWindow(popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                }
            });
            // 使其聚集 要想监听菜单里控件的事件就必须要调用此方法
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);

            popupView.findViewById(R.id.message).setVisibility(View.GONE);
            popupView.findViewById(R.id.attention).setVisibility(View.GONE);
            popupView.findViewById(R.id.footprint).setVisibility(View.GONE);
            // Posts a ChangePageEvent with page 3 and a RefreshEvent, then closes this screen;
            // logged-out users go to login instead.
            popupView.findViewById(R.id.message).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonFunction.isFastClick()) return;
                    if (!AppController.getmUserId().equals("-1")) {
                        EventBus.getDefault().post(new ChangePageEvent(3));
                        EventBus.getDefault().post(new RefreshEvent());
                        finish();
                    } else {
                        startActivity(new Intent(InProductDetails2Activity.this, LoginActivity.class));

                    }
                    popupWindow.dismiss();
                }
            });

            // Posts FinishIntegralEvent and closes this screen.
            popupView.findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonFunction.isFastClick()) return;
                    popupWindow.dismiss();
                    EventBus.getDefault().post(new FinishIntegralEvent());
                    finish();
                }
            });

            popupView.findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonFunction.isFastClick()) return;
                    startActivity(new Intent(InProductDetails2Activity.this, InSearchActivity.class));
                    popupWindow.dismiss();
                }
            });
            popupView.findViewById(R.id.attention).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonFunction.isFastClick()) return;
                    if (!AppController.getmUserId().equals("-1")) {
                        startActivity(new Intent(InProductDetails2Activity.this, InCollectActivity.class));
                    } else {
                        startActivity(new Intent(InProductDetails2Activity.this, LoginActivity.class));

                    }
                    popupWindow.dismiss();
                }
            });
            popupView.findViewById(R.id.footprint).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonFunction.isFastClick()) return;
                    if (!AppController.getmUserId().equals("-1")) {
                        startActivity(new Intent(InProductDetails2Activity.this, InFootPrintActivity.class));
                    } else {
                        startActivity(new Intent(InProductDetails2Activity.this, LoginActivity.class));

                    }
                    popupWindow.dismiss();
                }
            });

        }
        // 如果窗口存在，则更新
        if (popupWindow.isShowing()) {
            // A menu already showing is dismissed and shown again under the more icon.
            popupWindow.dismiss();
        }
        popupWindow.showAsDropDown(iv_more);
    }


    /**
     * Unregisters from EventBus. The static popup references are cleared only if they were created
     * by this instance, so an older instance being destroyed does not wipe a popup that a newer
     * instance now owns.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (popView != null && popView.getContext() == this) {
            popWindow = null;
            popView = null;
        }
    }

    /**
     * Flash-sale only. It loads the sale record for killGoodsId and the user, then replaces
     * goods_id and sku_id with the record's values. Start and end arrive as seconds and are scaled
     * to milliseconds, for example "1700000000" becomes 1700000000000. Long.parseLong throws on
     * null or non-numeric text.
     */
    private void getGoodsId() {
        addSubscription(ApiFactory.getXynSingleton().getSecKillGoods(killGoodsId, AppController.getmUserId(), "沈阳").
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<GoodData>() {
                    @Override
                    public void onSuccess(GoodData a) {
                        super.onSuccess(a);
                        if (a != null) {
                            Datas goods = a.getGoods();
                            if (goods != null) {
                                goods_id = goods.getGoods_id();
                                String start_time = goods.getStart_time();
                                String end_time = goods.getEnd_time();
                                startTime = Long.parseLong(start_time) * 1000;
                                endTime = Long.parseLong(end_time) * 1000;
                                head_img = goods.getHead_img();
                                goods_name = goods.getGoods_name();
                                // sales_num takes the record's goods count and order_num its order
                                // count; checkAboutSeckill treats them as the sale's total
                                // quantity and the per-user order limit.
                                sales_num = goods.getGoods_num();
                                order_num = goods.getOrder_num();
                            }
                            Sku sku = a.getSku();
                            if (sku != null) {
                                sku_id = sku.getId();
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

    /**
     * Asks the server how much of this flash sale is already sold and how many orders this user
     * has placed. The item is tagged "2_" plus killGoodsId, so for example "15" becomes "2_15".
     * Order creation opens only when enough quantity remains and the user is under the order
     * limit.
     */
    private void checkAboutSeckill() {
        addSubscription(ApiFactory.getXynSingleton().in_getAboutSeckill(AppController.getmUserId(), "2_" + killGoodsId, sku_id).
                observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<Purchasing>() {
                    @Override
                    public void onSuccess(Purchasing a) {
                        super.onSuccess(a);
                        if (a != null) {
                            //秒杀商品已经下单的库存
                            int sale_goods_num = a.getSale_goods_num();
                            int sale_order_num = a.getSale_order_num();
                            // Remaining quantity is the sale total minus units already sold, for
                            // example 50 - 47 = 3. Wanting 5 then shows the limit dialog with 3,
                            // while wanting 2 moves on to the order-count check.
                            int num = sales_num - sale_goods_num;
                            // An empty field keeps goodsNum from the previous check, and it starts
                            // at 0.
                            buyNumber = number.getText().toString();
                            if (!TextUtils.isEmpty(buyNumber)) {
                                goodsNum = Integer.parseInt(buyNumber);
                            }

                            //如果秒杀剩余的件数大于将要购买的件数，及秒杀商品未卖完
                            if (num >= goodsNum) {
                                //要购买的商品秒杀购买件数<该商品的总限购件数，即可秒杀此商品
                                if (sale_order_num < order_num) {
                                    // Passes the same "2_" tag as the last argument, which the
                                    // normal buy path leaves empty.
                                    InInitCreateOrderActivity.open(InProductDetails2Activity.this, "1", sku_id, buyNumber, "2_" + killGoodsId);
                                } else {
                                    MyToast.showMsg(InProductDetails2Activity.this, "秒杀商品限购\n您不能再秒杀此商品了");
                                }
                            } else {
                                showPurchasingDialog(num);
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

    /**
     * Shows a dialog stating the remaining quantity num that can still be bought; its confirm
     * listener does nothing beyond what PopupDialog does itself.
     */
    private void showPurchasingDialog(int num) {
        //秒杀商品
        PopupDialog dialog = PopupDialog.create(this, "", "秒杀商品限购，您只能购买" + num + "件", "",
                null, "确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, false, false, false);
        dialog.setConfirmback();
        dialog.show();
    }


    /**
     * Builds a new share popup on each call. The local popWindow and popupView hide the fields of
     * the same names. The popup dims on open and restores brightness in its dismiss listener. The
     * first two targets share head_img, goods_name, both ids and the user id through ShareUtil,
     * and these are only filled after getGoodsId returns. ll_qq and ll_qzone only close the popup.
     */
    private void sharePopupWindow() {
        View popupView = View.inflate(this, R.layout.pop_share_ui, null);
        final PopupWindow popWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonFunction.lighton(InProductDetails2Activity.this);
            }
        });
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        // Replaces the shared static animation with an identical slide-in, the same one
        // setSpecification builds.
        animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 1.0f,
                TranslateAnimation.RELATIVE_TO_PARENT, 0.0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        popupView.findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (AppController.getmUserId().equals("-1")) {
                    LoginActivity.open(InProductDetails2Activity.this);
                } else {
                    ShareUtil.getInstance(InProductDetails2Activity.this).showKillShare(Wechat.NAME, head_img, goods_name, killGoodsId, goods_id, AppController.getmUserId());
                    popWindow.dismiss();
                    CommonFunction.lighton(InProductDetails2Activity.this);
                }


            }
        });
        popupView.findViewById(R.id.ll_moments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppController.getmUserId().equals("-1")) {
                    LoginActivity.open(InProductDetails2Activity.this);
                } else {
                    ShareUtil.getInstance(InProductDetails2Activity.this).showKillShare(WechatMoments.NAME, head_img, goods_name, killGoodsId, goods_id, AppController.getmUserId());
                    popWindow.dismiss();
                    CommonFunction.lighton(InProductDetails2Activity.this);
                }
            }
        });
        popupView.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popWindow.dismiss();
                CommonFunction.lighton(InProductDetails2Activity.this);
            }
        });
        popupView.findViewById(R.id.ll_qzone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                CommonFunction.lighton(InProductDetails2Activity.this);
            }
        });
        popupView.findViewById(R.id.ll_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Puts a link to the clipboard whose parent_id parameter is the current user id,
                // then closes the popup and shows a toast.
                ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clip = ClipData.newPlainText("Lable", "http://shop.example/h5/index.html?parent_id=" + AppController.getmUserId());
                clipboard.setPrimaryClip(clip);
                popWindow.dismiss();
                CommonFunction.lighton(InProductDetails2Activity.this);
                MyToast.showMsg(InProductDetails2Activity.this, "复制成功");
            }
        });

        popupView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                CommonFunction.lighton(InProductDetails2Activity.this);
            }
        });

        if (popWindow.isShowing()) {
            popWindow.dismiss();
            CommonFunction.lighton(this);
        }
        // Anchored at the bottom of the root layout, centred horizontally, and slid in from below.
        popWindow.showAtLocation(llRoot, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popupView.startAnimation(animation);
    }
}
