/*
 * Lists the user's delivery addresses, building on BaseListActivity, which supplies mList, the
 * adapter field, the recycler view and paging state. The mode extra decides what a tap does. In
 * normal mode a tap opens the address for editing; in select mode it posts the chosen address on
 * EventBus and closes the screen. A header row opens the address editor with no address, and a
 * long press asks for confirmation before deleting. A successful delete posts an
 * AddressRefreshEvent, which this activity receives while registered, between onCreate and
 * onDestroy, and answers by reloading the list.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.adapter.AddressListAdapter;
import com.jalsavel.zssc.event.AddressEvent;
import com.jalsavel.zssc.event.AddressRefreshEvent;
import com.jalsavel.zssc.model.base.Address;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;
import com.jalsavel.zssc.util.PreferencesUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

//配送到的地址列表
public class OrderAddressListActivity extends BaseListActivity<Address> {
    /**
     * These values are passed through open as the "mode" extra.
     */
    public final static int MODE_NORMAL = 0;    // 普通
    public final static int MODE_SELECT = 1;    // 点击直接返回选择的地址

    int mode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra falls back to MODE_NORMAL; any value other than MODE_NORMAL behaves as
        // select mode in onAdapterClick.
        mode = getIntent().getIntExtra("mode", MODE_NORMAL);
        tvTopTitle.setText("地址管理");
        ivTopBack.setVisibility(View.VISIBLE);
        // Registration is needed for onEvent to receive refresh events; onDestroy unregisters
        // before the base teardown so the bus stops holding this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //地址 刷新
    @Subscribe
    public void onEvent(AddressRefreshEvent addressRefreshEvent) {
        // Any AddressRefreshEvent, including the one posted after a delete here, triggers a full
        // reload.
        getData();
    }

    @Override
    public void initAdapter() {
        // The adapter is given mList itself, so refilling mList and calling notifyDataSetChanged
        // is enough to update the display.
        this.baseAdapter = new AddressListAdapter(this, mList);
        ((AddressListAdapter) this.baseAdapter).setOnitemLongClickListener(new AddressListAdapter.OnitemLongClickListener() {
            @Override
            public void onitemLongClick(final String address_id) {   //长按删除 弹框
                // A new dialog with the address_pop layout is built for each long press, and its
                // two buttons are wired after it is shown.
                final AlertDialog dialog = new AlertDialog.Builder(OrderAddressListActivity.this).create();
                View view1 = LayoutInflater.from(OrderAddressListActivity.this).inflate(R.layout.address_pop, null);
                dialog.setView(view1);
                TextView delete = (TextView) view1.findViewById(R.id.delete);
                TextView cancel = (TextView) view1.findViewById(R.id.cancel);
                dialog.show();
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonFunction.isFastClick()) {
                            return;
                        }
                        // The delete request is only started here; the list changes later, when
                        // the success callback posts the refresh event.
                        delAddress(address_id);
                        dialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (CommonFunction.isFastClick()) {
                            return;
                        }
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    protected void initRcv() {
        super.initRcv();

        // The add-address header is placed in llRcvContainer after the base setup has run, rather
        // than inside the adapter's rows.
        View headerView = LayoutInflater.from(this).inflate(R.layout.item_add_address, null);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonFunction.isFastClick()) {
                    return;
                }
                // Opens the editor without an address.
                EditAddressActivity.open(OrderAddressListActivity.this, null);
            }
        });
        llRcvContainer.addView(headerView);
    }

    @Override
    public void onAdapterClick(int position) {
        if (mode == MODE_NORMAL) {
            // The tapped position is used directly as an index into mList.
            EditAddressActivity.open(this, mList.get(position));
        } else {
            // In select mode the tapped address travels in an AddressEvent, and finish returns to
            // the previous screen.
            EventBus.getDefault().post(new AddressEvent(mList.get(position)));
            finish();
        }
    }

    @Override
    public void getData() {
        // The user id is read from the "UserId" preference here, while delAddress takes it from
        // AppController.
        addSubscription(ApiFactory.getXynSingleton().AddressList(PreferencesUtils.getPreferences(this,"UserId"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ArrayList<Address>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Page 1 means a pull-to-refresh, so the refresh indicator is stopped; any
                        // other page stops the load-more indicator instead.
                        if (mCurPage == 1) {
                            rcv.refreshComplete();
                        } else {
                            rcv.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onSuccess(ArrayList<Address> addresses) {
                        super.onSuccess(addresses);
                        // The reply replaces the list rather than being appended. For example,
                        // with 3 addresses shown and 1 deleted, a reply of 2 leaves exactly 2
                        // rows.
                        mList.clear();
                        for (Address address : addresses) {
                            mList.add(address);
                        }

                        baseAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code, msg);
                        MyToast.showMsg(OrderAddressListActivity.this, msg);
                    }
                }));
    }

    /**
     * The mode argument should be MODE_NORMAL or MODE_SELECT.
     */
    public static void open(Activity activity, int mode) {
        Intent intent = new Intent(activity, OrderAddressListActivity.class);
        intent.putExtra("mode", mode);
        activity.startActivity(intent);
    }

    //删除
    public  void delAddress(String addressId) {
        // The user id here comes from AppController, and the address id comes from the
        // long-pressed row.
        addSubscription(ApiFactory.getXynSingleton().DelAddress(AppController.getmUserId(),addressId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<JsonObject>() {
                    @Override
                    public void onError(Throwable t) {
                        // Errors are left to the base observer; no toast is shown here.
                        super.onError(t);

                    }

                    @Override
                    public void onSuccess(JsonObject obj) {
                        super.onSuccess(obj);
                        // Posting the event drives onEvent, which reloads the list from the
                        // server.
                        EventBus.getDefault().post(new AddressRefreshEvent());
                        // The saved "USER_ADDRESS" preference is set to an empty string after any
                        // successful delete, whichever address was removed.
                        PreferencesUtils.setPreferences(OrderAddressListActivity.this,"USER_ADDRESS","");
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        super.onFail(code,msg);
                        // A failed delete shows the server's message, and the list is left as it
                        // was.
                        MyToast.showMsg(OrderAddressListActivity.this, msg);
                    }
                }));
    }
}
