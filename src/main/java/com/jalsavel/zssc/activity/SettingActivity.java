/*
 * Shows the signed-in user's profile summary, with links to account safety, addresses, personal
 * info, balance, app version and a logout action. getGetUserInfo fetches the profile for
 * AppController's user id. It copies phone, uid, birthday and sex into AppController, then fills
 * the avatar, name line and ID line. Each navigation handler returns early when
 * CommonFunction.isFastClick reports true. Logout resets the stored login state, the version name
 * and the saved address, then starts MainActivity and closes this screen.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.jalsavel.zssc.AppController;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.model.base.UserInfo;
import com.jalsavel.zssc.network.ApiFactory;
import com.jalsavel.zssc.network.MyObserver;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;
import com.jalsavel.zssc.util.PreferencesUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingActivity extends BaseActivity {
    @BindView(R.id.iv_top_back)
    ImageView ivTopBack;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;
    @BindView(R.id.iv_right_tv_left)
    ImageView ivRightTvLeft;
    @BindView(R.id.tv_top_right)
    TextView tvTopRight;
    @BindView(R.id.iv_right_tv_right)
    ImageView ivRightTvRight;
    @BindView(R.id.iv_top_right)
    ImageView ivTopRight;
    @BindView(R.id.ll_my_info)
    LinearLayout llMyInfo;
    @BindView(R.id.tv_logout)
    TextView tvLogout;
    @BindView(R.id.iv_pic)
    RoundedImageView iv_pic;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_id)
    TextView tv_id;
    @BindView(R.id.rl_version_app)
    RelativeLayout rl_version_app;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        ivTopBack.setVisibility(View.VISIBLE);
        tvTopTitle.setText("设置");
        // Because onResume runs right after onCreate, a fresh start sends this request twice.
        // Returning from a sub-screen sends it once, picking up changes made there.
        getGetUserInfo();
        // The version row uses a plain listener set here, not an @OnClick handler, so it skips the
        // fast-click check.
        rl_version_app.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SettingActivity.this,VersionAppActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        getGetUserInfo();
    }

    private void getGetUserInfo() {
        // Runs on the io scheduler and delivers results on the main thread, where the views are
        // updated.
        addSubscription(ApiFactory.getXynSingleton().GetUserInfo(AppController.getmUserId())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(new MyObserver<UserInfo>(){
                            @Override
                            public void onSuccess(UserInfo userInfo) {
                                super.onSuccess(userInfo);
                                // Glide loads the head image asynchronously into the rounded view,
                                // scoped to this activity through Glide.with.
                                Glide.with(SettingActivity.this).load(userInfo.getHead_img()).into(iv_pic);
                                String phone = userInfo.getPhone();
                                String uid = userInfo.getUid();
                                String birthday = userInfo.getBirthday();
                                int sex = userInfo.getSex();
                                // These values are written to AppController on every successful
                                // fetch, so other code reading them sees the latest profile.
                                AppController.setmTel(phone);
                                AppController.setmUid(uid);
                                AppController.setmBirthday(birthday);
                                AppController.setmSex(sex);
                                String hideTel = CommonFunction.getHideTel(phone);
                                String user_name = userInfo.getUser_name();
                                // Picks the name line: a non-empty user name that
                                // CommonFunction.isMobile accepts is masked through getHideTel,
                                // any other non-empty name is shown as is, and an empty name falls
                                // back to the masked phone.
                                if (!TextUtils.isEmpty(user_name)) {
                                    boolean mobile = CommonFunction.isMobile(user_name);
                                    if (mobile){
                                        hideTel=CommonFunction.getHideTel(user_name);
                                        tv_phone.setText(hideTel);
                                    }else {
                                        tv_phone.setText(user_name);
                                    }
                                }else {
                                    hideTel = CommonFunction.getHideTel(hideTel);
                                    tv_phone.setText(hideTel);
                                }
                                // For example, uid "1024" is displayed as "ID : 1024".
                                tv_id.setText("ID : "+uid);

                            }
                            @Override
                            public void onFail(String code, String msg) {
                                super.onFail(code, msg);
                                // A failure only toasts the server message; the views keep
                                // whatever they showed before.
                                MyToast.showMsg(SettingActivity.this, msg);
                            }
                        }));
    }

    @OnClick(R.id.rl_account_and_safe)
    public void onAccountAndSafe() {
        if (CommonFunction.isFastClick())
            return;
        AccountAndSafeActivity.open(this);
    }

    @OnClick(R.id.rl_address_manager)
    public void onAddressManager() {
        if (CommonFunction.isFastClick())
            return;
        // The 0 is passed straight to AddressListActivity.open, which decides what it means.
        AddressListActivity.open(this, 0);
    }

    @OnClick(R.id.ll_my_info)
    public void onMyInfo() {
        if (CommonFunction.isFastClick())
            return;
        MyInfosActivity.open(this);
    }
    @OnClick(R.id.rl_balance_account)
    public void onAccount() {
        if (CommonFunction.isFastClick())
            return;
        BalanceAccountActivity.open(this);
    }

    @OnClick(R.id.tv_logout)
    public void onLogout() {
        if (CommonFunction.isFastClick())
            return;
        // Order of the logout steps: login state, version name, saved address, then navigation.
        CommonFunction.setLogin(this, "-1");
        AppController.setVersion_name("");
        PreferencesUtils.setPreferences(this, "USER_ADDRESS", "");
        // Starts MainActivity with the extra "mode" set to 0, then finishes, so Back does not
        // return to settings.
        startActivity(new Intent(this, MainActivity.class).putExtra("mode", 0));
        finish();
    }

    public static void open(Activity activity) {
        activity.startActivity(new Intent(activity, SettingActivity.class));
    }
}
