/*
 * Hosts a four-tab bottom navigation screen whose tabs swap fragments into the fl_main container.
 * onCreate builds the tabs, shows the home fragment, asks the server for a count to show as a
 * badge on the third tab, and wires tab selection to fragment replacement. Each fragment is
 * created on its first selection and kept in a field for reuse until onDestroy drops it. The
 * screen also subscribes to the default EventBus so that a FinishIntegralEvent closes it.
 */
package com.jalsavel.zssc.integral;

import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.activity.BaseActivity;
import com.jalsavel.zssc.activity.InMyOrderFragment;
import com.jalsavel.zssc.customview.SpecialTab;
import com.jalsavel.zssc.fragment.InCartListFragment;
import com.jalsavel.zssc.fragment.InCategoryFragment;
import com.jalsavel.zssc.fragment.InHomeFragment;
import com.jalsavel.zssc.integral.event.FinishIntegralEvent;
import com.jalsavel.zssc.model.GoodsCounts;
import com.jalsavel.zssc.model.MyResult;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;

import me.majiajie.pagerbottomtabstrip.NavigationController;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;
import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;
import me.majiajie.pagerbottomtabstrip.listener.OnTabItemSelectedListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 积分入口
 */
public class IntegralActivity extends BaseActivity {

    /**
     * Created lazily per tab and reused, so switching back to a tab reattaches the same instance
     * rather than a new one.
     */
    private InHomeFragment       mFragmentHome;
    private InCartListFragment   mCartList;
    private InCategoryFragment   mFragmentCategory;
    private InMyOrderFragment      mFragmentOrder;
    @BindView(R.id.fl_main) FrameLayout flMain;
    @BindView(R.id.tab) PageNavigationView tab;
    private NavigationController navigationController;
    /**
     * Kept in a field so getNumber can set its badge after the tab bar has been built.
     */
    public BaseTabItem           cartItem;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        ButterKnife.bind(this);
        // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to a
        // destroyed activity.
        EventBus.getDefault().register(this);
        // On API 24 and above, an empty VM policy replaces any active one, so no VM-level
        // StrictMode checks run.
        if (Build.VERSION.SDK_INT >= 24) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
        }
        PageNavigationView tab = (PageNavigationView)findViewById(R.id.tab);
        // The order of addItem calls sets the tab indices: 0 home, 1 category, 2 this cart item, 3
        // orders, matching the cases of the switch below.
        cartItem = newItem(R.mipmap.tab_cart, R.drawable.tab_cart_select, "购物车");
        navigationController = tab.custom()
                .addItem(newItem(R.mipmap.tab_home, R.drawable.tab_home_select, "首页"))
                .addItem(newItem(R.mipmap.tab_category, R.drawable.tab_category_select, "分类"))
                .addItem(cartItem)
                .addItem(newItem(R.mipmap.order_bg1, R.mipmap.order_bg2, "订单"))
                .build();
        // Puts the home fragment into fl_main before any tab is tapped.
        setDefaultFragment();
        getNumber();
        // Each branch creates the fragment only if its field is null, then replace removes
        // whatever fl_main holds and adds the chosen fragment; an index outside 0 to 3 falls back
        // to home.
        navigationController.addTabItemSelectedListener(new OnTabItemSelectedListener() {
            @Override public void onSelected(int index, int old) {
                FragmentManager fm = getSupportFragmentManager();
                FragmentTransaction transaction = fm.beginTransaction();
                switch (index) {
                    case 0:
                        if (mFragmentHome == null) {
                            mFragmentHome = InHomeFragment.newInstance();
                        }
                        transaction.replace(R.id.fl_main, mFragmentHome);
                        break;
                    case 1:      if (mFragmentCategory == null) {
                        mFragmentCategory = InCategoryFragment.newInstance();
                    }
                        transaction.replace(R.id.fl_main, mFragmentCategory);
                        break;
                    case 2:      if (mCartList == null) {
                        mCartList = InCartListFragment.newInstance();
                    }
                        transaction.replace(R.id.fl_main, mCartList);
                        break;
                    case 3:      if (mFragmentOrder == null) {
                        mFragmentOrder = InMyOrderFragment.newInstance();
                    }
                        transaction.replace(R.id.fl_main, mFragmentOrder);
                        break;
                    default:
                        if (mFragmentHome == null) {
                            mFragmentHome = InHomeFragment.newInstance();
                        }
                        transaction.replace(R.id.fl_main, mFragmentHome);
                        break;
                }
                // Allows the commit even after the activity has saved its state, at the cost of
                // this change being lost if the activity is later restored.
                transaction.commitAllowingStateLoss();
            }

            // Tapping the tab that is already selected does nothing.
            @Override public void onRepeat(int index) {

            }
        });
    }

    /**设置默认页面*/
    private void setDefaultFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Always a new instance, overwriting whatever the field held before.
        mFragmentHome = InHomeFragment.newInstance();
        // A plain commit is enough here because it runs from onCreate, before any state is saved.
        transaction.replace(R.id.fl_main, mFragmentHome).commit();
    }

    private BaseTabItem newItem(int drawable, int checkedDrawable, String text) {
        SpecialTab mainTab = new SpecialTab(this);
        mainTab.initialize(drawable, checkedDrawable, text);
        // Both colours are ARGB ints with full opacity in the top byte.
        mainTab.setTextDefaultColor(0xFFE0D5DA);
        mainTab.setTextCheckedColor(0xFFE85681);
        return mainTab;
    }

    public void getNumber() {
        // A user id of "-1" skips the request entirely, so the badge is left unset.
        if (AppController.getmUserId().equals("-1")) {
            return;
        }
        // The request runs on an IO thread and its result is delivered on the main thread, which
        // lets onSuccess touch the tab view directly.
        addSubscription(ApiFactory.getXynSingleton()
                .in_GoodsCounts(AppController.getmUserId())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<GoodsCounts>() {
                    @Override public void onSuccess(GoodsCounts goodsCount) {
                        super.onSuccess(goodsCount);
                        // The badge takes the goods count from the response.
                        cartItem.setMessageNumber(goodsCount.getGoodsnum());
                    }

                    @Override public void onFail(String code, String message) {
                        super.onFail(code, message);
                    }

                    @Override public void onNext(MyResult<GoodsCounts> goodsCount) {
                        super.onNext(goodsCount);

                    }
                }));
    }

    /**
     * Uses EventBus's default mode, so this runs on whichever thread posted the event.
     */
    @Subscribe
    public void onEvent(FinishIntegralEvent event){
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dropping the cached fragments lets them be collected along with the activity.
        if (mFragmentHome != null) {
            mFragmentHome = null;
        }
        if (mCartList != null) {
            mCartList = null;
        }
        if (mFragmentCategory != null) {
            mFragmentCategory = null;
        }
        if (mFragmentOrder != null) {
            mFragmentOrder = null;
        }
        // tab here is the field bound by ButterKnife; removing its child views releases the tab
        // items it holds.
        if(tab != null){
            tab.removeAllViews();
        }
    }
}
