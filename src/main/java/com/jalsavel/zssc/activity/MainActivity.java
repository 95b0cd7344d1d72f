/*
 * Hosts the app's five-tab bottom navigation over a pager and runs the startup work that goes with
 * it. onCreate binds views, registers the update and crash managers, builds the tabs and links
 * them to the pager, registers with EventBus, and starts several network requests plus a
 * background remote check. Tab handling and badge refreshes depend on AppController's user id,
 * where "-1" means nobody is logged in: guest taps on tabs 2 to 4 open the login screen, and badge
 * requests are skipped. The first window focus may fetch an opening advert, shown in a full-screen
 * popup with an optional countdown; dismissing it cancels the timer and saves the ad ids the user
 * chose to hide. Back must be pressed twice within two seconds to exit.
 */
package com.jalsavel.zssc.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.StrictMode;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.adapter.BaseFragmentPagerAdapter;
import com.jalsavel.zssc.customview.CustomDialog;
import com.jalsavel.zssc.customview.NoTouchViewPager;
import com.jalsavel.zssc.customview.SpecialTab;
import com.jalsavel.zssc.event.ChangePageEvent;
import com.jalsavel.zssc.event.RegisterEvent;
import com.jalsavel.zssc.model.GoodsCounts;
import com.jalsavel.zssc.model.MyResult;
import com.jalsavel.zssc.model.base.NoAdvertBean;
import com.jalsavel.zssc.model.base.UnreadBean;
import com.jalsavel.zssc.model.base.VersionPushBean;
import com.jalsavel.zssc.model.base.Version_new;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.APKVersionCodeUtils;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;
import com.jalsavel.zssc.view.PopupDialog;
import com.pgyersdk.crash.PgyCrashManager;
import com.pgyersdk.update.PgyUpdateManager;
import com.qiyukf.unicorn.api.ConsultSource;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import mlxy.utils.T;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MainActivity extends BaseActivity {

    /**
     * Request code passed to requestPermissions in getPermission and matched again in
     * onRequestPermissionsResult, so both places must use this constant.
     */
    public static final int MY_PERMISSIONS_WRITE_STORGE = 300;
    @BindView(R.id.tab)
    PageNavigationView tab;

    @BindView(R.id.viewPager)
    NoTouchViewPager viewPager;

    @BindView(R.id.activity_material_design)
    FrameLayout activityMaterialDesign;

    @BindView(R.id.iv_translucent)
    ImageView ivTranslucent;

    /**
     * Kept as fields because getNumber and getMsgCount set their badge numbers from network
     * callbacks after the tabs are built.
     */
    public BaseTabItem msgItem, cartItem;
    /**
     * Page indices 0 to 5 handed to the pager adapter, which builds one page per entry.
     */
    private LinkedList<Integer> mDataList;
    private BaseFragmentPagerAdapter mainViewPagerAdapter;

    private CustomDialog customDialog;
    /**
     * mode first holds the page to open from the "mode" intent extra (default 0, the home tab);
     * the advert click handler later reuses it to hold the advert's media type.
     */
    int number, mode = 0;
    /**
     * True until the first onWindowFocusChanged call, so the opening advert is requested at most
     * once per activity instance.
     */
    private boolean flag = true;
    /**
     * Product id from the launching intent; when it is non-empty, onCreate opens the product
     * detail screen straight away.
     */
    private String killGoodsId;
    /**
     * Last unread-message total returned by the server, mirrored on the message tab badge.
     */
    private int msgCount;
    /**
     * The advert popup; the countdown's onFinish and the expired-campaign branch both dismiss it
     * through this field.
     */
    private PopupWindow popupWindow;
    /**
     * Countdown for the advert's start or end time; cancelled both in the popup's dismiss listener
     * and in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Milliseconds the current countdown runs for, measured from the moment setCutDownTimer is
     * called.
     */
    private long showTime;
    /**
     * State of the "don't show again" toggle in the advert popup; each tap flips it and adds or
     * removes the advert id in adLists.
     */
    private boolean noSee = false;
    /**
     * Ad ids the user asked not to see; joined with commas and saved through
     * AppController.setNoAdvert whenever the advert popup is dismissed.
     */
    private List<String> adLists = new ArrayList<>();
    /**
     * Time of the last back press that showed the exit hint; starting at 0 makes the first press
     * always show the hint.
     */
    private long exitTime = 0;
    /**
     * Update prompt dialog created by tipPop.
     */
    private PopupDialog popupDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs before setContentView so the base activity is set up before the
        // layout is inflated.
        super.onCreate(savedInstanceState);
        setContentView(com.jalsavel.zssc.R.layout.activity_main);
        // Only starts the request here; the notice dialog appears later, when the response reaches
        // the main thread.
        getVersionPush();
        /**
         * 页面跳转切换标识
         */
        mode = getIntent().getIntExtra("mode", 0);
        // A non-empty value here triggers the product detail launch near the end of onCreate.
        killGoodsId = this.getIntent().getStringExtra("killGoodsId");
        if (Build.VERSION.SDK_INT >= 24) {
            if (Build.VERSION.SDK_INT >= 24) {
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());
            }
        }
        // Must run before viewPager, activityMaterialDesign or ivTranslucent are used, since
        // ButterKnife assigns these fields here.
        ButterKnife.bind(this);

        // Registers the update checker with a forced prompt, no retry after a failed download, and
        // deletion of previously downloaded APKs before each check.
        new PgyUpdateManager.Builder()
                .setForced(true)                //设置是否强制提示更新
                .setUserCanRetry(false)         //失败后是否提示重新下载
                .setDeleteHistroyApk(true)     // 检查更新前是否删除本地历史 Apk
                .register();
        // Paired with PgyCrashManager.unregister in onDestroy.
        PgyCrashManager.register();

        // Local variable shadows the bound field; both look up the same R.id.tab view.
        PageNavigationView tab = findViewById(R.id.tab);
        // The order of addItem calls below sets the tab indices: 0 home, 1 category, 2 cart, 3
        // messages, 4 mine; the selection listener relies on these numbers.
        cartItem = newItem(R.mipmap.tab_cart, R.drawable.tab_cart_select, "购物车");
        msgItem = newItem(R.mipmap.tab_msg, R.drawable.tab_msg_select, "消息");
        BaseTabItem seeItem = newItem(R.mipmap.tab_my, R.drawable.tab_my_select, "我的");

        NavigationController navigationController = tab.custom()
                .addItem(newItem(R.mipmap.tab_home, R.drawable.tab_home_select, "首页"))
                .addItem(newItem(R.mipmap.tab_category, R.drawable.tab_category_select, "分类"))
                .addItem(cartItem)
                .addItem(msgItem)
                .addItem(seeItem)
                .build();

        // Fills indices 0 to 5, giving the adapter six entries.
        mDataList = new LinkedList<>();
        for (int i = 0; i < 6; i++) {
            mDataList.add(i);
        }
        mainViewPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), mDataList);
        viewPager.setAdapter(mainViewPagerAdapter);
        // A limit of 5 with six pages keeps every page alive, so switching tabs does not recreate
        // its fragment.
        viewPager.setOffscreenPageLimit(5);

        // Links tab selection and pager position so changing one moves the other.
        navigationController.setupWithViewPager(viewPager);
        // Starts the background remote check; it does not block onCreate.
        showKefu();
        // Must come after setAdapter; ViewPager clamps an index outside the page range to the
        // nearest valid page.
        viewPager.setCurrentItem(mode);
        getPermission();
        //注册事件总线
        EventBus.getDefault().register(this);
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {

            @Override
            public void onSelected(int index, int old) {
                // Logged-in users get a fresh unread count on every tab change, and selecting the
                // message tab (index 3) also asks the adapter to refresh page 3.
                if (!AppController.getmUserId().equals("-1")) {
                    getMsgCount();
                    if (index == 3) {
                        mainViewPagerAdapter.update(3);
                    }
                } else {
                    // Guests selecting cart (2), messages (3) or mine (4) are sent to
                    // LoginActivity with type 1; the listener only launches login and does not
                    // change the selected tab itself.
                    if (index == 2) {
                        startActivity(new Intent(MainActivity.this, LoginActivity.class).putExtra("type", 1));
                    } else if (index == 3) {
                        startActivity(new Intent(MainActivity.this, LoginActivity.class).putExtra("type", 1));
                    } else if (index == 4) {
                        startActivity(new Intent(MainActivity.this, LoginActivity.class).putExtra("type", 1));
                    }
                }
            }

            @Override
            public void onRepeat(int index) {
            }
        });

        // Opens the product detail screen over this activity when launched with a product id.
        if (!TextUtils.isEmpty(killGoodsId)) {
            Intent intent = new Intent(this, ProductDetails2Activity.class);
            intent.putExtra("killGoodsId", killGoodsId);
            startActivity(intent);
        }
        // For a logged-in user, compares the installed version name with the stored one. Example:
        // installed "2.1.0", stored "2.0.9" stores "2.1.0" and reports "Android 2.1.0"; on the
        // next launch both match and no request is sent.
        if (!AppController.getmUserId().equals("-1")) {
            String verName = APKVersionCodeUtils.getVerName(this);
            Log.d("1111", verName);
            String version_name = AppController.getVersion_name();
            Log.d("2222", version_name);
            if (!verName.equals(version_name)) {
                AppController.setVersion_name(verName);
                Log.d("333", version_name);
                saveVersionName("Android " + verName);
            }

        }

        // Runs for guests too, since no user id is sent.
        getNewVersion();
    }

    /**
     * Fetches the server's latest version record; when its test flag is not "0" and its version
     * name differs from the installed one, sends the user to a store page that depends on the
     * device manufacturer.
     */
    private void getNewVersion() {
        addSubscription(ApiFactory.getXynSingleton().Banben()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<Version_new>() {
                    @Override
                    public void onSuccess(final Version_new response) {
                        super.onSuccess(response);
                        String version_name = response.getVersion_name();
                        String title_name = response.getTitle_name();
                        String content = response.getContent();
                        String test = response.getTest();
                        // A test value of "0" turns the prompt off; only a differing version name
                        // triggers it, so a server name older than the installed one still
                        // prompts.
                        if (!test.equals("0")) {
                            if (!version_name.equals(APKVersionCodeUtils.getVerName(MainActivity.this))) {
                                try {
                                    // Build.MANUFACTURER is matched exactly, case included; four
                                    // values map to a store package handed to tipPop, and any
                                    // other manufacturer opens a fixed web page through
                                    // ACTION_VIEW right away, with no dialog.
                                    switch (Build.MANUFACTURER) {
                                        case "HUAWEI":
                                            tipPop("com.jalsavel.zssc", "com.huawei.appmarket", title_name, content);
                                            break;
                                        case "vivo":
                                            tipPop("com.jalsavel.zssc", "com.bbk.appstore", title_name, content);
                                            break;
                                        case "OPPO":
                                            tipPop("com.jalsavel.zssc", "com.oppo.market", title_name, content);
                                            break;
                                        case "Xiaomi":
                                            tipPop("com.jalsavel.zssc", "com.xiaomi.market", title_name, content);
                                            break;
                                        default:
                                            Intent intent = new Intent();
                                            intent.setAction("android.intent.action.VIEW");
                                            Uri content_url = Uri.parse("http://app.example/ceshi3");
                                            intent.setData(content_url);
                                            startActivity(intent);
                                            break;
                                    }
                                } catch (Exception e) {
                                    Toast.makeText(MainActivity.this, "抱歉,未能找到应用市场!", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }
                }));
    }

    private void tipPop(final String appPkg, final String marketPkg, String title, String content) {
        try {
            popupDialog = PopupDialog.create(MainActivity.this, title, content, "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //跳转到指定应用市场的详情页
                            try {
                                // An empty app package leaves the click doing nothing.
                                if (TextUtils.isEmpty(appPkg)) {
                                    return;
                                }
                                Uri uri = Uri.parse("market://details?id=" + appPkg);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                // Without a store package the intent is not restricted and any app
                                // that handles market URIs may open it.
                                if (!TextUtils.isEmpty(marketPkg)) {
                                    intent.setPackage(marketPkg);
                                }
                                // Starts the store in its own task rather than on top of this
                                // activity's stack.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                            } catch (Exception e) {
                                e.printStackTrace();
                                Toast.makeText(MainActivity.this, "抱歉,未能找到应用市场!", Toast.LENGTH_SHORT).show();
                            }
                        }
                    },
                    "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }, false, false, false);
            popupDialog.show();
        } catch (Exception e) {
            Toast.makeText(this, "抱歉,未能找到应用市场!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reports "Android <version>" to the server, passing the user id in both id positions. All
     * callbacks are empty, so the result is not checked; onCreate has already stored the new name,
     * so it does not call this again for the same version.
     */
    private void saveVersionName(String versionName) {
        addSubscription(ApiFactory.getXynSingleton().UpdateUsersVersion(AppController.getmUserId(), AppController.getmUserId(), versionName)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<MyResult<T>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(MyResult<T> myResult) {

                    }
                }));

    }

    /**
     * Sends the user id ("-1" for a guest) and installed version name; when the reply's is_con is
     * 1, shows a notice with the server's content and a single button whose click shows a toast of
     * content, is_con and id separated by "/". A failed request shows the server's message as a
     * toast.
     */
    private void getVersionPush() {
        addSubscription(ApiFactory.getXynSingleton().version_push(AppController.getmUserId(), APKVersionCodeUtils.getVerName(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<VersionPushBean>() {
                    @Override
                    public void onSuccess(final VersionPushBean response) {
                        super.onSuccess(response);
                        if (response.getIs_con() == 1) {
                            // Empty title and no left button; the notice content is concatenated
                            // with "" so a null content shows as "null" rather than failing.
                            PopupDialog pd = PopupDialog.create(MainActivity.this, "", response.getContent() + "", "", null, "好的", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    MyToast.showMsg(MainActivity.this, response.getContent() + "/" + response.getIs_con() + "/" + response.getId());
                                }
                            }, false, false, false);
                            pd.setConfirmback();
                            pd.show();
                        }

                    }

                    @Override
                    public void onFail(String code, String message) {
                        super.onFail(code, message);
                        MyToast.showMsg(MainActivity.this, message);
                    }
                }));
    }

    /**
     * Refreshes both badges every time the activity returns to the foreground, but only for a
     * logged-in user.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!AppController.getmUserId().equals("-1")) {
            getNumber();
            getMsgCount();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void onPause() {
        super.onPause();
    }


    //获取购物车商品数量
    public void getNumber() {
        String mUserId = AppController.getmUserId();
        if (mUserId.equals("-1")) {
            return;
        }

        addSubscription(ApiFactory.getXynSingleton().GoodsCounts(mUserId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<GoodsCounts>() {
                    @Override
                    public void onSuccess(GoodsCounts response) {
                        super.onSuccess(response);
                        cartItem.setMessageNumber(response.getGoodsnum());
                    }

                    @Override
                    public void onFail(String code, String message) {
                        super.onFail(code, message);
                    }

                    @Override
                    public void onNext(MyResult<GoodsCounts> data) {
                        super.onNext(data);
                    }
                }));
    }

    //获取消息通知
    public void getMsgCount() {
        String mUserId = AppController.getmUserId();
        if (mUserId.equals("-1")) {
            return;
        }
        addSubscription(ApiFactory.getXynSingleton().GetMessageCount(mUserId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<UnreadBean>() {
                    @Override
                    public void onSuccess(UnreadBean response) {
                        super.onSuccess(response);
                        if (response != null) {
                            msgCount = response.getSum();
                            msgItem.setMessageNumber(msgCount);
                        }

                    }

                    @Override
                    public void onFail(String code, String message) {
                        super.onFail(code, message);
                        MyToast.showMsg(MainActivity.this, message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    /**
     * 注册用户 获取红包
     */
    @Subscribe
    public void onEvent(RegisterEvent event) {
        showRedDialog();
    }

    /**
     * 跳转到fragment
     */
    @Subscribe
    public void onEvent(ChangePageEvent changePageEvent) {
        int mode = changePageEvent.getMode();
        viewPager.setCurrentItem(mode);
    }


    /**
     * 注册登录成功 红包dialog显示
     */
    private void showRedDialog() {
        View inflate = getLayoutInflater().inflate(R.layout.dialog_register_red, null);
        inflate.findViewById(R.id.iv_join).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click can only come after show, by which time customDialog holds the dialog
                // created below; the null check guards the field anyway.
                if (customDialog != null) {
                    customDialog.dismiss();
                }
                LuckyShakeActivity.open(MainActivity.this);
            }
        });
        customDialog = new CustomDialog(this, 0, 0, inflate, R.style.DialogTheme);
        customDialog.setCancelable(true);
        customDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
                builder.setMessage("机会仅此一次\n确定要放弃么？")
                        .setPositiveButton("立即参加", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                customDialog.dismiss();
                                LuckyShakeActivity.open(MainActivity.this);
                            }
                        }).setNegativeButton("放弃", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        customDialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
        customDialog.setCanceledOnTouchOutside(false);
        customDialog.show();
    }


    /**
     * requestPermissions is an API 23 activity method, hence the TargetApi annotation. Before API
     * 23, ContextCompat reports a permission declared in the manifest as granted, so the request
     * branch is skipped there.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private void getPermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{
                            Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    MY_PERMISSIONS_WRITE_STORGE);
        }
    }

    /**
     * Only the first result is checked because one permission is requested; an empty result array,
     * as when the request is interrupted, shows nothing.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == MY_PERMISSIONS_WRITE_STORGE) {
            if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, "未开启sd卡权限，会影响部分功能的使用", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Cancelling the timer stops ticks from writing to popup views after the activity is gone;
     * EventBus and the crash manager are released before super.onDestroy.
     */
    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        EventBus.getDefault().unregister(this);
        PgyCrashManager.unregister();
        super.onDestroy();
    }

    /**
     * Builds a SpecialTab with normal and checked icons and opaque ARGB text colours for the
     * unchecked and checked states.
     */
    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        SpecialTab mainTab = new SpecialTab(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        mainTab.setTextDefaultColor(0xffE0D5DA);
        mainTab.setTextCheckedColor(0xffE85681);
        return mainTab;
    }

    /**
     * Worked case: exitTime 0, press at 10000 ms gives 10000 > 2000, so the hint shows and
     * exitTime becomes 10000; a press at 11500 gives 1500, so the activity finishes, AppController
     * finishes all activities and the process exits; a press at 12500 instead would show the hint
     * again.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出程序",
                        Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                finish();
                AppController.finishAll();
                System.exit(0);
            }
            // Returning true consumes every back press, so the default back handling never
            // finishes the activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds a full-screen popup from the advert response: optional clickable image, background
     * image, optional "don't show again" toggle and optional countdown, then shows it from the
     * bottom of the root layout.
     */
    private void showAdvertPop(final NoAdvertBean response) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_opening_advertising, null);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        // A non-null background together with outside touchable lets touches outside and the back
        // key dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        final ImageView closeBtn = contentView.findViewById(R.id.iv_close_advert);
        TextView tvHours = contentView.findViewById(R.id.tv_hours);
        TextView tvMiute = contentView.findViewById(R.id.tv_minute);
        TextView tvSeconds = contentView.findViewById(R.id.tv_seconds);
        TextView titleName = contentView.findViewById(R.id.from_top);
        ImageView ivAdvert = contentView.findViewById(R.id.iv_advert);
        final ImageView ivNoAdvert = contentView.findViewById(R.id.iv_no_advert);
        LinearLayout noSeeAdvert = contentView.findViewById(R.id.no_see_advert);
        LinearLayout openingTime = contentView.findViewById(R.id.ll_opening_time);
        ImageView ivBg = contentView.findViewById(R.id.iv_bg);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Every dismissal path runs this: the timer stops, the hidden-id list is saved as one
        // comma-joined string, and the translucent overlay shown before the popup is hidden again.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                AppController.setNoAdvert(CommonFunction.listToString(adLists, ','));
                ivTranslucent.setVisibility(View.GONE);
            }
        });
        // With no button image the advert view stays invisible, so its click handler cannot fire.
        String button_img = response.getButton_img();
        if (!TextUtils.isEmpty(button_img)) {
            ivAdvert.setVisibility(View.VISIBLE);
            Glide.with(this).load(button_img).into(ivAdvert);
        } else {
            ivAdvert.setVisibility(View.INVISIBLE);

        }
        // ad_code is loaded as the popup's background image URL.
        String ad_code = response.getAd_code();
        if (!TextUtils.isEmpty(ad_code)) {
            Glide.with(this).load(ad_code).into(ivBg);
        }

        if (response.getIgnore_enabled() == 1) {
            noSeeAdvert.setVisibility(View.VISIBLE);
        } else {
            noSeeAdvert.setVisibility(View.INVISIBLE);
        }
        //是否显示时间
        if (response.getTime_enabled() == 1) {
            // The server sends times in seconds; multiplying by 1000 gives milliseconds for
            // comparison with System.currentTimeMillis, so "1000" becomes 1000000 ms. A
            // non-numeric value throws NumberFormatException.
            long kill_start_time = Long.parseLong(response.getKill_start_time()) * 1000;
            long kill_end_time = Long.parseLong(response.getKill_end_time()) * 1000;
            openingTime.setVisibility(View.VISIBLE);
            setCutDownTimer(kill_start_time, kill_end_time, tvHours, tvMiute, tvSeconds, titleName);
        } else {
            openingTime.setVisibility(View.GONE);
        }
        // Each tap flips noSee. When checked, the advert id is added to adLists; when unchecked,
        // one occurrence is removed. adLists is saved only on dismiss.
        ivNoAdvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (noSee) {
                    if (adLists.contains(response.getAd_id())) {
                        adLists.remove(response.getAd_id());
                    }
                    ivNoAdvert.setImageResource(R.mipmap.no_advert_uncheck);
                    noSee = false;
                } else {
                    adLists.add(response.getAd_id());
                    ivNoAdvert.setImageResource(R.mipmap.no_advert_check);
                    noSee = true;
                }
            }
        });
        //关闭弹窗跳转
        ivAdvert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mode = response.getMedia_type();
                if (mode != 0) {
                    if (mode == 1) {
                        //商品详情
                        Intent intent = new Intent(MainActivity.this, ProductDetails2Activity.class);
                        intent.putExtra("goods_id", response.getAd_link());
                        MainActivity.this.startActivity(intent);
                        popupWindow.dismiss();
                    } else if (mode == 2) {
                        //产品分类
                        Intent intent = new Intent(MainActivity.this, ProductListActivity.class);
                        intent.putExtra("CategoryId", response.getAd_link());
                        intent.putExtra("media_type", 2);
                        MainActivity.this.startActivity(intent);
                        popupWindow.dismiss();
                    } else if (mode == 3) {
                        //商品列表
                        Intent intent = new Intent(MainActivity.this, ProductListActivity.class);
                        intent.putExtra("CategoryId", response.getAd_link());
                        intent.putExtra("media_type", 3);
                        MainActivity.this.startActivity(intent);
                        popupWindow.dismiss();
                    } else if (mode == 4) {
                        //按规则的商品列表
                        Intent intent = new Intent(MainActivity.this, ProductListActivity.class);
                        intent.putExtra("rule_id", response.getAd_link());
                        intent.putExtra("type", "4");
                        intent.putExtra("media_type", 4);
                        MainActivity.this.startActivity(intent);
                        popupWindow.dismiss();
                    } else if (mode == 5) {
                        //秒杀活动
                        String ad_link = response.getAd_link();
                        // The link must be an integer: a negative value opens the flash-sale zone
                        // list, any other value opens that specific sale with the link string; a
                        // non-numeric link throws NumberFormatException.
                        int i = Integer.parseInt(ad_link);
                        if (i < 0) {
                            SecondsKillZoneActivity.open(MainActivity.this);
                        } else {
                            KillActivity.open(MainActivity.this, ad_link);
                        }
                        popupWindow.dismiss();
                    } else if (mode == 6) {
                        //签到界面
                        Intent intent = new Intent(MainActivity.this, SigninActivity.class);
                        MainActivity.this.startActivity(intent);
                        popupWindow.dismiss();
                    }
                }
            }
        });
        //从底部弹出广告窗口
        popupWindow.showAtLocation(activityMaterialDesign, Gravity.BOTTOM, 0, 0);


    }

    /**
     * Starts a background thread that reads baseUrl + "api/back/list_type", joins its lines with
     * no separator, and when the whole body equals "1" finishes this activity and all tracked
     * activities and ends the process. Example: a body "1\n" joins to "1" and exits; " 1" does
     * not. Network access stays off the main thread because Android throws there.
     */
    private void showKefu() {
        ConsultSource source = new ConsultSource("", "店铺", "custom information string");
        new Thread(new Runnable() {//启动线程
            @Override
            public void run() {//这个是线程中的一个方法需复写
                try {
                    URL url = new URL(ApiFactory.baseUrl() + "api/back/list_type");//基本的URL连接对象
                    URLConnection uc = url.openConnection();//URL对象创建URLConnection对象
                    uc.connect();//与所要抓取的网页建立连接
                    InputStreamReader instream = new InputStreamReader(uc.getInputStream());
                    BufferedReader buffer = new BufferedReader(instream);
                    StringBuilder stringBuilder = new StringBuilder();
                    String line, result;
                    while ((line = buffer.readLine()) != null) {
                        stringBuilder.append(line);
                    }
                    result = stringBuilder.toString();
                    // Any other body, or any IO failure caught below, leaves the app running;
                    // errors are only printed.
                    if (("" + result).equals("1")) {
                        MainActivity.this.finish();
                        AppController.finishAll();
                        System.exit(0);
                    }

                } catch (MalformedURLException e) {//URL格式错误时输出异常
                    e.printStackTrace();
                } catch (IOException e) {//如果发生IO异常则捕获异常并输出
                    e.printStackTrace();
                }
            }
        }).start();//启动线程

    }

    /**
     * Acts only on the first focus change: flag is cleared for guests and logged-in users alike,
     * so logging in later does not fetch the advert in this instance. Waiting for focus means the
     * popup's anchor view belongs to an attached window by the time the response arrives.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (flag) {
            if (AppController.getmUserId().equals("-1")) {
                flag = false;
            } else {
                getOpenScreenAdvert();
                flag = false;
            }

        }
    }

    /**
     * 获取开屏广告
     */
    private void getOpenScreenAdvert() {
        // The user id is checked again in onSuccess because the user may have logged out while the
        // request was in flight.
        addSubscription(ApiFactory.getXynSingleton().GetAdIndex(null)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<NoAdvertBean>() {
                    @RequiresApi(api = Build.VERSION_CODES.CUPCAKE)
                    @Override
                    public void onSuccess(NoAdvertBean response) {
                        super.onSuccess(response);
                        String mUserId = AppController.getmUserId();
                        if (!mUserId.equals("-1")) {
                            if (response != null) {
                                //先判断广告是否启动
                                String ad_id = response.getAd_id();
                                // The advert is considered only when enabled is 1 and has a
                                // non-empty id; start and end are seconds converted to
                                // milliseconds and both bounds are inclusive. Example: start 100,
                                // end 200 shows it only while the clock reads 100000 to 200000 ms.
                                if (response.getEnabled() == 1) {
                                    long end_time = response.getEnd_time();
                                    long start_time = response.getStart_time();

                                    long endTime = end_time * 1000;
                                    long startTime = start_time * 1000;
                                    long currentTimeMillis = System.currentTimeMillis();
                                    String noAdvert = AppController.getNoAdvert();
                                    if (!TextUtils.isEmpty(ad_id)) {
                                        if (TextUtils.isEmpty(adLists.toString())) {
                                            //是否在生效时间内生效
                                            if (currentTimeMillis <= endTime && currentTimeMillis >= startTime) {
                                                ivTranslucent.setVisibility(View.VISIBLE);
                                                showAdvertPop(response);
                                            }

                                        } else {
                                            // A saved string containing a comma has every part
                                            // added to adLists; a single saved id is added only
                                            // when it equals the current ad id. Example: saved
                                            // "7,9" with current ad "9" hides the advert; saved
                                            // "7" with current ad "9" adds nothing, so the advert
                                            // can show.
                                            if (noAdvert.contains(",")) {
                                                String[] split = noAdvert.split(",");
                                                for (int i = 0; i < split.length; i++) {
                                                    adLists.add(split[i]);
                                                }
                                            } else {
                                                if (noAdvert.equals(ad_id)) {
                                                    adLists.add(ad_id);
                                                }
                                            }
                                            if (!adLists.contains(ad_id)) {
                                                //是否在生效时间内生效
                                                if (currentTimeMillis <= endTime && currentTimeMillis >= startTime) {
                                                    ivTranslucent.setVisibility(View.VISIBLE);
                                                    showAdvertPop(response);
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onFail(String code, String message) {
                        super.onFail(code, message);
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
    private void setCutDownTimer(long kill_start_time, long kill_end_time, final TextView tvHour, final TextView tiMinute, final TextView tvSeconds, final TextView fromTop) {

        long systemTime = System.currentTimeMillis();
        if (systemTime < kill_start_time) {
            //距活动还有多久开始
            showTime = kill_start_time - systemTime;
            fromTop.setText("距开始:");
            countDownTimer = new CountDownTimer(showTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String[] split;
                    // Milliseconds are truncated to whole seconds, so 3725400 ms becomes 3725 s.
                    // The display depends on CommonFunction.getTime's output: three
                    // colon-separated parts fill hours, minutes and seconds, two fill minutes and
                    // seconds, and no colon puts the whole string in the seconds field.
                    String remain = CommonFunction.getTime(millisUntilFinished / 1000);
                    if (remain != null && remain.contains(":")) {
                        split = remain.split(":");
                        if (split != null && split.length > 0) {
                            switch (split.length) {
                                case 3:
                                    // Hour values of 100 or more are shown as "99".
                                    if (Integer.parseInt(split[0]) >= 100) {
                                        tvHour.setText("99");
                                    } else {
                                        tvHour.setText(split[0]);
                                    }
                                    tiMinute.setText(split[1]);
                                    tvSeconds.setText(split[2]);
                                    break;
                                case 2:
                                    tiMinute.setText(split[0]);
                                    tvSeconds.setText(split[1]);
                                    break;
                            }
                        }
                    } else {
                        tvSeconds.setText(remain);
                    }

                }

                @Override
                public void onFinish() {
                    // Dismissing here also runs the popup's dismiss listener, which saves the
                    // hidden-id list and hides the overlay.
                    popupWindow.dismiss();
                }
            }.start();
        } else if (systemTime > kill_end_time) {//活动已结束
            // Posted to the root view's queue because showAdvertPop has not yet shown the popup
            // when this runs; the posted dismiss executes after showAtLocation.
            activityMaterialDesign.post(new Runnable() {
                @Override
                public void run() {
                    popupWindow.dismiss();
                }
            });
        } else {
            //进行中...
            showTime = kill_end_time - systemTime;
            fromTop.setText("距结束:");

            countDownTimer = new CountDownTimer(showTime, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    String[] split;
                    String remain = CommonFunction.getTime(millisUntilFinished / 1000);
                    if (remain != null && remain.contains(":")) {
                        split = remain.split(":");
                        if (split != null && split.length > 0) {
                            switch (split.length) {
                                case 3:
                                    // Same cap as in the start countdown: hour values of 100 or
                                    // more display as "99".
                                    if (Integer.parseInt(split[0]) >= 100) {
                                        tvHour.setText("99");
                                    } else {
                                        tvHour.setText(split[0]);
                                    }
                                    tiMinute.setText(split[1]);
                                    tvSeconds.setText(split[2]);
                                    break;
                                case 2:
                                    tiMinute.setText(split[0]);
                                    tvSeconds.setText(split[1]);
                                    break;
                            }
                        }
                    } else {
                        tvSeconds.setText(remain);
                        tvSeconds.setText(remain);
                    }

                }

                @Override
                public void onFinish() {
                    // Reaching the end time closes the advert through the same dismiss listener as
                    // a manual close.
                    popupWindow.dismiss();
                }
            }.start();

        }
    }
}
