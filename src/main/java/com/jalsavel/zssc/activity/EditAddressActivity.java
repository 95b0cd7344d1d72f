/*
 * Creates a new delivery address, or edits or deletes an existing one passed in as the ADDRESS
 * extra. Region parts come from a bottom picker and are kept in mProvince, mCity and mDistrict,
 * while the street from the picker is spliced onto the front of the free-text detail field. The
 * switch keeps isDefault at "1" or "0". Saving validates the form, then sends everything with
 * mAddressId, which is null for a new address, through one AddAddress call. A successful save or
 * delete posts AddressRefreshEvent on the default EventBus and closes the screen.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.google.gson.JsonObject;
import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.customview.CustomConfirmDialog;
import com.jalsavel.zssc.event.AddressRefreshEvent;
import com.jalsavel.zssc.model.base.Address;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;
import com.jalsavel.zssc.util.PreferencesUtils;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EditAddressActivity extends BaseActivity {

    @BindView(R.id.et_consignee)
    EditText etConsignee;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.iv_right_tv_left)
    ImageView ivRightTvLeft;
    @BindView(R.id.iv_right_tv_right)
    ImageView ivRightTvRight;
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.switch_default)
    SwitchCompat switchDefault;
    /**
     * Address being edited, or null when the screen was opened to create one.
     */
    Address mAddress;
    /**
     * String form of the address id in edit mode; it stays null for a new address and is passed
     * unchanged to both AddAddress and DelAddress.
     */
    String mAddressId = null;
    /**
     * Default flag as the server string, "1" or "0", kept in step with switchDefault.
     */
    String isDefault = "0";
    /**
     * Region parts sent on save; an empty mProvince blocks saving, while an empty city or district
     * is allowed.
     */
    String mProvince = "";
    String mCity = "";
    String mDistrict = "";
    /**
     * What the region picker last put in front of the detail text: its street, or in edit mode the
     * stored detail, which already starts with one. A new pick replaces it.
     */
    String mStreet = "";


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        ButterKnife.bind(this);
        mAddress = getIntent().getParcelableExtra("ADDRESS");
        if (mAddress != null) {
            tvTopTitle.setText("编辑收货人");
            // Concatenating with "" turns the id into a string, so 42 becomes "42".
            mAddressId = mAddress.getAddress_id() + "";
            etConsignee.setText(mAddress.getConsignee());
            etTel.setText(mAddress.getMobile());
            // Expects the form province###city###district, so "A###B###C" gives three parts. split
            // drops trailing empties, so "A###B###" gives only two, and any missing part is left
            // empty.
            String[] strings = mAddress.getAddress_name().split("###");
            mProvince = strings[0];
            mCity = strings.length > 1 ? strings[1] : "";
            mDistrict = strings.length > 2 ? strings[2] : "";
            // The label joins the three parts with no separator, so A, B and C show as "ABC".
            tvAddress.setText("" + mProvince + mCity + mDistrict);
            etAddress.setText(mAddress.getAddress());
            // The whole stored detail counts as the current prefix, so an unedited detail such as
            // "X Rd 5" becomes just "Y Rd" when street "Y Rd" is picked.
            mStreet = etAddress.getText().toString();
            // setChecked runs before the listener is attached below, so isDefault is set here by
            // hand rather than through the callback.
            if (mAddress.getIs_default() == 1) {
                isDefault = "1";
                switchDefault.setChecked(true);
            }
            // The delete action gets its text only in edit mode.
            tvTopRight.setText("删除");
        } else {
            tvTopTitle.setText("新建收货人");
        }
        ivTopBack.setVisibility(View.VISIBLE);
        switchDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isDefault = "1";
                } else {
                    isDefault = "0";
                }
            }
        });
    }

    @OnClick(R.id.tv_top_right)
    public void onDelete() {
        if (CommonFunction.isFastClick()) {
            return;
        }
        new CustomConfirmDialog(EditAddressActivity.this)
                .setMessage("确定删除吗？")
                .setConfirmButton("确定", new CustomConfirmDialog.OnConfirmClickListener() {
                    @Override
                    public void doConfirm() {
                        // The fast-click check runs again inside the dialog, so a double tap on
                        // its confirm button sends at most one delete.
                        if (CommonFunction.isFastClick()) {
                            return;
                        }
                        // A user id of "-1" is treated as signed out, and no request is sent.
                        if (!AppController.getmUserId().equals("-1")) {
                            delAddress();
                        } else {
                            MyToast.showMsg(EditAddressActivity.this, "请先登录");
                        }
                    }
                })
                .setCancelButton("取消", null)
                .show();

    }

    private void delAddress() {
        // Same threading as the save: the request runs on io and the callbacks run on the main
        // thread.
        addSubscription(ApiFactory.getXynSingleton().DelAddress(AppController.getmUserId(), mAddressId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new MyObserver<JsonObject>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onSuccess(JsonObject response) {
                        super.onSuccess(response);
                        EventBus.getDefault().post(new AddressRefreshEvent());
                        // Unlike a save, a delete also blanks the USER_ADDRESS preference before
                        // closing.
                        PreferencesUtils.setPreferences(EditAddressActivity.this, "USER_ADDRESS", "");
                        EditAddressActivity.this.finish();
                    }


                    @Override
                    public void onFail(String code, String errMessage) {
                        super.onFail(code, errMessage);
                        MyToast.showMsg(EditAddressActivity.this, errMessage);
                    }
                }));
    }

    @OnClick(R.id.tv_address)
    public void onAddress() {
        if (CommonFunction.isFastClick()) {
            return;
        }
        // A new picker is built on each tap.
        BottomDialog dialog = new BottomDialog(this);
        dialog.setOnAddressSelectedListener(new OnAddressSelectedListener() {
            @Override
            public void onAddressSelected(Province province, City city, County county, Street street) {
                // A null province keeps the previous mProvince; a null city or county clears
                // mCity or mDistrict, so the label matches what will be saved.
                StringBuilder addressBuilder = new StringBuilder();
                if (province != null) {
                    addressBuilder.append(province.name);
                    mProvince = province.name;
                }
                mCity = "";
                mDistrict = "";
                if (city != null) {
                    addressBuilder.append(city.name);
                    mCity = city.name;
                }
                if (county != null) {
                    addressBuilder.append(county.name);
                    mDistrict = county.name;
                }
                tvAddress.setText(addressBuilder.toString());
                if (street != null) {
                    // The street name is put in front of the detail text, in place of the one
                    // the last pick put there.
                    String detail = etAddress.getText().toString();
                    // With mStreet "X Rd" and detail "X Rd 5", picking "Y Rd" gives "Y Rd 5". If
                    // the user has changed the prefix, nothing is stripped and the new street goes
                    // in front of the whole text. An empty mStreet always matches, so the first
                    // pick in create mode simply prepends.
                    if (detail.startsWith(mStreet)) {
                        detail = detail.substring(mStreet.length());
                    }
                    mStreet = street.name;
                    etAddress.setText(street.name + detail);
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @OnClick(2131297358)
    public void onSave() {
        if (CommonFunction.isFastClick()) {
            return;
        }
        requestModifyAddress();
    }

    /**
     * 新增或修改地址
     */
    private void requestModifyAddress() {
        // Checks run in order and only the first failure is shown. The phone number must be
        // non-empty and pass CommonFunction.isMobile, and the region check comes last, after the
        // detail text.
        if (TextUtils.isEmpty(etConsignee.getText().toString())) {
            MyToast.showMsg(this, "请输入收货人");
        } else if (TextUtils.isEmpty(etTel.getText().toString())) {
            MyToast.showMsg(this, "请输入手机号码");
        } else if (!CommonFunction.isMobile(etTel.getText().toString())) {
            MyToast.showMsg(this, "请输入正确的手机号码");
        } else if (!CommonFunction.isMobile(etTel.getText().toString())) {
            MyToast.showMsg(this, "请输入正确的手机号码");
        } else if (TextUtils.isEmpty(etAddress.getText().toString())) {
            MyToast.showMsg(this, "请输入详细地址");
        } else if (TextUtils.isEmpty(mProvince)) {
            MyToast.showMsg(this, "请选择所在地区");
        } else {
            // The detail text is sent as shown, including any street the picker put in front;
            // mCity and mDistrict may be empty strings.
            addSubscription(ApiFactory.getXynSingleton().AddAddress(AppController.getmUserId(), mAddressId,
                    etConsignee.getText().toString(), mProvince, mCity, mDistrict, etAddress.getText().toString(), etTel.getText().toString(), isDefault)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new MyObserver<JsonObject>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }

                        @Override
                        public void onSuccess(JsonObject response) {
                            super.onSuccess(response);
                            // On success this posts the refresh event, then closes; on failure the
                            // form stays filled and the server message is shown.
                            EventBus.getDefault().post(new AddressRefreshEvent());
                            EditAddressActivity.this.finish();
                        }
                        @Override
                        public void onFail(String code, String errMessage) {
                            super.onFail(code, errMessage);
                            MyToast.showMsg(EditAddressActivity.this, errMessage);
                        }
                    }));
        }

    }

    public static void open(Activity activity, Address address) {
        Intent starter = new Intent(activity, EditAddressActivity.class);
        // With no address the extra is left out, so getParcelableExtra in onCreate returns null
        // and the screen opens in create mode.
        if (address != null) {
            starter.putExtra("ADDRESS", address);
        }
        activity.startActivity(starter);
    }
}
