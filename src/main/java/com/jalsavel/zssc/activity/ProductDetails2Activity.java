/*
 * Shows one product in four swipeable tabs (goods, detail, reviews, recommendations), set up from
 * intent extras: a goods id, an optional flash-sale id, an optional discount label and price, and
 * a shop id. A MessageEvent carrying GoodData fills the current SKU state: attribute ids and
 * names, price, stock, code, sku id and a status code that decides whether buying is allowed.
 * setSpecification opens a bottom sheet for picking attribute values. It loads the attribute rows
 * from the server, and each tap on an available value reloads both the rows and the matching SKU.
 * The sheet's buttons add to the cart, open order creation or, in flash-sale mode, ask the server
 * for the remaining quota first. ScrollYEvent stores the first tab's scroll offset, which the page
 * listener uses to fade the header. The spec popup, its view and the slide animation are static,
 * so a newly created instance resets them and only the owning instance clears them on destroy.
 */
package com.jalsavel.zssc.activity;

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
import com.jalsavel.zssc.adapter.ItemTitlePagerAdapter;
import com.jalsavel.zssc.customview.NoScrollViewPager;
import com.jalsavel.zssc.event.ChangePageEvent;
import com.jalsavel.zssc.event.FinishEvent;
import com.jalsavel.zssc.event.RefreshEvent;
import com.jalsavel.zssc.fragment.GoodsCommentFragment;
import com.jalsavel.zssc.fragment.GoodsDetailFragment;
import com.jalsavel.zssc.fragment.GoodsInfoFragment;
import com.jalsavel.zssc.fragment.GoodsRecommendFragment;
import com.jalsavel.zssc.model.GetAttribute;
import com.jalsavel.zssc.model.GetSku;
import com.jalsavel.zssc.model.GoodData;
import com.jalsavel.zssc.model.GoodsCounts;
import com.jalsavel.zssc.model.MessageCartEvent;
import com.jalsavel.zssc.model.MessageEvent;
import com.jalsavel.zssc.model.MyResult;
import com.jalsavel.zssc.model.ScrollYEvent;
import com.jalsavel.zssc.model.base.AddCart;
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
 * Throughout, a user id equal to "-1" counts as signed out, and the tapped action opens the login
 * screen instead.
 */
