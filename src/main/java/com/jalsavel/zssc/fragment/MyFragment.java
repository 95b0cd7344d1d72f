/*
 * Drives the account page shown inside MainActivity: the signed-in user's profile, balances and
 * order badges, a paged grid of recommended goods, and taps that open many account screens. Three
 * network calls go through ApiFactory with RxJava, subscribed on an io thread and delivered on the
 * main thread; their callbacks fill the bound views and the shared fields list, pageNum, total and
 * the share text. A user id of "-1" is treated as logged out, so the profile and recommendation
 * calls return early and several taps go to LoginActivity. The share image is downloaded on a
 * plain thread and later read by a share popup that is built on first use and then reused.
 * EventBus registration lasts from onCreate to onDestroy, and the ButterKnife binding lasts from
 * onCreateView to onDestroyView.
 */
package com.jalsavel.zssc.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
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

import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XScrollView;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.activity.AfterSaleActivity;
import com.jalsavel.zssc.activity.BalanceDetailActivity;
import com.jalsavel.zssc.activity.CoinDetailActivity;
import com.jalsavel.zssc.activity.CollectActivity;
import com.jalsavel.zssc.activity.FootPrintActivity;
import com.jalsavel.zssc.activity.IntegralSubsidiary;
import com.jalsavel.zssc.activity.InviteActivity;
import com.jalsavel.zssc.activity.LoginActivity;
import com.jalsavel.zssc.activity.MainActivity;
import com.jalsavel.zssc.activity.MyOrderActivity;
import com.jalsavel.zssc.activity.PraiseDetailActivity;
import com.jalsavel.zssc.activity.PriceReductionActivity;
import com.jalsavel.zssc.activity.ProductDetails2Activity;
import com.jalsavel.zssc.activity.ReferrerDataActivity;
import com.jalsavel.zssc.activity.SetPayPasswordActivity;
import com.jalsavel.zssc.activity.SettingActivity;
import com.jalsavel.zssc.activity.SigninActivity;
import com.jalsavel.zssc.activity.TeamMemberActivity;
import com.jalsavel.zssc.activity.WithdrawalActivity;
import com.jalsavel.zssc.adapter.RecommendAdapter;
import com.jalsavel.zssc.customview.NonScrollGridView;
import com.jalsavel.zssc.event.RefreshEvent;
import com.jalsavel.zssc.model.HomeRecommend;
import com.jalsavel.zssc.model.ShareText;
import com.jalsavel.zssc.model.base.MyInfo;
import com.jalsavel.zssc.model.base.RecommendGoodsBean;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;
import com.jalsavel.zssc.util.ShareUtil;
import com.jalsavel.zssc.view.PopupDialog;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyFragment extends BaseFragment {


    @BindView(R.id.iv_service)
    ImageView ivService;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_uid)
    TextView tvUid;
    @BindView(R.id.tv_user_number)
    TextView tvUserNumber;
    /**
     * Filled by Glide in getData with the profile's head image URL.
     */
    @BindView(R.id.iv_pic)
    RoundedImageView iv_pic;

    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_follow)
    TextView tvFollow;

    @BindView(R.id.tv_decline)
    TextView tvDecline;
    @BindView(R.id.tv_foot_print)
    TextView tvFootPrint;

    /**
     * tv_pay, tv_evaluate and tv_receipt act as count badges: getData shows them only for a
     * positive count and hides them otherwise.
     */
    @BindView(R.id.tv_pay)
    TextView tv_pay;
    @BindView(R.id.tv_evaluate)
    TextView tv_evaluate;
    @BindView(R.id.tv_after_sale)
    TextView tv_after_sale;
    @BindView(R.id.tv_receipt)
    TextView tv_receipt;    @BindView(R.id.tv_title)    TextView tv_title;
    @BindView(R.id.ll_my_order)    LinearLayout llMyOrder;
    @BindView(R.id.scrollView)    XScrollView scrollView;
    @BindView(R.id.layout)    LinearLayout layout;
    @BindView(R.id.xrefreshView)    XRefreshView xrefreshView;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView, which clears the
     * bound view fields.
     */
    Unbinder unbinder;
    /**
     * Set in onAttach by casting the host context, so the fragment only works inside MainActivity;
     * any other host throws ClassCastException there.
     */
    private MainActivity activity;
    @BindView(R.id.gridView)
    NonScrollGridView gridView;
    RecommendAdapter recommendAdapter;
    /**
     * Goods from every page loaded so far, appended in initRecommend and cleared only on
     * pull-to-refresh; grid positions index straight into it.
     */
    ArrayList<RecommendGoodsBean> list = new ArrayList<>();
    /**
     * One-based page that getRecommendGoodList requests next; load-more increments it and refresh
     * resets it to 1.
     */
    int pageNum = 1;
    int pageSize = 10;
    /**
     * Total goods count reported by the last recommendation response; load-more stops requesting
     * once list.size() equals it.
     */
    int total;
    @BindView(R.id.top_layout)
    RelativeLayout top_layout;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.user_layout)    LinearLayout userLayout;    @BindView(R.id.my_signin)    ImageView my_signin;
    /**
     * Points value copied from the last profile response.
     */
    private int points;
    String imgUrl;
    /**
     * Written by the download thread in returnBitMap and read on the main thread by the share
     * buttons; volatile makes that write visible across threads. It stays null until a download
     * has decoded an image.
     */
    volatile Bitmap bitmap;
    /**
     * shareTitle and shareContent come from the ShareUrl response and are handed to ShareUtil
     * along with the bitmap.
     */
    String shareTitle;
    String shareContent;


    public static MyFragment newInstance() {

        return new MyFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the views exist; onEvent only touches the host activity, not
        // views, so events can be handled at any point until onDestroy unregisters.
        EventBus.getDefault().register(this);

    }

    /**
     * Any posted RefreshEvent makes the host reload its message count; activity is already set
     * because onAttach runs before onCreate registers this subscriber.
     */
    @Subscribe
    public void onEvent(RefreshEvent event) {
        activity.getMsgCount();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mContainerView comes from BaseFragment; sharePopupWindow later looks up its anchor view
        // through it.
        mContainerView = inflater.inflate(R.layout.fragment_my, null);
        // Binding must happen before the @BindView fields are touched below, or they are still
        // null.
        unbinder = ButterKnife.bind(this, mContainerView);
        // mutate() gives this header its own drawable state, so changing alpha does not alter
        // other views that share the same background drawable; the header starts fully
        // transparent.
        top_layout.getBackground().mutate().setAlpha(0);
        xrefreshView.setPullLoadEnable(true);
        xrefreshView.setPullRefreshEnable(true);
        // Only the no-argument onRefresh and onLoadMore do work; the other callbacks are left
        // empty.
        xrefreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }

            @Override
            public void onRefresh() {
                // Reloads the profile, then resets paging: the list is cleared and pageNum set to
                // 1 before the request so the first page is appended to an empty list.
                getData();
                list.clear();
                pageNum = 1;
                getRecommendGoodList();
                // The refresh header is closed after a fixed 2 seconds, whether or not the network
                // responses have arrived.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshView.stopRefresh();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Example with pageSize 10 and total 25: pages 1, 2 and 3 fill the list to 25
                // items, so the next pull shows a "no more" toast instead of requesting page 4.
                if (total == list.size()) {
                    MyToast.showMsg(getActivity(), "没有更多了");

                } else {
                    pageNum++;
                    getRecommendGoodList();

                }
                // The footer is closed after 1 second in both branches, independent of the
                // request.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        xrefreshView.stopLoadMore();
                    }
                }, 1000);
            }
        });
        scrollView.setOnScrollListener(new XScrollView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(ScrollView v, int scrollState, boolean pullToRefreshComplete) {

            }

            @Override
            public void onScroll(int l, int t, int old_l, int old_t) {
                // Fades the header in as the page scrolls: with layout.getTop() at 400, t = 100
                // gives alpha 50 and hides the title; once t reaches 400 the header is opaque and
                // the title shows. Negative t from overscroll changes nothing.
                if (t >= 0 && t < layout.getTop()) {
                    top_layout.getBackground().mutate().setAlpha(t / 2);
                    tv_title.setVisibility(View.GONE);
                } else if (t >= layout.getTop()) {
                    top_layout.getBackground().mutate().setAlpha(255);
                    tv_title.setVisibility(View.VISIBLE);
                }
            }
        });
        // First page of recommendations and the share data load once per view; the profile is
        // loaded in onResume instead.
        getRecommendGoodList();
        getBackgroudImg();
        return mContainerView;
    }

    /**
     * Fetches the share configuration; on success it stores title, message and image URL and
     * starts the image download, on failure it toasts the server message.
     */
    private void getBackgroudImg() {
        addSubscription(ApiFactory.getXynSingleton()
                .ShareUrl()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ShareText>() {
                    @Override
                    public void onSuccess(ShareText shareText) {
                        super.onSuccess(shareText);
                        shareTitle = shareText.getTitle();
                        shareContent = shareText.getMsg();
                        imgUrl = shareText.getImg();
                        returnBitMap(imgUrl);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(getActivity(), msg);
                    }
                }));

    }

    /**
     * Starts a background thread and immediately returns whatever bitmap holds at call time, the
     * earlier image or null; the newly downloaded image is written to the bitmap field later.
     * getBackgroudImg ignores the return value and relies on the field.
     */
    public Bitmap returnBitMap(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    // A malformed URL ends the thread without touching bitmap.
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    return;
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    // decodeStream yields null for data it cannot decode, which then replaces any
                    // earlier bitmap; an IOException before this line keeps the earlier value.
                    bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
        return bitmap;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Cast kept for onEvent, which needs MainActivity's getMsgCount.
        activity = (MainActivity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The profile is reloaded every time the page resumes, so counters reflect changes made on
        // the screens it opens; logged-out users skip the request.
        if (AppController.getmUserId().equals("-1"))
            return;
        getData();
    }

    /**
     * Requests the user's profile and writes every field into the header, account and order views;
     * getData also checks the logged-out id itself because onRefresh calls it directly.
     */
    private void getData() {
        if (AppController.getmUserId().equals("-1"))
            return;
        addSubscription(ApiFactory.getXynSingleton()
                .MyInfo(AppController.getmUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<MyInfo>() {
                    @Override
                    public void onSuccess(MyInfo myInfo) {
                        super.onSuccess(myInfo);
                        // Glide is bound to the host activity, so the load follows that activity's
                        // lifecycle.
                        Glide.with(getActivity()).load(myInfo.getHead_img()).into(iv_pic);
                        String user_name = myInfo.getUser_name();
                        // When the user name looks like a mobile number the phone field is shown
                        // instead; otherwise the name itself is shown.
                        if (CommonFunction.isMobile(user_name)) {
                            tvPhone.setText(myInfo.getPhone());
                        } else {
                            tvPhone.setText(user_name);
                        }
                        tvUid.setText("ID：" + myInfo.getUid());
                        tvUserNumber.setText("工号：" + myInfo.getEmployee_number());
                        tvAccount.setText(myInfo.getUser_account());
                        tvCoin.setText(myInfo.getGolden_beans());
                        // Appending "" turns the int into a String so the CharSequence overload of
                        // setText runs; passing a bare int would call setText(int) and look it up
                        // as a string resource id. The coupon label shows the points count here.
                        tvCoupon.setText(myInfo.getPoints() + "");
                        tvCollect.setText(myInfo.getCollect_num() + "");
                        tvFollow.setText(myInfo.getFollow_num() + "");
                        tvDecline.setText(myInfo.getGoods_down() + "");
                        tvFootPrint.setText(myInfo.getFootprint_num() + "");


                        // Each badge shows its number only when the count is above zero; zero or a
                        // negative count hides it.
                        if (myInfo.getPending_payment() > 0) {
                            tv_pay.setVisibility(View.VISIBLE);
                            tv_pay.setText(myInfo.getPending_payment() + "");
                        } else {
                            tv_pay.setVisibility(View.GONE);
                        }if (myInfo.getPending_received() > 0) {
                            tv_receipt.setVisibility(View.VISIBLE);
                            tv_receipt.setText(myInfo.getPending_received() + "");
                        } else {
                            tv_receipt.setVisibility(View.GONE);
                        }
                        if (myInfo.getComment_num() > 0) {
                            tv_evaluate.setVisibility(View.VISIBLE);
                            tv_evaluate.setText(myInfo.getComment_num() + "");
                        } else {
                            tv_evaluate.setVisibility(View.GONE);
                        }
                        // The sign-in entry appears only when active is positive.
                        if (myInfo.getActive()>0){
                            my_signin.setVisibility(View.VISIBLE);
                        }else {
                            my_signin.setVisibility(View.GONE);
                        }
                        points = myInfo.getPoints();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        // mContext is inherited from BaseFragment and used for the failure toast.
                        MyToast.showMsg(mContext, msg);
                    }
                }));
    }

    /**
     * 获取推荐商品数据
     */
    private void getRecommendGoodList() {
        // Requests the page in pageNum for the current user; initRecommend appends the response,
        // so callers set pageNum and clear list before calling when they need a fresh start.
        if (AppController.getmUserId().equals("-1"))
            return;
        addSubscription(ApiFactory.getXynSingleton()
                .RecommendGoodList(pageNum, pageSize, AppController.getmUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<HomeRecommend>() {
                    @Override
                    public void onSuccess(HomeRecommend homeRecommend) {
                        super.onSuccess(homeRecommend);
                        initRecommend(homeRecommend);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(mContext, msg);
                    }
                }));
    }

    /**
     * Appends the page to list and then builds a new adapter over the whole list, so after page 2
     * the grid holds 20 items. The adapter and click listener are replaced on every page, and the
     * listener reads list at tap time.
     */
    private void initRecommend(HomeRecommend homeRecommend) {
        total = homeRecommend.getTotal();
        for (RecommendGoodsBean bean : homeRecommend.getData()) {
            list.add(bean);
        }
        recommendAdapter = new RecommendAdapter(getActivity(), list);
        gridView.setAdapter(recommendAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // isFastClick returning true drops the tap, so a quick double tap opens the
                // details screen once.
                if (CommonFunction.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), ProductDetails2Activity.class);
                // The grid's adapter wraps this same list, so position maps directly to the tapped
                // goods.
                intent.putExtra("goods_id", list.get(position).getGoods_id());
                startActivity(intent);
            }
        });

    }

    //未登录
    @OnClick(R.id.tv_login)
    public void onLogin(View view) {
        if (CommonFunction.isFastClick()) {
            return;
        }
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Routes taps in the account block; a fast repeat tap is ignored, and no login check is made
     * here.
     */
    @OnClick({R.id.ll_balance, R.id.ll_zs_coin, R.id.ll_coupon, R.id.ll_my_wallet,R.id.my_signin})
    public void onMyAcount(View v) {
        if (CommonFunction.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_balance://余额
                BalanceDetailActivity.open(mContext);
                break;
            case R.id.ll_zs_coin://金豆
                CoinDetailActivity.open(mContext);
                break;
            case R.id.ll_coupon://优惠券
                IntegralSubsidiary.open(mContext);
                break;
            case R.id.ll_my_wallet:
                // TextUtils.isEmpty is true for both null and "", so any user without a stored pay
                // password gets the setup dialog instead of the withdrawal screen.
                if (TextUtils.isEmpty(AppController.getPay_password())) {
                    checkPayPassword();
                } else {
                    WithdrawalActivity.open(mContext);
                }
                break;
            case R.id.my_signin:
                Intent intent = new Intent(mContext, SigninActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Asks the user to set a pay password; confirm opens SetPayPasswordActivity, and the cancel
     * listener performs no action of its own.
     */
    private void checkPayPassword() {
        PopupDialog.create(getActivity(), "", "提现功能需要设置支付密码才能使用\n需要现在设置吗？", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SetPayPasswordActivity.open(getActivity());
            }
        }, "取消"
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }, true, false, false).show();
    }

    @OnClick({R.id.ll_foot_print, R.id.ll_collect, R.id.ll_follow, R.id.ll_decline})
    public void onAnnal(View v) {
        // The login check runs before the fast-click guard, so a logged-out tap on any of these
        // rows always reaches the login screen.
        if (AppController.getmUserId().equals("-1")) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            switch (v.getId()) {
                case R.id.ll_foot_print:
                    if (CommonFunction.isFastClick()) {
                        return;
                    }
                    Intent intent2 = new Intent(getActivity(), FootPrintActivity.class);
                    startActivity(intent2);
                    break;
                case R.id.ll_collect:
                    if (CommonFunction.isFastClick()) {
                        return;
                    }
                    Intent intent = new Intent(getActivity(), CollectActivity.class);
                    startActivity(intent);
                    break;
                case R.id.ll_follow:
                    if (CommonFunction.isFastClick()) {
                        return;
                    }
                    break;
                case R.id.ll_decline:
                    if (CommonFunction.isFastClick()) {
                        return;
                    }
                    Intent intent3 = new Intent(getActivity(), PriceReductionActivity.class);
                    startActivity(intent3);
                    break;

            }
        }
    }


    /**
     * Of these four rows only sharing checks the login state; the others open their screens
     * directly.
     */
    @OnClick({R.id.ll_team_member, R.id.ll_praise_detail, R.id.ll_my_qcode, R.id.ll_share})
    public void onTeam(View v) {
        switch (v.getId()) {
            case R.id.ll_team_member://我的团队
                if (CommonFunction.isFastClick()) {
                    return;
                }
                TeamMemberActivity.open(mContext);
                break;
            case R.id.ll_praise_detail://点赞明细
                if (CommonFunction.isFastClick()) {
                    return;
                }
                PraiseDetailActivity.open(mContext);
                break;
            case R.id.ll_my_qcode://我的二维码
                if (CommonFunction.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), InviteActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_share://我的分享
                if (CommonFunction.isFastClick()) {
                    return;
                }
                if (!AppController.getmUserId().equals("-1")) {
                    // The popup is shown first, then the screen is dimmed; the popup's dismiss
                    // listener restores brightness.
                    sharePopupWindow();
                    CommonFunction.lightoff(getActivity());
                } else {
                    Intent intent2 = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent2);
                }

                break;

        }
    }

    @OnClick({R.id.ll_after_sale, R.id.iv_service})
    public void onAfterSale(View v) {
        if (CommonFunction.isFastClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.ll_after_sale:
                AfterSaleActivity.open(mContext);
                break;
            case R.id.iv_service://客服
                // Opens the customer-service chat screen through Unicorn with a ConsultSource
                // built from the given strings.
                ConsultSource source = new ConsultSource("", "店铺", "custom information string");
                Unicorn.openServiceActivity(getActivity(), "客服", source);
                break;
        }

    }

    /**
     * 我的订单
     */
    @OnClick({R.id.ll_wait_pay, R.id.ll_wait_receiver, R.id.ll_wait_comment, R.id.ll_my_order})
    public void onMyOrder(View view) {

        // The fast-click result is logged before the early return, so dropped taps show up in the
        // log.
        boolean fastClick = CommonFunction.isFastClick();
        Log.d("fastClick", "onMyOrder: fastClick="+fastClick);
        if (fastClick){
            return;
        }
        switch (view.getId()) {

            // Each order entry opens MyOrderActivity with the matching tab constant; the whole
            // order row uses ORDER_ALL.
            case R.id.ll_my_order://我的订单
                MyOrderActivity.open(mContext, MyOrderActivity.ORDER_ALL);
                break;
            case R.id.ll_wait_pay://待付款
                MyOrderActivity.open(mContext, MyOrderActivity.ORDER_WAIT_PAY);
                break;
            case R.id.ll_wait_receiver://待收货
                MyOrderActivity.open(mContext, MyOrderActivity.ORDER_WAIT_RECEIVER);
                break;
            case R.id.ll_wait_comment: //待评价
                MyOrderActivity.open(mContext, MyOrderActivity.ORDER_WAIT_COMMENT);
                break;
        }
    }

    /**
     * Opens the referrer screen without a login check.
     */
    @OnClick(R.id.ll_referrer)
    public void onReferrer() {
        if (CommonFunction.isFastClick()) {
            return;
        }
        startActivity(new Intent(getActivity(), ReferrerDataActivity.class));
    }

    /**
     * Logged-in users go to settings; the "-1" id sends them to login instead.
     */
    @OnClick(R.id.iv_setting)
    public void onSetting() {
        if (CommonFunction.isFastClick()) {
            return;
        }
        if (!AppController.getmUserId().equals("-1")) {
            SettingActivity.open(mContext);
        } else {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        }
    }

    /**
     * popWindow, popView and animation are created together on the first share and reused
     * afterwards; all three are null before that.
     */
    PopupWindow popWindow;
    View popView;
    Animation animation;

    /**
     * 分享弹框
     */
    private void sharePopupWindow() {


        // The popup, its listeners and animation are built only once; later calls skip straight to
        // showing it.
        if (popWindow == null) {
            popView = View.inflate(getActivity(), R.layout.pop_share_ui, null);
            popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    CommonFunction.lighton(getActivity());
                }
            });
            // Giving the popup a background drawable along with focus and outside-touch lets a tap
            // outside it or the back key dismiss it on older Android versions, where a popup
            // without a background ignores outside touches.
            popWindow.setBackgroundDrawable(new BitmapDrawable());
            popWindow.setFocusable(true);
            popWindow.setOutsideTouchable(true);
            // Slides the content up from one parent height below (Y from 1 to 0 relative to the
            // parent) over 200 ms with an accelerating curve.
            animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1, Animation.RELATIVE_TO_PARENT, 0);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setDuration(200);

            popView.findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonFunction.isFastClick()) {
                        return;
                    }
                    // Shares to the WeChat friends platform with the current bitmap, title and
                    // content, whatever the background download has stored so far.
                    ShareUtil.getInstance(getActivity()).showShare(Wechat.NAME, bitmap, shareTitle, shareContent);
                    popWindow.dismiss();
                    CommonFunction.lighton(getActivity());
                }
            });
            popView.findViewById(R.id.ll_moments).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonFunction.isFastClick()) {
                        return;
                    }
                    // Same share as above, targeted at the moments platform.
                    ShareUtil.getInstance(getActivity()).showShare(WechatMoments.NAME, bitmap, shareTitle, shareContent);
                    popWindow.dismiss();
                    CommonFunction.lighton(getActivity());
                }
            });
            popView.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonFunction.isFastClick()) {
                        return;
                    }
                    // The QQ and QZone rows only close the popup and restore brightness.
                    popWindow.dismiss();
                    CommonFunction.lighton(getActivity());
                }
            });
            popView.findViewById(R.id.ll_qzone).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonFunction.isFastClick()) {
                        return;
                    }
                    popWindow.dismiss();
                    CommonFunction.lighton(getActivity());
                }
            });
            popView.findViewById(R.id.ll_copy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonFunction.isFastClick()) {
                        return;
                    }
                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies an invitation link whose parent_id query parameter is the current
                    // user id, then confirms with a toast.
                    ClipData clip = ClipData.newPlainText("Lable", "http://shop.example/h5/index.html?parent_id=" + AppController.getmUserId());
                    clipboard.setPrimaryClip(clip);

                    popWindow.dismiss();
                    CommonFunction.lighton(getActivity());
                    MyToast.showMsg(getActivity(), "复制成功");
                }
            });

            popView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CommonFunction.isFastClick()) {
                        return;
                    }
                    // Cancel only closes the popup and restores brightness.
                    popWindow.dismiss();
                    CommonFunction.lighton(getActivity());
                }
            });
        }

        // A popup that is still showing is closed before being shown again; its dismiss listener
        // brightens the screen, and onTeam dims it again after this method returns.
        if (popWindow.isShowing()) {
            popWindow.dismiss();
            CommonFunction.lighton(getActivity());
        }

        // Anchored to the refresh view found in mContainerView, pinned to the bottom and centred
        // horizontally across the screen.
        popWindow.showAtLocation((View) mContainerView.findViewById(R.id.xrefreshView), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // The slide starts after showAtLocation so the animation plays on content that is already
        // attached to the window.
        popView.startAnimation(animation);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound view fields are cleared, so nothing may touch them until
        // onCreateView binds again.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        // Unregistered when the fragment is destroyed, matching the register call in onCreate.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
