/*
 * Drives a scrolling home screen hosted in IntegralActivity. One index request fills a banner, a
 * category grid and a six-tile block. Recommended goods are paged into a grid, and a separate
 * request supplies share text plus an image that is downloaded on a background thread. Each
 * tappable ad routes by its media type to a product-details or product-list screen, passing its
 * link value as the id. Scroll position sets the top bar's opacity and the floating button's mode,
 * sharing the inTab flag with the click handler. Login state comes from the user id and from
 * EventBus events, toggles a login bar, and gates the share and service actions.
 */
package com.jalsavel.zssc.fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.util.DisplayMetrics;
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
import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.activity.LoginActivity;
import com.jalsavel.zssc.adapter.HomeListViewAdapter;
import com.jalsavel.zssc.customview.NonScrollGridView;
import com.jalsavel.zssc.event.LoginEvent;
import com.jalsavel.zssc.event.RegisterEvent;
import com.jalsavel.zssc.integral.InProductDetails2Activity;
import com.jalsavel.zssc.integral.InProductListActivity;
import com.jalsavel.zssc.integral.InSearchActivity;
import com.jalsavel.zssc.integral.IntegralActivity;
import com.jalsavel.zssc.integral.adapter.InHomeCategoryAdapter;
import com.jalsavel.zssc.integral.adapter.InRecommendAdapter;
import com.jalsavel.zssc.integral.bean.Ad10Bean;
import com.jalsavel.zssc.integral.bean.Ad6Bean;
import com.jalsavel.zssc.integral.bean.AdBean;
import com.jalsavel.zssc.integral.bean.InHome;
import com.jalsavel.zssc.model.HomeRecommend;
import com.jalsavel.zssc.model.ShareText;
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

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Bound views are valid only between ButterKnife.bind in onCreateView and unbind in onDestroyView.
 * Delayed tasks and event handlers check them for null because ButterKnife clears these fields on
 * unbind.
 */