public class ProductDetails2Activity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.vp_content)
    NoScrollViewPager vp_content;
    @BindView(R.id.psts_tabs)
    PagerSlidingTabStrip psts_tabs;
    @BindView(R.id.fr_back)
    FrameLayout fr_back;
    @BindView(R.id.fr_more)
    FrameLayout fr_more;
    /**
     * Anchor view for the share popup, which is shown at its bottom edge.
     */
    @BindView(R.id.ll_root)
    LinearLayout llRoot;//根布局
    /**
     * Header bar whose background alpha follows the scroll offset on the first tab and starts at
     * 0.
     */
    @BindView(R.id.rl_top)
    LinearLayout rl_top;
    /**
     * The four tab fragments in display order; the title array given to the pager adapter must
     * list titles in this same order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    private GoodsInfoFragment goodsInfoFragment;
    private GoodsDetailFragment goodsDetailFragment;
    private GoodsCommentFragment goodsCommentFragment;
    private GoodsRecommendFragment goodsRecommendFragment;
    PopupWindow popupWindow;
    View popupView;
    @BindView(R.id.relayout)
    LinearLayout relayout;
    private TextView code;
    private TextView price;
    private TextView stock;
    private EditText number;
    private ImageView reduce;
    private ImageView plus;
    private TextView tv_cart;
    private TextView tv_buy;
    private ImageView image;
    /**
     * Parallel to goods_attr_name: one slot per attribute row, indexed by the row's adapter
     * position. Both start empty and are rebuilt in onMessageEvent with the size of the SKU's
     * attribute list, and a tap in a row overwrites only that row's slot.
     */
    private String[] goods_attr_id = new String[]{};
    private String[] goods_attr_name = new String[]{};
    private String prices;
    private String codes;
    private String sku_id;
    /**
     * Comma-joined names of the chosen values, rebuilt from goods_attr_name in initGetSku and when
     * the spec popup closes.
     */
    private String arrt = "";
    /**
     * Quantity text read from the popup field when adding to cart or buying; initGetSku resets it
     * to "1" for each new SKU.
     */
    private String buyNumber = "1";
    /**
     * Stock of the current SKU; it is the upper bound for the quantity, and max(stocks, 1) is used
     * so the quantity 1 stays valid when stock is 0.
     */
    private int stocks; //库存
    /**
     * Current quantity, kept at 1 or more by EditChangedListener; refresh uses it to enable or
     * disable the minus and plus buttons.
     */
    private int amount = 1; //数量
    /**
     * Becomes false when a MessageEvent arrives without goods data or without a SKU. The buy paths
     * then show the "no spec" toast instead of opening the sheet or an order.
     */
    private boolean Incode = true;
    private ArrayList<GetAttribute> mList;
    /**
     * Selected tab; the back arrow returns to tab 0 first and finishes only from tab 0.
     */
    private int index = 0;
    /**
     * Image of the selected spec value, used for the popup thumbnail and for the full-screen
     * preview.
     */
    private String url;
    /**
     * Last offset received through ScrollYEvent; onPageSelected reads it when tab 0 becomes
     * current again.
     */
    private int scrollY = 0;
    @BindView(R.id.cart_number)
    TextView cart_number;
    /**
     * Code taken from GoodData: 1 allows buy and add-to-cart, while 2 and 3 show a tip and dim
     * those buttons. It stays 0 until a MessageEvent sets it, and while it is 0 the buy and
     * add-to-cart clicks do nothing.
     */
    private int status;
    @BindView(R.id.fr_kill_share)
    FrameLayout frKillShare;
    @BindView(R.id.iv_kill_share)
    ImageView ivKillShare;

    private String goods_id;
    private String money;
    @BindView(R.id.add_cart)
    TextView add_cart;
    @BindView(R.id.buy)
    TextView buy;
    @BindView(R.id.cart)
    TextView cart;
    @BindView(R.id.service)
    TextView service;
    @BindView(R.id.tv_kill_buy)
    TextView tvKillBuy;
    /**
     * A non-empty value switches the page to flash-sale mode: normal buy and cart buttons hide,
     * and SKU and order calls use this id.
     */
    private String killGoodsId;
    /**
     * A non-empty value hides add-to-cart and makes the popup's buy button go through the discount
     * order entry.
     */
    private String goodsDiscount;
    /**
     * 0 means no discount price; any other value replaces the SKU price shown in the popup.
     */
    private double discountPrice;
    /**
     * Flash-sale window in milliseconds, filled by getGoodsId. Both stay 0 until that response
     * arrives, and then any current time is >= endTime, so a flash-sale tap shows the "already
     * ended" toast.
     */
    private long startTime;
    private long endTime;
    /**
     * Quantity parsed for the quota check; an empty field leaves the previous value, which starts
     * at 0.
     */
    private int goodsNum;
    /**
     * The two limits below are read from the flash-sale goods; checkAboutSeckill compares them
     * with the server's sold count and order count.
     */
    private int sales_num;//销售库存
    private int order_num;//活动商品
    private String sh_uid; //店铺id
    private String head_img;
    private String goods_name;
    @BindView(R.id.tips)
    TextView tips;

    /**
     * Views are bound before the intent extras change their visibility. EventBus registration here
     * is paired with unregister in onDestroy.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_details);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // Clears a static popup reference that another instance of this activity may have left
        // behind.
        popWindow = null;
        goods_id = getIntent().getStringExtra("goods_id");
        killGoodsId = getIntent().getStringExtra("killGoodsId");
        goodsDiscount = getIntent().getStringExtra("goods_juan");
        discountPrice = getIntent().getDoubleExtra("goods_price", 0);
        sh_uid = getIntent().getStringExtra("sh_userid");
        Log.d("11221122","goods_id: "+goods_id+ "killGoodsId:"+killGoodsId+ "goodsDiscount："+goodsDiscount + "discountPrice" +discountPrice + "sh_uid"+sh_uid);
        // The discount check runs first, so flash-sale mode below always ends with add-to-cart
        // hidden, whatever goodsDiscount is.
        if (!TextUtils.isEmpty(goodsDiscount)) {
            add_cart.setVisibility(View.GONE);
        } else {
            add_cart.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(killGoodsId)) {
            buy.setVisibility(View.GONE);
            add_cart.setVisibility(View.GONE);
            tvKillBuy.setVisibility(View.VISIBLE);
            frKillShare.setVisibility(View.VISIBLE);
            // Flash-sale mode also fetches the sale window, limits and sku id needed by the buy
            // and share paths.
            getGoodsId();
        } else {
            frKillShare.setVisibility(View.GONE);
        }
        // Screen height sizes the spec popup to three quarters of the display.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        width = metrics.widthPixels;
        height = metrics.heightPixels;
        goodsInfoFragment = new GoodsInfoFragment();
        goodsInfoFragment.setGoods_id(goods_id);
        goodsInfoFragment.setKill_goods_id(killGoodsId);
        goodsInfoFragment.setGoods_juan(goodsDiscount);
        goodsInfoFragment.setGoods_discount(discountPrice);
        fragmentList.add(goodsInfoFragment);
        goodsDetailFragment = new GoodsDetailFragment();
        goodsDetailFragment.setGoods_id(goods_id);
        goodsDetailFragment.setKill_goods_id(killGoodsId);
        fragmentList.add(goodsDetailFragment);
        goodsCommentFragment = new GoodsCommentFragment();
        goodsCommentFragment.setGoods_id(goods_id);
        goodsCommentFragment.setKill_goods_id(killGoodsId);
        fragmentList.add(goodsCommentFragment);
        goodsRecommendFragment = new GoodsRecommendFragment();
        goodsRecommendFragment.setGoods_id(goods_id);
        goodsRecommendFragment.setKill_goods_id(killGoodsId);
        fragmentList.add(goodsRecommendFragment);
        vp_content.setAdapter(new ItemTitlePagerAdapter(getSupportFragmentManager(), fragmentList, new String[]{"商品", "详情", "评价", "推荐"}));
        // A limit of 4 is at least pages minus one (3), so all four fragments stay alive when
        // switching tabs.
        vp_content.setOffscreenPageLimit(4);
        psts_tabs.setViewPager(vp_content);
        //设置透明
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
                // Other tabs get fully opaque tab text and hide the round backgrounds behind the
                // back and more buttons.
                index = position;
                if (position != 0) {
                    fr_back.getBackground().mutate().setAlpha(0);
                    fr_more.getBackground().mutate().setAlpha(0);
                    psts_tabs.setTextColor(Color.argb(255, 255, 255, 255));
                    psts_tabs.setIndicatorColor(Color.argb(255, 255, 255, 255));
                    psts_tabs.setSelectedTextColor(Color.argb(255, 255, 255, 255));
                } else {
                    // On tab 0 the alpha follows the scroll offset. For example, scrollY 200 gives
                    // header and text alpha 100 and button backgrounds (510-200)/2 = 155. At 510,
                    // half the offset reaches 255, so from there the header is opaque and the
                    // button backgrounds are hidden. A negative offset matches neither branch and
                    // changes nothing.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the cart badge every time the page comes back, for example after returning
        // from the cart, but only while signed in.
        if (!AppController.getmUserId().equals("-1"))
            getGoodsCount();
    }

    @OnClick(R.id.iv_back)
    public void setIv_back(View view) { //返回
        if (index == 0) {
            finish();
        } else {
            vp_content.setCurrentItem(0);
        }
    }

    @OnClick({R.id.iv_more, R.id.service, R.id.cart, R.id.add_cart, R.id.buy, R.id.iv_kill_share, R.id.tv_kill_buy})
    public void onViewClicked(View view) {
        // Drops taps that come too quickly after the previous one.
        if (CommonFunction.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_kill_share: //秒杀分享
                if (AppController.getmUserId().equals("-1")) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    CommonFunction.lightoff(ProductDetails2Activity.this);
                    sharePopupWindow();
                }
                break;
            case R.id.iv_more: //更多
                showPopWindow();
                break;
            case R.id.service: //客服
                if (AppController.getmUserId().equals("-1")) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // Opens the Unicorn customer-service screen with a fixed title and consult
                    // source.
                    Unicorn.openServiceActivity(this, "客服", new ConsultSource("", "店铺", "custom information string"));
                }
                break;
            case R.id.buy: //立即购买
                if (AppController.getmUserId().equals("-1")) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else if (status == 1) {
                    if (Incode) {
                        // The progress dialog is dismissed after 100 ms on a timer, regardless of
                        // whether the attribute request has finished.
                        showProgress("网络请求中");
                        new Handler().postDelayed((new Runnable() {
                            public void run() {
                                dismissProgress();
                            }
                        }), 100);
                        setSpecification();
                        CommonFunction.lightoff(ProductDetails2Activity.this);
                    } else {
                        MyToast.showMsg(ProductDetails2Activity.this, "没有商品规格");
                    }
                }
                break;
            // Unlike the buy path, this opens the spec sheet without checking Incode.
            case R.id.add_cart://加入购物车需要弹框
                if (AppController.getmUserId().equals("-1")) {
                    LoginActivity.open(this);
                } else {
                    if (status == 1) {
                        showProgress("网络请求中");
                        new Handler().postDelayed((new Runnable() {
                            public void run() {
                                dismissProgress();
                            }
                        }), 100);
                        setSpecification();
                        CommonFunction.lightoff(ProductDetails2Activity.this);
                    }
                }
                break;
            case R.id.cart:
                if (AppController.getmUserId().equals("-1")) {
                    LoginActivity.open(this);
                } else {
                    // FinishEvent is posted before the cart opens; this class has no subscriber
                    // for it.
                    EventBus.getDefault().post(new FinishEvent());
                    startActivity(new Intent(this, CartActivity.class));
                }
                break;
            case R.id.tv_kill_buy: //秒杀
                if (AppController.getmUserId().equals("-1")) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    // Flash-sale buying is allowed only inside [startTime, endTime): a time equal
                    // to endTime already counts as ended.
                    long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis < startTime) {
                        MyToast.showMsg(this, "亲，秒杀活动还未开始");
                    } else if (currentTimeMillis >= endTime) {
                        MyToast.showMsg(this, "亲，秒杀活动已经结束了");
                    } else {
                        if (status == 1) {
                            if (Incode) {
                                showProgress("网络请求中");
                                new Handler().postDelayed((new Runnable() {
                                    public void run() {
                                        dismissProgress();
                                    }
                                }), 100);
                                setSpecification();
                                CommonFunction.lightoff(ProductDetails2Activity.this);
                            } else {
                                MyToast.showMsg(ProductDetails2Activity.this, "没有商品规格");
                            }
                        }
                    }
                }
                break;
        }
    }

    /**
     * 选择商品规格弹框
     */

    static PopupWindow popWindow;
    static View popView;
    int width;
    int height;
    private TextView popTvKillBuy;

    /**
     * Builds a new spec popup on each call from the current SKU fields, requests the attribute
     * rows, wires the quantity and action buttons, then slides it up from the bottom. On dismiss
     * it posts the chosen spec summary.
     */
    public void setSpecification() {
        popView = View.inflate(this, R.layout.specification_pop, null);
        //设置pop的高度比例
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) popView.findViewById(R.id.ll_layout).getLayoutParams();
        // For example, a 1920 px tall screen gives a 1440 px content area.
        layoutParams.height = height * 3 / 4;
        popView.findViewById(R.id.ll_layout).setLayoutParams(layoutParams);
        popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable is set so that outside touches and the back key dismiss the
        // focusable popup on older platform versions.
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);

        // Slides from one parent height below its place up to its final position in 200 ms.
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);

        number = (EditText) popView.findViewById(R.id.number);
        reduce = (ImageView) popView.findViewById(R.id.reduce);
        plus = (ImageView) popView.findViewById(R.id.plus);
        tv_cart = (TextView) popView.findViewById(R.id.tv_cart);
        tv_buy = (TextView) popView.findViewById(R.id.tv_buy);
        popTvKillBuy = (TextView) popView.findViewById(R.id.tv_kill_buy);
        // In flash-sale mode only the flash-sale buy button is shown; otherwise the normal buy and
        // cart buttons are shown.
        if (TextUtils.isEmpty(killGoodsId)) {
            popTvKillBuy.setVisibility(View.GONE);
            tv_buy.setVisibility(View.VISIBLE);
            tv_cart.setVisibility(View.VISIBLE);
        } else {
            popTvKillBuy.setVisibility(View.VISIBLE);
            tv_buy.setVisibility(View.GONE);
            tv_cart.setVisibility(View.GONE);
        }
        // This runs after the block above, so tv_cart's final visibility depends only on
        // goodsDiscount.
        if (!TextUtils.isEmpty(goodsDiscount)) {
            tv_cart.setVisibility(View.GONE);
        } else {
            tv_cart.setVisibility(View.VISIBLE);
        }
        image = (ImageView) popView.findViewById(R.id.image);
        // prices should hold a numeric string, set by onMessageEvent or initGetSku, because
        // parseDouble throws on non-numeric text. While it is unset, 0 is used. For example, with
        // prices "59.9" and discountPrice 0, 59.9 is shown. Any non-zero discountPrice replaces it.
        double showMoney = TextUtils.isEmpty(prices) ? 0 : Double.parseDouble(prices);
        if (discountPrice != 0) {
            showMoney = discountPrice;
        }
        SpannableString moneys = CommonFunction.fontSize("¥" + CommonFunction.roundByScale(showMoney, 2), 15, 20, 15);
        price = (TextView) popView.findViewById(R.id.price);
        stock = (TextView) popView.findViewById(R.id.stock);
        code = (TextView) popView.findViewById(R.id.code);
        price.setText(moneys);
        stock.setText("库存" + stocks + "件");
        code.setText(codes);
        // The attribute list is filled in later by initGetAttribute, when the response arrives.
        getGetAttribute(goods_attr_id); //请求网络
        // Opens a one-image preview at index 0; taps are ignored until a spec image url is known.
        popView.findViewById(R.id.image).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonFunction.isFastClick())
                    return;
                if (TextUtils.isEmpty(url))
                    return;
                ArrayList<String> images = new ArrayList<>();
                Log.i("url++++++", url);
                images.add(url);
                startActivity(new Intent(ProductDetails2Activity.this, ViewPagerImageActivity.class).putExtra("url", images).putExtra("item", 0));
            }
        });

        popView.findViewById(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonFunction.isFastClick())
                    return;
                popWindow.dismiss();
                CommonFunction.lighton(ProductDetails2Activity.this);
            }
        });

        // 输入的数量限制在1到库存之间
        number.addTextChangedListener(new EditChangedListener());
        // 减少
        reduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tmp = (TextUtils.isEmpty(number.getText()) ? amount : Integer.parseInt(number.getText().toString())) - 1;
                number.setText(tmp + "");
                amount = tmp;
                number.setSelection(("" + amount).length());
                refresh();
            }
        });
        // Plus works the same way upward. For example, with stocks 5 and the field at "5", 6 is
        // written and the listener clamps it back to 5.
        plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int tmp = (TextUtils.isEmpty(number.getText()) ? amount : Integer.parseInt(number.getText().toString())) + 1;
                number.setText(tmp + "");
                amount = tmp;
                number.setSelection(("" + amount).length());
                refresh();
            }
        });
        // Adds the typed quantity to the cart when a spec is known, then closes the sheet in
        // either case.
        tv_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonFunction.isFastClick())
                    return;
                if (AppController.getmUserId().equals("-1")) {
                    LoginActivity.open(ProductDetails2Activity.this);
                } else {
                    buyNumber = number.getText().toString();
                    if (!AppController.getmUserId().equals("-1")) {
                        if (Incode) {
                            getCartAdd(buyNumber);
                        } else {
                            MyToast.showMsg(ProductDetails2Activity.this, "没有商品规格");
                        }
                    } else {
                        MyToast.showMsg(ProductDetails2Activity.this, "请先登录");
                    }
                    popWindow.dismiss();
                    CommonFunction.lighton(ProductDetails2Activity.this);
                }
            }
        });

        // When tv_cart is hidden (discount mode), the order opens through openother with the
        // discount label, price and shop id; otherwise it opens through open with an empty last
        // argument. The popup is dismissed before this activity finishes.
        tv_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonFunction.isFastClick())
                    return;
                if (AppController.getmUserId().equals("-1")) {
                    LoginActivity.open(ProductDetails2Activity.this);
                } else {
                    if (Incode) {
                        buyNumber = number.getText().toString();
                        String number1 = number.getText().toString();
                        if (tv_cart.getVisibility() != View.VISIBLE) {
                            InitCreateOrderActivity.openother(ProductDetails2Activity.this, "1", sku_id, number1, goodsDiscount, discountPrice, sh_uid);
                        } else {
                            InitCreateOrderActivity.open(ProductDetails2Activity.this, "1", sku_id, number1, "");
                        }
                        popWindow.dismiss();
                        finish();
                    } else {
                        Toast.makeText(ProductDetails2Activity.this, "没有商品规格", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
        /**
         * 秒杀立即购买按钮事件
         */
        popTvKillBuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonFunction.isFastClick())
                    return;
                if (AppController.getmUserId().equals("-1")) {
                    LoginActivity.open(ProductDetails2Activity.this);
                } else {
                    long currentTimeMillis = System.currentTimeMillis();
                    if (currentTimeMillis < startTime) {
                        MyToast.showMsg(ProductDetails2Activity.this, "亲，秒杀活动还未开始");
                    } else if (currentTimeMillis >= endTime) {
                        MyToast.showMsg(ProductDetails2Activity.this, "亲，秒杀活动已经结束了");
                    } else {
                        if (Incode) {
                            checkAboutSeckill();
                        } else {
                            Toast.makeText(ProductDetails2Activity.this, "没有商品规格", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        // Sets the minus and plus states for the current amount before the sheet is shown.
        refresh();
        if (popWindow.isShowing()) {
            popWindow.dismiss();
            CommonFunction.lighton(this);

        }
        // Shown along the bottom edge of the layout view and animated into place.
        popWindow.showAtLocation((View) findViewById(R.id.layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popView.startAnimation(animation);
        // Restores the screen brightness and posts a summary made of the chosen names and the
        // quantity. For example, names "Red" and "XL" with amount 2, joined by listToString with a
        // comma, give "Red,XL,2件".
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                CommonFunction.lighton(ProductDetails2Activity.this);
                List<String> attrNames = new ArrayList<>();
                for (int i = 0; i < goods_attr_name.length; i++) {
                    attrNames.add(goods_attr_name[i]);
                }
                arrt = CommonFunction.listToString(attrNames, ',');
                String s = arrt + "," + amount + "件";
                EventBus.getDefault().post(new MessageCartEvent(s));
            }
        });
    }

    /**
     * 刷新状态
     */
    private void refresh() {
        // Minus is disabled only at exactly 1. Plus is disabled once amount reaches stocks; with
        // stocks 0 it is already disabled at amount 1.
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
     * 获取商品属性三
     *
     * @param goods_attr
     */
    private void getGetAttribute(String[] goods_attr) {
        // Requests the attribute rows for the goods under the current selection, delivered on the
        // main thread. Failures are handled only by the base observer, so the list keeps its last
        // content.
        addSubscription(ApiFactory.getXynSingleton().GetAttribute(goods_id, goods_attr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ArrayList<GetAttribute>>() {
                    @Override
                    public void onSuccess(ArrayList<GetAttribute> getAttributes) {
                        super.onSuccess(getAttributes);
                        initGetAttribute(getAttributes);
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        super.onFail(errorCode, errorMsg);
                    }
                }));
    }

    private void initGetAttribute(ArrayList<GetAttribute> list) {
        // popView is static and may be null after onDestroy or belong to another instance, so late
        // responses for this instance are ignored.
        if (popView == null || popView.getContext() != this) return;
        mList = list;
        RecyclerView rv = (RecyclerView) popView.findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv.setLayoutManager(manager);
        // A new adapter is set on each response, so each row is rebuilt with fresh availability
        // flags.
        rv.setAdapter(new AttributeAdapter(this));

    }

    /**
     * One row per attribute, each holding a flow layout of its values. It reads mList,
     * goods_attr_id and goods_attr_name directly, so a tap's changes show up after the next
     * attribute response.
     */
    class AttributeAdapter extends RecyclerView.Adapter<AttributeAdapter.Holder> {

        Context context;

        public AttributeAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(ProductDetails2Activity.this).inflate(R.layout.goods_attributes_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, final int position) {
            holder.title.setText(mList.get(position).getAttr_name());
            final List<String> vs = new ArrayList<>();
            final List<String> id = new ArrayList<>();
            // Holders are recycled, so earlier value labels are removed before this row is filled
            // again.
            holder.flowLayout.clearViews();
            if (mList.size() > 0) {
                for (int i = 0; i < mList.get(position).getAtt().size(); i++) {
                    vs.add(mList.get(position).getAtt().get(i).getSpec_value());
                    id.add(mList.get(position).getAtt().get(i).getGoods_attr_id());
                    final View view = LayoutInflater.from(context).inflate(R.layout.goods_label_item, null);
                    final TextView textView = (TextView) view.findViewById(R.id.tv_label);
                    textView.setText(mList.get(position).getAtt().get(i).getSpec_value());

                    // Only the value that matches the first row's selection sets the thumbnail. It
                    // uses that value's image, or the goods head image from the info fragment when
                    // the value has none.
                    if (goods_attr_id != null && goods_attr_id.length > 0) {
                        if (mList.get(position).getAtt().get(i).getGoods_attr_id().equals(goods_attr_id[0])) {
                            String image_url = mList.get(position).getAtt().get(i).getImage_url();
                            if (!TextUtils.isEmpty(image_url)) {
                                url = image_url;
                            } else {
                                url = goodsInfoFragment.goodsData.getGoods().getHead_img();
                            }
                            if (!TextUtils.isEmpty(url))
                                Glide.with(context).load(url).into(image);
                        }
                    }

                    // A selected value gets the red style. Flag 0 marks a value that is shown grey
                    // with a strike-through, and any other value gets the normal style.
                    if (goods_attr_id != null && goods_attr_id.length > 0 && mList.get(position).getAtt().get(i).getGoods_attr_id().equals(goods_attr_id[position])) {
                        textView.setBackground(getResources().getDrawable(R.drawable.label_check_red));
                        textView.setTextColor(getResources().getColor(R.color.colorPrimary));
                    } else if (mList.get(position).getAtt().get(i).getFlag() == 0) {
                        textView.setBackground(getResources().getDrawable(R.drawable.label_uncheck_white));
                        textView.setTextColor(getResources().getColor(R.color.color_DADADA));
                        textView.getPaint().setFlags(textView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    } else {
                        textView.setBackground(getResources().getDrawable(R.drawable.label_uncheck_gray));
                        textView.setTextColor(getResources().getColor(R.color.textcolor));
                    }
                    holder.flowLayout.addView(view);
                }
            } else {
                MyToast.showMsg(ProductDetails2Activity.this, "无sku");
            }


            // Only values with flag 1 react. A tap stores the value in this row's slot, reloads
            // the rows so the other values' flags follow the new combination, and reloads the
            // matching SKU (the flash-sale lookup in flash-sale mode). It then loads that value's
            // image when it has one.
            holder.flowLayout.setOnItemClickListener(new AutoFlowLayout.OnItemClickListener() {
                @Override
                public void onItemClick(int i, View view) {
                    Log.d("OkHttp", "onItemClick: 几回");
                    if (mList.get(position).getAtt().get(i).getFlag() == 1) {
                        goods_attr_id[position] = mList.get(position).getAtt().get(i).getGoods_attr_id();
                        goods_attr_name[position] = mList.get(position).getAtt().get(i).getSpec_value();
                        getGetAttribute(goods_attr_id);
                        if (TextUtils.isEmpty(killGoodsId)) {
                            getGetSku(goods_attr_id);
                        } else {
                            getGetKillSku(goods_attr_id);
                        }
                        url = mList.get(position).getAtt().get(i).getImage_url();
                        if (url != null && !(url.length() <= 0))
                            Glide.with(context).load(url).into(image);
                    }

                }
            });

        }

        @Override
        public int getItemCount() {
            return mList.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            TextView title; //属性的标题
            AutoFlowLayout flowLayout;  //属性号下的值

            public Holder(View itemView) {
                super(itemView);
                title = (TextView) itemView.findViewById(R.id.title);
                flowLayout = (AutoFlowLayout) itemView.findViewById(R.id.flowLayout);
            }
        }
    }

    /**
     * Keeps the typed quantity between 1 and max(stocks, 1). The setText inside onTextChanged runs
     * this listener once more with the clamped value, which is in range, so it stops there. For
     * example, with stocks 3, typing "7" gives amount 3 and the text "3".
     */
    class EditChangedListener implements TextWatcher {
        private CharSequence temp;// 监听前的文本
        private int editStart;// 光标开始位置
        private int editEnd;// 光标结束位置
        private final int charMaxNum = 10;

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            temp = s;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // 输入为空时不处理
            if (s.toString().isEmpty()) {
                return;
            }
            // An empty field is skipped above, so amount keeps its last value until digits are
            // typed.
            String tips = String.format(getString(R.string.out_of_range), 1, stocks);
            int num = Integer.valueOf(s.toString());
            amount = num;
            if (num < 1) {
                amount = 1;
                number.setText(String.valueOf(1));
                number.setSelection(("" + amount).length());
            } else if (num > Math.max(stocks, 1)) {
                amount = Math.max(stocks, 1);
                number.setText(String.valueOf(amount));
                number.setSelection(("" + amount).length());
            }
            refresh();
        }
    }

    /**
     * 获取商品属性
     *
     * @param goods_attr
     */
    private void getGetSku(String[] goods_attr) {
        // Normal SKU lookup by goods id and selected attribute ids; a successful result is handed
        // to initGetSku.
        Log.d("15151515", "goods_id+ " + goods_id + "goods_attr_id:" + goods_attr);
        addSubscription(ApiFactory.getXynSingleton().GetSku(goods_id, goods_attr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<GetSku>() {
                    @Override
                    public void onSuccess(GetSku getSku) {
                        super.onSuccess(getSku);
                        initGetSku(getSku);
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        super.onFail(errorCode, errorMsg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * 获取秒杀商品属性
     *
     * @param goods_attr
     */
    private void getGetKillSku(String[] goods_attr) {
        // Same as getGetSku, but keyed by the flash-sale id so the flash-sale price is returned.
        Log.d("OkHttp", "getGetKillSku 1: ");
        addSubscription(ApiFactory.getXynSingleton().GetKillSku(killGoodsId, goods_attr)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<GetSku>() {
                    @Override
                    public void onSuccess(GetSku getSku) {
                        super.onSuccess(getSku);
                        initGetSku(getSku);
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        super.onFail(errorCode, errorMsg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Stores the new SKU's id, price (flash-sale price in flash-sale mode), stock and code, and
     * resets the quantity to 1. It returns before touching views when price is null, meaning
     * setSpecification has not yet built the sheet; the stored fields are then picked up when the
     * sheet opens.
     */
    private void initGetSku(GetSku getSku) {
        Log.d("15151515", "11112222");
        sku_id = getSku.getId();
        buyNumber = "1";
        money = getSku.getShop_price();
        if (TextUtils.isEmpty(killGoodsId)) {
            prices = getSku.getShop_price();
        } else {
            prices = getSku.getFlash_sale_price();
        }
        stocks = getSku.getStock();
        codes = getSku.getSku_no();
        if (price == null) return;
        double showMoney = Double.parseDouble(prices);
        if (discountPrice != 0) {
            showMoney = discountPrice;
        }
        SpannableString moneys = CommonFunction.fontSize("¥" + CommonFunction.roundByScale(showMoney, 2), 15, 20, 15);
        price.setText(moneys);
        stock.setText("库存" + stocks + "件");
        code.setText(codes);
        // Quantity goes back to 1 for each new SKU, so minus is shown disabled.
        reduce.setImageResource(R.mipmap.ic_not_reduce);
        number.setText("1");
        amount = 1;
        List<String> attrNames = new ArrayList<>();
        // Both arrays are created together in onMessageEvent with the same length, so the id
        // array's length also bounds the names.
        for (int i = 0; i < goods_attr_id.length; i++) {
            attrNames.add(goods_attr_name[i]);
        }
        arrt = CommonFunction.listToString(attrNames, ',');
    }

    /**
     * 购物车加入
     *
     * @param buyNumber
     */
    private void getCartAdd(String buyNumber) {
        // Shows progress, adds sku_id with the given quantity for the signed-in user, and on
        // success refreshes the cart badge. Every outcome dismisses the progress after 100 ms, and
        // onNext also shows the server's message.
        showProgress("网络请求中");
        Log.d("15151515", "AppController.getmUserId()+ " + AppController.getmUserId() + "sku_id:" + sku_id + "buyNumber:" + buyNumber);
        addSubscription(ApiFactory.getXynSingleton().AddCart(AppController.getmUserId(), sku_id, buyNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<AddCart>() {
                    @Override
                    public void onSuccess(AddCart addCart) {
                        super.onSuccess(addCart);
                        getGoodsCount();
                        new Handler().postDelayed((new Runnable() {
                            public void run() {
                                dismissProgress();
                            }
                        }), 100);
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        super.onFail(errorCode, errorMsg);
                        MyToast.showMsg(ProductDetails2Activity.this, errorMsg);
                        new Handler().postDelayed((new Runnable() {
                            public void run() {
                                dismissProgress();
                            }
                        }), 100);
                    }

                    @Override
                    public void onNext(MyResult<AddCart> result) {
                        super.onNext(result);
                        final String msg = result.getMsg();
                        new Handler().postDelayed((new Runnable() {
                            public void run() {
                                dismissProgress();
                                MyToast.showMsg(ProductDetails2Activity.this, msg);
                            }
                        }), 100);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        new Handler().postDelayed((new Runnable() {
                            public void run() {
                                dismissProgress();
                            }
                        }), 100);
                    }
                }));
    }

    /**
     * 查看购物车数量
     */
    private void getGoodsCount() {
        // Updates the cart badge: a count above 0 shows it with the number, and 0 or less hides
        // it.
        addSubscription(ApiFactory.getXynSingleton().GoodsCounts(AppController.getmUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<GoodsCounts>() {
                    @Override
                    public void onSuccess(GoodsCounts counts) {
                        super.onSuccess(counts);
                        int goodsnum = counts.getGoodsnum();
                        if (goodsnum > 0) {
                            cart_number.setText(goodsnum + "");
                            cart_number.setVisibility(View.VISIBLE);
                        } else {
                            cart_number.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        super.onFail(errorCode, errorMsg);
                    }

                    @Override
                    public void onNext(MyResult<GoodsCounts> data) {
                        super.onNext(data);

                    }
                }));
    }

    /**
     * Runs on the main thread. Without goods data or a SKU it only sets Incode to false. Otherwise
     * it copies the SKU's attribute ids and names, price, stock, code and sku id, and reloads the
     * attribute rows and the SKU. The status update below runs whenever attrs is not null, even
     * when the SKU is missing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        attrs = event.getMessage();
        if (attrs == null || attrs.getSku() == null) {
            Incode = false;
        } else {
            goods_id = attrs.getGoods().getGoods_id();
            ArrayList<SkuAttr> goods_attr = attrs.getSku().getSku_attr();
            // Sized from the SKU's attribute list, so each adapter row has a slot to write its
            // selection into.
            goods_attr_id = new String[goods_attr.size()];
            goods_attr_name = new String[goods_attr.size()];
            for (int i = 0; i < goods_attr.size(); i++) {
                goods_attr_id[i] = goods_attr.get(i).getSpec_value_id();
                goods_attr_name[i] = goods_attr.get(i).getSpec_value();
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
        }
        if (attrs == null) return;
        status = attrs.getCode();
        // Status 1 shows the buttons in full white. Statuses 2 and 3 show a tip and dim the button
        // text to alpha 100. Any other code leaves the buttons and tip as they were.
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
     * Latest goods data from onMessageEvent.
     */
    private GoodData attrs;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollYEvent(ScrollYEvent event) {
        // Stored only; the header fade is applied the next time a tab is selected.
        scrollY = event.getScrollY();
    }

    /**
     * Static slide-up animation shared by the spec and share popups; each of them builds a new one
     * before showing.
     */
    static Animation animation;

    /**
     * The "more" menu is built once per instance and reused, then shown below the more button.
     * Each item closes the menu after acting, and items that need an account open the login screen
     * when signed out.
     */
    private void showPopWindow() {
        if (popupWindow == null) {
            popupView = View.inflate(this, R.layout.product_details_pop, null);
            popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);
            popupView.findViewById(R.id.message).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonFunction.isFastClick())
                        return;
                    if (!AppController.getmUserId().equals("-1")) {
                        // Posts a page change to index 3 and a refresh, then closes this page.
                        EventBus.getDefault().post(new ChangePageEvent(3));
                        EventBus.getDefault().post(new RefreshEvent());
                        finish();
                    } else {
                        startActivity(new Intent(ProductDetails2Activity.this, LoginActivity.class));
                    }
                    popupWindow.dismiss();
                }
            });

            popupView.findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonFunction.isFastClick())
                        return;
                    // Opens the main screen with mode 0.
                    startActivity(new Intent(ProductDetails2Activity.this, MainActivity.class).putExtra("mode", 0));
                    popupWindow.dismiss();
                }
            });

            popupView.findViewById(R.id.search).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonFunction.isFastClick())
                        return;
                    startActivity(new Intent(ProductDetails2Activity.this, SearchActivity.class));
                    popupWindow.dismiss();
                }
            });

            popupView.findViewById(R.id.attention).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonFunction.isFastClick())
                        return;
                    if (!AppController.getmUserId().equals("-1")) {
                        startActivity(new Intent(ProductDetails2Activity.this, CollectActivity.class));
                    } else {
                        startActivity(new Intent(ProductDetails2Activity.this, LoginActivity.class));
                    }
                    popupWindow.dismiss();
                }
            });


            popupView.findViewById(R.id.footprint).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonFunction.isFastClick())
                        return;
                    if (!AppController.getmUserId().equals("-1")) {
                        startActivity(new Intent(ProductDetails2Activity.this, FootPrintActivity.class));
                    } else {
                        startActivity(new Intent(ProductDetails2Activity.this, LoginActivity.class));
                    }
                    popupWindow.dismiss();
                }
            });
        }

        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }

        popupWindow.showAsDropDown(iv_more);

    }

    @Override
    protected void onDestroy() {
        // Unregisters from EventBus. The static spec popup is cleared only when this instance
        // created it, so a newer instance's popup survives an older instance being destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (popView != null && popView.getContext() == this) {
            if (popWindow != null && popWindow.isShowing()) {
                popWindow.dismiss();
            }
            popWindow = null;
            popView = null;
        }
    }

    /**
     * 活动详情
     */
    private void getGoodsId() {
        addSubscription(ApiFactory.getXynSingleton()
                .getSecKillGoods(killGoodsId, AppController.getmUserId(), "沈阳")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<GoodData>() {
                    @Override
                    public void onSuccess(GoodData goodsBeanMyResult) {
                        super.onSuccess(goodsBeanMyResult);
                        if (goodsBeanMyResult != null) {
                            Datas goods = goodsBeanMyResult.getGoods();
                            if (goods != null) {
                                goods_id = goods.getGoods_id();
                                String start_time = goods.getStart_time();
                                String end_time = goods.getEnd_time();
                                startTime = Long.parseLong(start_time) * 1000;
                                endTime = Long.parseLong(end_time) * 1000;
                                head_img = goods.getHead_img();
                                goods_name = goods.getGoods_name();
                                sales_num = goods.getGoods_num();
                                order_num = goods.getOrder_num();
                            }
                            Sku sku = goodsBeanMyResult.getSku();
                            if (sku != null) {
                                sku_id = sku.getId();
                            }
                        }

                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        super.onFail(errorCode, errorMsg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * 判断商品是否够
     */
    private void checkAboutSeckill() {
        // Asks the server how many flash-sale items have been sold and how many orders placed for
        // this sku. The remaining count is sales_num minus the sold count: with 50 and 48 it is 2,
        // so buying 3 shows a dialog saying only 2 can be bought. If enough remain and the order
        // count is still below order_num, order creation opens with the "2_" prefixed flash-sale
        // id; otherwise a limit toast is shown.
        addSubscription(ApiFactory.getXynSingleton().getAboutSeckill(AppController.getmUserId(), "2_" + killGoodsId, sku_id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<Purchasing>() {

                    @Override
                    public void onSuccess(Purchasing purchasing) {
                        super.onSuccess(purchasing);
                        if (purchasing != null) {
                            int sale_goods_num = purchasing.getSale_goods_num(); //销售库存
                            int sale_order_num = purchasing.getSale_order_num(); //活动商品
                            int shengyu = sales_num - sale_goods_num;
                            //跳转到下单页面
                            buyNumber = number.getText().toString();
                            // An empty field leaves goodsNum at its previous value, initially 0,
                            // and 0 passes any remaining count of 0 or more.
                            if (!TextUtils.isEmpty(buyNumber)) {
                                goodsNum = Integer.parseInt(buyNumber);
                            }
                            if (shengyu >= goodsNum) {
                                if (sale_order_num < order_num) {
                                    InitCreateOrderActivity.open(ProductDetails2Activity.this, "1", sku_id, buyNumber, "2_" + killGoodsId);
                                } else {
                                    MyToast.showMsg(ProductDetails2Activity.this, "秒杀商品限购\n您不能再秒杀此商品了");
                                }
                            } else {
                                showPurchasingDialog(shengyu);
                            }
                        }
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        super.onFail(errorCode, errorMsg);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * Shows a single-button notice with the remaining quantity; the confirm button has no action
     * of its own.
     */
    private void showPurchasingDialog(int session) {
        PopupDialog pd = PopupDialog.create(ProductDetails2Activity.this, "",
                "秒杀商品限购，您只能购买" + session + "件",
                "", null, "确定",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                }, false, false, false);
        pd.setConfirmback();
        pd.show();
    }

    /**
     * 分享弹框的实现
     * popupWindow
     */
    private void sharePopupWindow() {
        View contentView = View.inflate(this, R.layout.pop_share_ui, null);
        final PopupWindow popWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the screen brightness however the popup is closed, including outside
                // touches and the back key.
                CommonFunction.lighton(ProductDetails2Activity.this);
            }
        });
        popWindow.setBackgroundDrawable(new BitmapDrawable());
        popWindow.setFocusable(true);
        popWindow.setOutsideTouchable(true);
        animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 0f, Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(200);
        /**
         * 微信好友
         */
        contentView.findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppController.getmUserId().equals("-1")) {
                    LoginActivity.open(ProductDetails2Activity.this);
                } else {
                    ShareUtil.getInstance(ProductDetails2Activity.this)
                            .showKillShare(Wechat.NAME, head_img, goods_name, killGoodsId, goods_id, AppController.getmUserId());
                    popWindow.dismiss();
                    CommonFunction.lighton(ProductDetails2Activity.this);
                }
            }
        });
        /**
         * 朋友圈
         */
        contentView.findViewById(R.id.ll_moments).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppController.getmUserId().equals("-1")) {
                    LoginActivity.open(ProductDetails2Activity.this);
                } else {
                    ShareUtil.getInstance(ProductDetails2Activity.this)
                            .showKillShare(WechatMoments.NAME, head_img, goods_name, killGoodsId, goods_id, AppController.getmUserId());
                    popWindow.dismiss();
                    CommonFunction.lighton(ProductDetails2Activity.this);
                }
            }
        });
        /**
         * QQ
         */
        contentView.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                CommonFunction.lighton(ProductDetails2Activity.this);
            }
        });
        /**
         * QQ空间
         */
        contentView.findViewById(R.id.ll_qzone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                CommonFunction.lighton(ProductDetails2Activity.this);
            }
        });
        /**
         * 复制链接
         */
        contentView.findViewById(R.id.ll_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The user id goes into the copied link as its parent_id parameter.
                ClipData clipData = ClipData.newPlainText("Lable", "http://shop.example/h5/index.html?parent_id=" + AppController.getmUserId());
                cmb.setPrimaryClip(clipData);
                popWindow.dismiss();
                CommonFunction.lighton(ProductDetails2Activity.this);
                MyToast.showMsg(ProductDetails2Activity.this, "复制成功");
            }
        });
        /**
         * 取消
         */
        contentView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popWindow.dismiss();
                CommonFunction.lighton(ProductDetails2Activity.this);
            }
        });

        if (popWindow.isShowing()) {
            popWindow.dismiss();
            CommonFunction.lighton(this);
        }
        // Anchored to the bottom of the root layout and slid up with the shared animation.
        popWindow.showAtLocation(llRoot, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        contentView.startAnimation(animation);

    }
}
