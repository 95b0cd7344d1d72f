/*
 * Lists the user's saved addresses in the BaseListActivity recycler, with a header row that opens
 * EditAddressActivity and a long-press dialog that deletes one address. getData fetches the whole
 * list on an IO thread and replaces mList on the main thread. delAddress calls the delete endpoint
 * and, on success, posts AddressRefreshEvent; this activity receives that event through EventBus
 * and answers by calling getData again. The subscription is live only between onCreate and
 * onDestroy.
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

public class AddressListActivity extends BaseListActivity<Address> {
    /**
     * Set from the "mode" extra passed to open; MODE_NORMAL is used when the extra is absent.
     */
    int mode = MODE_NORMAL;
    public static final int MODE_NORMAL = 0;
    public static final int MODE_SELECT = 1;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mode = getIntent().getIntExtra("mode",MODE_NORMAL);
        tvTopTitle.setText("地址管理");
        ivTopBack.setVisibility(View.VISIBLE);
        //注册订阅者
        EventBus.getDefault().register(this);
    }
    /**
     * Unregistering pairs with the register call in onCreate; without it EventBus would keep a
     * reference to the destroyed activity and still deliver events to it.
     */
    @Override
    protected void onDestroy() {
        //解注册
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    /**
     * With the default thread mode the handler runs on the posting thread; the post in delAddress
     * comes from a main-thread callback, so getData starts from there.
     */
    @Subscribe()
    public void onEvent(AddressRefreshEvent event){
        getData();
    }

    @Override
    public void initAdapter() {
        baseAdapter = new AddressListAdapter(this, mList);
        ((AddressListAdapter) baseAdapter).setOnitemLongClickListener(new AddressListAdapter.OnitemLongClickListener() {
            @Override
            public void onitemLongClick(final String address_id) {
                //创建弹出
                final AlertDialog dialog = new AlertDialog.Builder(AddressListActivity.this).create();
                final View view = LayoutInflater.from(AddressListActivity.this).inflate(R.layout.address_pop, null);
                dialog.setView(view);
                final TextView delete = (TextView) view.findViewById(R.id.delete);
                final TextView cancel = (TextView) view.findViewById(R.id.cancel);
                dialog.show();
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(CommonFunction.isFastClick())
                            return;
                        delAddress(address_id);
                        // The dialog closes as soon as the request is sent, not when it finishes;
                        // the list changes only if the delete succeeds.
                        dialog.dismiss();
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void onAdapterClick(int position) {
    }

    @Override
    protected void initRcv() {
        super.initRcv();
        View view = LayoutInflater.from(this).inflate(R.layout.item_add_address,null);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EditAddressActivity.open(AddressListActivity.this,null);
            }
        });
        // Runs after super.initRcv so the base setup happens first; the add-address view goes into
        // llRcvContainer, not the adapter, so it is not part of mList.
        llRcvContainer.addView(view);
    }

    @Override
    public void getData() {
        // subscribeOn moves the request to an IO thread and observeOn delivers every callback on
        // the main thread, where rcv and the adapter may be touched.
        this.addSubscription(ApiFactory.getXynSingleton().AddressList(PreferencesUtils.getPreferences(this, "UserId"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<ArrayList<Address>>() {
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // mCurPage decides which loading indicator to stop: page 1 ends a
                        // pull-to-refresh, and any other value ends a load-more.
                        if(mCurPage == 1) {
                            rcv.refreshComplete();
                        }else{
                            rcv.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onSuccess(ArrayList<Address> addresses) {
                        super.onSuccess(addresses);
                        // The response replaces the list rather than being appended, so each call
                        // shows the full set whatever mCurPage is.
                        mList.clear();
                        mList.addAll(addresses);
                        baseAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        super.onFail(errorCode, errorMsg);
                        MyToast.showMsg(AddressListActivity.this, errorMsg);
                    }
                }));
    }


    public static void open(Activity activity,int mode){
        Intent intent = new Intent(activity, AddressListActivity.class);
        intent.putExtra("mode",mode);
        activity.startActivity(intent);
    }
    public void delAddress(String AddressId) {
        this.addSubscription(ApiFactory.getXynSingleton().DelAddress(AppController.getmUserId(), AddressId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<JsonObject>() {
                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(JsonObject o) {
                        super.onSuccess(o);
                        // The posted event makes onEvent reload the list, so the deleted row
                        // disappears only after a fresh fetch.
                        EventBus.getDefault().post(new AddressRefreshEvent());
                        // The cached USER_ADDRESS preference is overwritten on every successful
                        // delete, whichever address was removed.
                        PreferencesUtils.setPreferences(AddressListActivity.this, "USER_ADDRESS","");
                    }

                    @Override
                    public void onFail(String errorCode, String errorMsg) {
                        super.onFail(errorCode, errorMsg);
                        MyToast.showMsg(AddressListActivity.this, errorMsg);
                    }
                }));
    }
}