public class InHomeFragment extends BaseFragment {
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.nonScrollGridView)
    NonScrollGridView nonScrollGridView;
    @BindView(R.id.gridView)
    NonScrollGridView gridView;
    @BindView(R.id.image1)
    ImageView image1;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image3)
    ImageView image3;
    @BindView(R.id.image6)
    ImageView image6;
    @BindView(R.id.image4)
    ImageView image4;
    @BindView(R.id.image5)
    ImageView image5;
    @BindView(R.id.tv_share)
    TextView tv_share;
    @BindView(R.id.tv_service)
    TextView tv_service;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.top_layout)
    LinearLayout top_layout;
    @BindView(R.id.fr_share)
    FrameLayout fr_share;
    @BindView(R.id.fr_service)
    FrameLayout fr_service;
    @BindView(R.id.sv_content)
    NestedScrollView scrollView;
    @BindView(R.id.recommend)
    TextView recommend;
    @BindView(R.id.re_layout)
    RelativeLayout re_layout;
    /**
     * Not bound by ButterKnife. It is looked up in the host activity's layout during onCreateView.
     */
    ViewPager viewPager;
    @BindView(R.id.fab)
    ImageView fab;
    @BindView(R.id.ll_container)
    LinearLayout ll_container;
    @BindView(R.id.tv_kill_time_1)
    TextView tvKillTime1;
    @BindView(R.id.tv_kill_time_2)
    TextView tvKillTime2;
    @BindView(R.id.tv_kill_time_status_1)
    TextView tvKillTimeStatus1;
    @BindView(R.id.tv_kill_time_status_2)
    TextView tvKillTimeStatus2;
    @BindView(R.id.line1)
    LinearLayout line1;
    @BindView(R.id.line2)
    LinearLayout line2;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.ll_kill_1)
    LinearLayout llKill1;
    @BindView(R.id.ll_kill_2)
    LinearLayout llKill2;
    @BindView(R.id.ll_frame)
    LinearLayout ll_frame;

    /**
     * The popup view and window are built once by sharePopupWindow and reused for every later
     * share.
     */
    View popView;
    PopupWindow popWindow;
    Animation animation;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.layout)
    FrameLayout layout;
    @BindView(R.id.ll_category_container)
    LinearLayout llCategoryContainer;
    @BindView(R.id.iv_recommend)
    ImageView ivRecommend;
    @BindView(R.id.rl_login)
    RelativeLayout rlLogin;
    /**
     * 70 dp in pixels. It is subtracted from re_layout's top both when the scroll listener picks
     * the fab mode and when the fab scrolls down, so both use the same threshold.
     */
    int topHeight;
    Unbinder unbinder;
    @BindView(R.id.xrefreshView)
    XRefreshView xrefreshView;
    /**
     * Holds only the most recently started countdown, and a pull-to-refresh cancels this one
     * before reloading.
     */
    private CountDownTimer countDownTimer;
    @BindView(R.id.fab_up_slide)
    FloatingActionButton fab_up_slide;

    /**
     * Accumulates recommended goods across pages. It is cleared on first load and on refresh,
     * appended to by initRecommend, and compared with total to decide whether load-more should
     * request another page.
     */
    ArrayList<RecommendGoodsBean> list = new ArrayList<RecommendGoodsBean>();
    ArrayList<RecommendGoodsBean> totalList = new ArrayList<>();
    InRecommendAdapter recommendAdapter;
    HomeListViewAdapter homeListViewAdapter;
    /**
     * Set from the host activity in onCreateView. The cast requires the host to be
     * IntegralActivity.
     */
    IntegralActivity activity;

    /**
     * True when the fab shows the to-top icon, so a tap scrolls to the top. False when a tap
     * should jump down to the recommend section. The scroll listener and the fab click both write
     * it.
     */
    private boolean inTab = true;
    /**
     * Item count reported by the most recent recommend response, overwritten on every page.
     */
    int total;
    /**
     * Page index starting at 1 that is sent with each recommend request. Refresh resets it to 1
     * and load-more increments it before requesting.
     */
    int pageNum = 1;
    int pageSize = 10;

    public static InHomeFragment newInstance() {
        return new InHomeFragment();
    }


    /**
     * Registration happens here and unregistration in onDestroy, so events can arrive while no
     * view is bound. That is why the event handlers check rlLogin for null.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mContainerView is kept because sharePopupWindow later finds its popup anchor inside it.
        mContainerView = inflater.inflate(R.layout.fragment_in_home, null);
        unbinder = ButterKnife.bind(this, mContainerView);
        topHeight = DensityUtil.dip2px(getActivity(), 70);
        // mutate gives the background its own state, so this alpha does not spread to other views
        // sharing the drawable. Alpha 0 starts the bar fully transparent until scrolling raises
        // it.
        top_layout.getBackground().mutate().setAlpha(00);
        // Any host other than IntegralActivity makes this cast throw ClassCastException.
        activity = (IntegralActivity) this.getActivity();
        viewPager = activity.findViewById(R.id.viewPager);

        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        ViewGroup.LayoutParams Params = ll_frame.getLayoutParams();
        // Keeps a 375:168 width-to-height ratio. On a 1080 px wide screen, 1080 * 168 / 375 gives
        // 483 px after integer division.
        Params.height = (screenWidth * 168) / 375;
        ll_frame.setLayoutParams(Params);

        // Both pull directions are enabled. Only the no-argument onRefresh and onLoadMore do work;
        // the other callbacks are left empty.
        xrefreshView.setPullLoadEnable(true);
        xrefreshView.setPullRefreshEnable(true);
        //处理刷新和加载事件
        xrefreshView.setXRefreshViewListener(new XRefreshView.XRefreshViewListener() {
            @Override
            public void onRefresh(boolean isPullDown) {

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // Paging ends once the accumulated list size equals the server total. For example,
                // total 23 with pageSize 10 is reached after pages 1, 2 and 3 add 10, 10 and 3
                // items.
                if (total == list.size()) {
                    MyToast.showMsg(getActivity(), "没有更多了");
                } else {
                    // Advanced before the request so getRecommendGoodList asks for the next page.
                    // initRecommend appends that page's items to list.
                    pageNum++;
                    getRecommendGoodList();
                }
                //刷新完成必须调用此方法停止加载
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (xrefreshView != null) {
                            xrefreshView.stopLoadMore();
                        }
                    }
                }, 1000);
            }

            @Override
            public void onRelease(float direction) {

            }

            @Override
            public void onHeaderMove(double headerMovePercent, int offsetY) {

            }

            @Override
            public void onRefresh() {
                // Cancelling first stops the running countdown from calling getData again while
                // the reload below is under way.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Hides the top bar for the length of the refresh. The delayed task below shows it
                // again.
                top_layout.setVisibility(View.GONE);
                getData();
                // Clearing before the request keeps page 1 from being appended after the old
                // pages, and resetting pageNum restarts paging from the first page.
                list.clear();
                pageNum = 1;
                getRecommendGoodList();
                //刷新完成必须调用此方法停止加载
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (top_layout != null) {
                            top_layout.setVisibility(View.VISIBLE);
                        }
                        if (xrefreshView != null) {
                            xrefreshView.stopRefresh();
                        }
                    }
                }, 2000);
            }
        });

        // Initial load order is login bar state, index sections, page 1 of recommendations, then
        // share data and its image.
        isLogin();
        getData();

        list.clear();
        getRecommendGoodList();

        getBackgroudImg();

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            @SuppressLint("RestrictedApi")
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // categoryHeightView is computed on each scroll, but the bands below use only
                // fixed numbers and re_layout's top.
                float categoryHeightView = llCategoryContainer.getTop();
                // Below 510 px the bar fades in with alpha scrollY / 2, so scrollY 300 gives 150
                // of 255 and 508 gives 254. The fab is hidden in this band.
                if (scrollY >= 0 && scrollY < 510) {
                    top_layout.getBackground().mutate().setAlpha(scrollY / 2);
                    fab.setVisibility(View.GONE);

                } else if (scrollY >= 510 && scrollY < re_layout.getTop() - topHeight) {
                    // Between 510 and the recommend threshold the bar is opaque and the fab offers
                    // a jump down (inTab false). If re_layout's top minus topHeight is 510 or
                    // less, this band never matches.
                    inTab = false;
                    top_layout.getBackground().mutate().setAlpha(255);
                    fab.setVisibility(View.VISIBLE);
                    fab.setImageResource(R.mipmap.ic_recommend);
                } else if (scrollY >= re_layout.getTop() - topHeight) {
                    // At or past re_layout's top minus topHeight, the fab switches to the to-top
                    // icon and inTab becomes true, so the next tap scrolls to 0.
                    top_layout.getBackground().mutate().setAlpha(255);
                    fab.setVisibility(View.VISIBLE);
                    fab.setImageResource(R.mipmap.ic_topping);
                    inTab = true;
                }
            }
        });


        return mContainerView;
    }


    /**
     * Fetches the share title, message and image URL. The request runs on the io scheduler and the
     * callbacks run on the main thread, so these fields are written on the main thread before the
     * image download starts.
     */
    private void getBackgroudImg() {
        addSubscription(ApiFactory.getXynSingleton()
                .ShareUrl()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ShareText>() {
                    @Override
                    public void onSuccess(ShareText bean) {
                        super.onSuccess(bean);
                        // The Wechat and WechatMoments buttons in sharePopupWindow read these
                        // three values. They stay null until this response arrives.
                        shareTitle = bean.getTitle();
                        shareContent = bean.getMsg();
                        imgUrl = bean.getImg();
                        // The field is written from the download thread once the image arrives.
                        returnBitMap(imgUrl);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        // A failure only shows the server message. The share fields and bitmap
                        // keep their previous values.
                        MyToast.showMsg(getActivity(), msg);
                    }

                }));
    }

    /**
     * Share image, written by the download thread started in returnBitMap and read on the main
     * thread by the share buttons. It holds null until a download completes.
     */
    Bitmap bitmap;
    String imgUrl;
    String shareTitle, shareContent;

    //传入网络图片的地址，把网络图片抓换成Bitmap
    // The download runs in the background and stores the result in the bitmap field;
    // the returned value is the bitmap held at call time.
    public Bitmap returnBitMap(final String url) {
        //开启一个线程用于联网
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Runs on a fresh thread, so nothing here may touch views.
                URL myFileUrl = null;
//得到传过来的url
                try {
                    // A malformed URL prints the error and ends the thread early, leaving bitmap
                    // unchanged.
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    return;
                }
                HttpURLConnection conn = null;
                InputStream is = null;
                try {
                    // Any IOException while connecting or reading is only printed, and bitmap
                    // keeps its earlier value.
                    conn = (HttpURLConnection) myFileUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    is = conn.getInputStream();
                    // BitmapFactory.decodeStream returns null for data it cannot decode, and that
                    // null then replaces any earlier bitmap.
                    bitmap = BitmapFactory.decodeStream(is);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // The stream is closed and the connection dropped whether decoding succeeded
                    // or not. A failing close is only printed.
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
        // Re-checked on every resume so the login bar reflects a login completed in another
        // screen.
        isLogin();
    }

    /**
     * Loads all three index sections in one request. It is also called by pull-to-refresh and when
     * a countdown finishes, so the banner, categories and tiles are rebuilt each time.
     */
    private void getData() {
        addSubscription(ApiFactory.getXynSingleton()
                .in_goodsIndex(null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<InHome>() {
                    @Override
                    public void onSuccess(InHome bean) {
                        super.onSuccess(bean);
                        ArrayList<AdBean> data_ad = bean.getAd();
                        ArrayList<Ad10Bean> category = bean.getAd_10();
                        ArrayList<Ad6Bean> goods = bean.getAd_6();
                        // Sections are built in the order banner, categories, tiles. Each builder
                        // receives its list straight from the response with no null or size check
                        // here.
                        initAd(data_ad);
                        initCategory(category);
                        initGoods(goods);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(mContext, msg);
                    }
                }));
    }


    /**
     * Sends pageNum, pageSize and the current user id. The id is "-1" when isLogin would treat the
     * user as logged out, and it is sent unchanged.
     */
    private void getRecommendGoodList() {
        addSubscription(ApiFactory.getXynSingleton()
                .in_RecommendGoodList(pageNum, pageSize, AppController.getmUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<HomeRecommend>() {
                    @Override
                    public void onSuccess(HomeRecommend bean) {
                        super.onSuccess(bean);
                        initRecommend(bean);
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(mContext, msg);
                    }
                }));
    }

    private void initRecommend(HomeRecommend bean) {
        // total is overwritten by each page's count. The page's items are appended to the shared
        // list, never replacing what earlier pages added.
        total = bean.getTotal();
        for (RecommendGoodsBean goodsBean : bean.getData()) {
            list.add(goodsBean);
        }
        // A new adapter built on the accumulated list is set after every page, so the grid
        // reflects all pages loaded so far.
        recommendAdapter = new InRecommendAdapter(getActivity(), list);
        gridView.setAdapter(recommendAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Taps that CommonFunction.isFastClick flags are dropped before any screen is
                // opened. The same guard fronts the tile, category and button handlers.
                if (CommonFunction.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), InProductDetails2Activity.class);
                // The goods id is read from the fragment's list at the tapped position, the same
                // list the adapter was built on.
                intent.putExtra("goods_id", list.get(position).getGoods_id());
                startActivity(intent);
            }
        });

    }

    /**
     * Six tile ads from the latest index response. The tile listeners read this field at tap time,
     * so after a refresh they follow the newest data.
     */
    ArrayList<Ad6Bean> goodList = new ArrayList<>();

    private void initGoods(ArrayList<Ad6Bean> goodList) {
        // Clears the previous response's list before the field is pointed at the new one. The
        // parameter shadows the field, so every bare goodList below means the argument.
        this.goodList.clear();
        this.goodList = goodList;
        DisplayMetrics dm = this.getActivity().getResources().getDisplayMetrics();
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;

        LinearLayout.LayoutParams Params = (LinearLayout.LayoutParams) ll_container.getLayoutParams();
        // Tile block height keeps a 351:257 ratio of the width minus 25 dp. If 25 dp is 75 px on a
        // 1080 px screen, (1080 - 75) * 257 / 351 = 735 px.
        Params.height = ((screenWidth - DensityUtil.dip2px(getActivity(), 25)) * 257) / 351;
        ll_container.setLayoutParams(Params);

        // At least six tiles are required, because indexes 0 to 5 are read with no size check.
        // Fewer entries throw IndexOutOfBoundsException.
        Ad6Bean bean = goodList.get(0);
        if (goodList.get(0).getAd_code() != null) {
            // Indexes map in order: 0 to image1, 1 to image2, 2 to image3, 3 to image4, 4 to
            // image5, 5 to image6. A null ad_code skips loading, so that view keeps whatever it
            // showed before.
            Glide.with(getActivity()).load(goodList.get(0).getAd_code()).into(image1);
        }
        if (goodList.get(1).getAd_code() != null) {
            Glide.with(getActivity()).load(goodList.get(1).getAd_code()).into(image2);
        }
        if (goodList.get(2).getAd_code() != null) {
            Glide.with(getActivity()).load(goodList.get(2).getAd_code()).into(image3);
        }
        if (goodList.get(3).getAd_code() != null) {
            Glide.with(getActivity()).load(goodList.get(3).getAd_code()).into(image4);
        }
        if (goodList.get(4).getAd_code() != null) {
            Glide.with(getActivity()).load(goodList.get(4).getAd_code()).into(image5);
        }
        if (goodList.get(5).getAd_code() != null) {
            Glide.with(getActivity()).load(goodList.get(5).getAd_code()).into(image6);
        }

        // Routing by media type: 6 opens product details with ad_link as goods_id. 8 and 7 open
        // the product list with ad_link as CategoryId and media_type 2 or 3. Any other type does
        // nothing.
        image1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonFunction.isFastClick()) {
                    return;
                }
                int type = InHomeFragment.this.goodList.get(0).getMedia_type();
                if (type == 6) {
                    Intent intent = new Intent(getActivity(), InProductDetails2Activity.class);
                    intent.putExtra("goods_id", InHomeFragment.this.goodList.get(0).getAd_link());
                    startActivity(intent);
                } else if (type == 8) {
                    Intent intent = new Intent(getActivity(), InProductListActivity.class);
                    intent.putExtra("CategoryId", InHomeFragment.this.goodList.get(0).getAd_link());
                    intent.putExtra("media_type", 2);
                    startActivity(intent);
                } else if (type == 7) {
                    Intent intent = new Intent(getActivity(), InProductListActivity.class);
                    intent.putExtra("CategoryId", InHomeFragment.this.goodList.get(0).getAd_link());
                    intent.putExtra("media_type", 3);
                    startActivity(intent);
                }
            }
        });
        // Same routing as image1, applied to the entry at index 1.
        image2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonFunction.isFastClick()) {
                    return;
                }
                int type = InHomeFragment.this.goodList.get(1).getMedia_type();
                if (type == 6) {
                    Intent intent = new Intent(getActivity(), InProductDetails2Activity.class);
                    intent.putExtra("goods_id", InHomeFragment.this.goodList.get(1).getAd_link());
                    startActivity(intent);
                } else if (type == 8) {
                    Intent intent = new Intent(getActivity(), InProductListActivity.class);
                    intent.putExtra("CategoryId", InHomeFragment.this.goodList.get(1).getAd_link());
                    intent.putExtra("media_type", 2);
                    startActivity(intent);
                } else if (type == 7) {
                    Intent intent = new Intent(getActivity(), InProductListActivity.class);
                    intent.putExtra("CategoryId", InHomeFragment.this.goodList.get(1).getAd_link());
                    intent.putExtra("media_type", 3);
                    startActivity(intent);
                }
            }
        });
        // Same routing as image1, applied to the entry at index 2.
        image3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonFunction.isFastClick()) {
                    return;
                }
                int type = InHomeFragment.this.goodList.get(2).getMedia_type();
                if (type == 6) {
                    Intent intent = new Intent(getActivity(), InProductDetails2Activity.class);
                    intent.putExtra("goods_id", InHomeFragment.this.goodList.get(2).getAd_link());
                    startActivity(intent);
                } else if (type == 8) {
                    Intent intent = new Intent(getActivity(), InProductListActivity.class);
                    intent.putExtra("CategoryId", InHomeFragment.this.goodList.get(2).getAd_link());
                    intent.putExtra("media_type", 2);
                    startActivity(intent);
                } else if (type == 7) {
                    Intent intent = new Intent(getActivity(), InProductListActivity.class);
                    intent.putExtra("CategoryId", InHomeFragment.this.goodList.get(2).getAd_link());
                    intent.putExtra("media_type", 3);
                    startActivity(intent);
                }

            }
        });
        // Same routing as image1, applied to the entry at index 3.
        image4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonFunction.isFastClick()) {
                    return;
                }
                int type = InHomeFragment.this.goodList.get(3).getMedia_type();
                if (type == 6) {
                    Intent intent = new Intent(getActivity(), InProductDetails2Activity.class);
                    intent.putExtra("goods_id", InHomeFragment.this.goodList.get(3).getAd_link());
                    startActivity(intent);
                } else if (type == 8) {
                    Intent intent = new Intent(getActivity(), InProductListActivity.class);
                    intent.putExtra("CategoryId", InHomeFragment.this.goodList.get(3).getAd_link());
                    intent.putExtra("media_type", 2);
                    startActivity(intent);
                } else if (type == 7) {
                    Intent intent = new Intent(getActivity(), InProductListActivity.class);
                    intent.putExtra("CategoryId", InHomeFragment.this.goodList.get(3).getAd_link());
                    intent.putExtra("media_type", 3);
                    startActivity(intent);
                }

            }
        });
        // Same routing as image1, applied to the entry at index 4.
        image5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonFunction.isFastClick()) {
                    return;
                }
                int type = InHomeFragment.this.goodList.get(4).getMedia_type();
                if (type == 6) {
                    Intent intent = new Intent(getActivity(), InProductDetails2Activity.class);
                    intent.putExtra("goods_id", InHomeFragment.this.goodList.get(4).getAd_link());
                    startActivity(intent);
                } else if (type == 8) {
                    Intent intent = new Intent(getActivity(), InProductListActivity.class);
                    intent.putExtra("CategoryId", InHomeFragment.this.goodList.get(4).getAd_link());
                    intent.putExtra("media_type", 2);
                    startActivity(intent);
                } else if (type == 7) {
                    Intent intent = new Intent(getActivity(), InProductListActivity.class);
                    intent.putExtra("CategoryId", InHomeFragment.this.goodList.get(4).getAd_link());
                    intent.putExtra("media_type", 3);
                    startActivity(intent);
                }

            }
        });
        // Same routing as image1, applied to the entry at index 5.
        image6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonFunction.isFastClick()) {
                    return;
                }
                int type = InHomeFragment.this.goodList.get(5).getMedia_type();
                if (type == 6) {
                    Intent intent = new Intent(getActivity(), InProductDetails2Activity.class);
                    intent.putExtra("goods_id", InHomeFragment.this.goodList.get(5).getAd_link());
                    startActivity(intent);
                } else if (type == 8) {
                    Intent intent = new Intent(getActivity(), InProductListActivity.class);
                    intent.putExtra("CategoryId", InHomeFragment.this.goodList.get(5).getAd_link());
                    intent.putExtra("media_type", 2);
                    startActivity(intent);
                } else if (type == 7) {
                    Intent intent = new Intent(getActivity(), InProductListActivity.class);
                    intent.putExtra("CategoryId", InHomeFragment.this.goodList.get(5).getAd_link());
                    intent.putExtra("media_type", 3);
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * The categories list is captured by the listener, so taps resolve against the list from this
     * call. The media-type routing matches the tiles.
     */
    private void initCategory(final ArrayList<Ad10Bean> categories) {
        InHomeCategoryAdapter categoryAdapter = new InHomeCategoryAdapter(getActivity(), categories);
        nonScrollGridView.setAdapter(categoryAdapter);
        nonScrollGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (CommonFunction.isFastClick()) {
                    return;
                }
                // Position indexes categories directly, which assumes the adapter shows the
                // categories in the order given.
                if (categories.get(position).getMedia_type() == 6) {
                    Intent intent = new Intent(getActivity(), InProductDetails2Activity.class);
                    intent.putExtra("goods_id", categories.get(position).getAd_link());
                    startActivity(intent);
                } else if (categories.get(position).getMedia_type() == 8) {
                    Intent intent = new Intent(getActivity(), InProductListActivity.class);
                    intent.putExtra("CategoryId", categories.get(position).getAd_link());
                    intent.putExtra("media_type", 2);
                    startActivity(intent);
                } else if (categories.get(position).getMedia_type() == 7) {
                    Intent intent = new Intent(getActivity(), InProductListActivity.class);
                    intent.putExtra("CategoryId", categories.get(position).getAd_link());
                    intent.putExtra("media_type", 3);
                    startActivity(intent);
                }


            }
        });
    }

    /**
     * The banner images are built from each ad's ad_code in list order, so a banner position
     * indexes the same entry in ads when routing a tap. Banner taps do not go through isFastClick.
     */
    private void initAd(final ArrayList<AdBean> ads) {
        // This local list shadows the recommend list field and only holds the image codes.
        List list = new ArrayList<>();
        list.clear();
        for (AdBean bean : ads) {
            list.add(bean.getAd_code());
        }
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(list);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                if (ads.get(position).getMedia_type() == 6) {
                    Intent intent = new Intent(getActivity(), InProductDetails2Activity.class);
                    intent.putExtra("goods_id", ads.get(position).getAd_link());
                    startActivity(intent);
                } else if (ads.get(position).getMedia_type() == 8) {
                    Intent intent = new Intent(getActivity(), InProductListActivity.class);
                    intent.putExtra("CategoryId", ads.get(position).getAd_link());
                    intent.putExtra("media_type", 2);
                    startActivity(intent);
                } else if (ads.get(position).getMedia_type() == 7) {
                    Intent intent = new Intent(getActivity(), InProductListActivity.class);
                    intent.putExtra("CategoryId", ads.get(position).getAd_link());
                    intent.putExtra("media_type", 3);
                    startActivity(intent);
                }
            }
        });
        // Style and indicator gravity are passed as raw ints to the banner library. Slides advance
        // every 2000 ms.
        banner.setBannerStyle(1);
        banner.setIndicatorGravity(6);
        banner.setDelayTime(2000);
        banner.start();

    }

    /**
     * Login and register events both just hide the login bar. The null check covers events
     * delivered after the view is unbound, because the subscription lasts until onDestroy.
     */
    @Subscribe
    public void onEvent(LoginEvent event) {
        if (rlLogin != null) {
            rlLogin.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEvent(RegisterEvent event) {
        if (rlLogin != null) {
            rlLogin.setVisibility(View.GONE);
        }
    }


    /**
     * A user id of "-1" counts as logged out here, and only then is the login bar shown.
     * getmUserId must not return null, since equals is called on its result.
     */
    private void isLogin() {
        if (!AppController.getmUserId().equals("-1")) {
            rlLogin.setVisibility(View.GONE);
        } else {
            rlLogin.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the login screen from the bar. The bar is later hidden by a LoginEvent or by isLogin
     * in onResume.
     */
    @OnClick(R.id.ll_login)
    public void onLogin() {
        if (CommonFunction.isFastClick()) {
            return;
        }
        LoginActivity.open(mContext);
    }

    /**
     * One handler serves the title, service, share and fab views, behind a shared fast-tap guard.
     */
    @SuppressLint("RestrictedApi")
    @OnClick({R.id.tv_top_title, R.id.tv_service, R.id.tv_share, R.id.fab})
    public void OnClick(View view) {
        if (CommonFunction.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_top_title:
                // The title opens InSearchActivity with media_type 2.
                startActivity(new Intent(getActivity(), InSearchActivity.class).putExtra("media_type", 2));
                break;
            case R.id.tv_service:
                // Service requires a logged-in user. Otherwise it opens LoginActivity and returns
                // before building the consult source.
                if (AppController.getmUserId().equals("-1")) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    return;
                }
                // Opens the Unicorn service screen with a fixed source description.
                ConsultSource source = new ConsultSource("", "店铺", "custom information string");
                Unicorn.openServiceActivity(getActivity(), "客服", source);
                break;
            case R.id.tv_share:
                // Share also requires login. When logged in it shows the popup and then dims the
                // window; lighton undoes the dim when the popup closes.
                if (AppController.getmUserId().equals("-1")) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                } else {
                    sharePopupWindow();
                    lightoff();
                }
                break;
            case R.id.fab:
                // inTab true means the fab shows the to-top icon, so it scrolls to 0 and switches
                // to jump-down mode.
                if (inTab) {
                    scrollView.smoothScrollTo(0, 0);
                    inTab = false;
                } else {
                    // Scrolls to the same threshold the scroll listener uses and sets the to-top
                    // icon right away, since smoothScrollTo animates and the listener only catches
                    // up as scrolling moves.
                    int top = re_layout.getTop();
                    scrollView.smoothScrollTo(0, top - topHeight);
                    fab.setVisibility(View.VISIBLE);
                    fab.setImageResource(R.mipmap.ic_topping);
                    inTab = true;

                }
                break;
        }
    }

    /**
     * Builds the popup, its slide-in animation and its button handlers on first use only. Later
     * calls reuse them and just show the popup again.
     */
    private void sharePopupWindow() {
        if (popWindow == null) {
            popView = View.inflate(getActivity(), R.layout.pop_share_ui, null);
            popWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            popWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    // Every dismissal, including taps outside the popup, restores full window
                    // brightness here.
                    lighton();
                }
            });
            // An empty background combined with focusable and outside-touchable lets a tap outside
            // the popup close it, which fires the dismiss listener.
            popWindow.setBackgroundDrawable(new BitmapDrawable());
            popWindow.setFocusable(true);
            popWindow.setOutsideTouchable(true);

            // Slides up from one full height below its place (Y from 1.0 to 0.0 of its own
            // height), accelerating over 200 ms.
            animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                    0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            animation.setInterpolator(new AccelerateInterpolator());
            animation.setDuration(200);

            popView.findViewById(R.id.ll_wechat).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Shares whatever bitmap, title and text are held at tap time. Any of them may
                    // still be null if the share request or download has not completed.
                    ShareUtil.getInstance(getActivity()).showShare(Wechat.NAME, bitmap, shareTitle, shareContent);
                    popWindow.dismiss();
                    lighton();
                }
            });
            popView.findViewById(R.id.ll_moments).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same as the button above, but passes the WechatMoments platform name.
                    ShareUtil.getInstance(getActivity()).showShare(WechatMoments.NAME, bitmap, shareTitle, shareContent);
                    popWindow.dismiss();
                    lighton();
                }
            });
            popView.findViewById(R.id.ll_qq).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The ll_qq and ll_qzone buttons only close the popup and restore brightness.
                    popWindow.dismiss();
                    lighton();
                }
            });
            popView.findViewById(R.id.ll_qzone).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dismiss();
                    lighton();
                }
            });
            popView.findViewById(R.id.ll_copy).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Copies a link carrying the current user id as parent_id to the clipboard,
                    // then closes the popup and shows a toast.
                    ClipboardManager cmb = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                    cmb.setPrimaryClip(ClipData.newPlainText("Lable", "http://shop.example/h5/index.html?parent_id=" + AppController.getmUserId()));
                    popWindow.dismiss();
                    lighton();
                    MyToast.showMsg(getActivity(), "复制成功");
                }
            });
            popView.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popWindow.dismiss();
                    lighton();
                }
            });
        }
        // A popup still open is closed before being shown again. lighton runs both here and in the
        // dismiss listener; each call only sets alpha back to 1.
        if (popWindow != null && popWindow.isShowing()) {
            popWindow.dismiss();
            lighton();
        }

        // Anchored to this fragment's layout view, centred at the bottom, and the slide animation
        // starts as it appears.
        popWindow.showAtLocation((View) mContainerView.findViewById(R.id.layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popView.startAnimation(animation);
    }

    /**
     * Dims the whole activity window to 0.3 alpha. It stays dimmed until lighton runs.
     */
    private void lightoff() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 0.3f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    /**
     * Restores window alpha to 1. FLAG_DIM_BEHIND is added again and stays set, as it was after
     * lightoff.
     */
    private void lighton() {
        WindowManager.LayoutParams lp = getActivity().getWindow().getAttributes();
        lp.alpha = 1f;
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getActivity().getWindow().setAttributes(lp);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind every bound field is null, which the delayed refresh tasks and the event
        // handlers check for.
        unbinder.unbind();
    }


    /**
     * Picks one of three states by comparing the device clock with startTime and endTime. Before
     * the start it counts down to the start; after the end it shows an ended state; otherwise it
     * counts down to the end, and equal times fall into that branch. Only type 1 reveals the
     * layout and fills the ended state. Each countdown ticks every 1000 ms and reloads index data
     * when it finishes. The new timer replaces countDownTimer, so refresh can only cancel the
     * latest one.
     */
    private void SetCutDownTimer(final int type, long startTime, long endTime, TextView tvLable, final TextView tvKillTime, LinearLayout layout) {
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis < startTime) {
            if (type == 1) {
                if (layout != null) {
                    layout.setVisibility(View.VISIBLE);
                }

            }

            // Milliseconds until the start. For example, 90000 ms left gives a 90 s countdown and
            // about 90 ticks.
            long _time = startTime - currentTimeMillis;
            tvLable.setText("距开始");
            countDownTimer = new CountDownTimer(_time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Two parts get "00:" prepended, so "05:09" shows as "00:05:09". With three
                    // parts and a first part of 100 or more it is capped to 99, so "120:05:09" shows
                    // as "99:05:09". The first part must parse as an integer.
                    String time = CommonFunction.getTime(millisUntilFinished / 1000);
                    if (time != null && time.contains(":")) {
                        String[] _times = time.split(":");
                        if (_times != null && _times.length > 0) {
                            switch (_times.length) {
                                case 2:
                                    tvKillTime.setText("00:" + _times[0] + ":" + _times[1]);
                                    break;
                                case 3:
                                    if (Integer.parseInt(_times[0]) >= 100) {
                                        tvKillTime.setText("99:" + _times[1] + ":" + _times[2]);
                                    } else {
                                        tvKillTime.setText(time);
                                    }
                                    break;
                            }
                        }
                    } else {
                        tvKillTime.setText(time);
                    }
                }

                @Override
                public void onFinish() {
                    // onFinish calls getData to reload the index data once the countdown reaches
                    // zero.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    getData();
                }
            }.start();
        } else if (currentTimeMillis > endTime) {
            //已结束
            if (type == 1) {
                // For type 1 the ended state shows zeros with the ended label. Other types leave
                // both text views unchanged.
                tvKillTime.setText("00:00:00");
                tvLable.setText("已结束");
                if (layout != null) {
                    layout.setVisibility(View.VISIBLE);
                }

            }
        } else {
            if (type == 1) {
                if (layout != null) {
                    layout.setVisibility(View.VISIBLE);
                }
            }
            // Milliseconds until the end. Exactly at endTime this is 0, and CountDownTimer then
            // calls onFinish at once, which triggers getData.
            long _time = endTime - currentTimeMillis;
            tvLable.setText("距结束");
            countDownTimer = new CountDownTimer(_time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Formats exactly like the pre-start tick: two parts get a leading hours
                    // field, and three parts cap a first part of 100 or more at 99.
                    String time = CommonFunction.getTime(millisUntilFinished / 1000);
                    if (time != null && time.contains(":")) {
                        String[] _times = time.split(":");
                        if (_times != null && _times.length > 0) {
                            switch (_times.length) {
                                case 2:
                                    tvKillTime.setText("00:" + _times[0] + ":" + _times[1]);
                                    break;
                                case 3:
                                    if (Integer.parseInt(_times[0]) >= 100) {
                                        tvKillTime.setText("99:" + _times[1] + ":" + _times[2]);
                                    } else {
                                        tvKillTime.setText(time);
                                    }
                                    break;
                            }
                        }
                    } else {
                        tvKillTime.setText(time);
                    }

                }

                @Override
                public void onFinish() {
                    // As in the pre-start timer, finishing reloads the index data through getData.
                    if (countDownTimer != null) {
                        countDownTimer.cancel();
                    }
                    getData();
                }
            }.start();
        }
    }

}
