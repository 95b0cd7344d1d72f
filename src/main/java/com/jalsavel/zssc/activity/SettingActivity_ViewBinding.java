/*
 * Binds twelve fields of SettingActivity and installs click listeners on five views: ll_my_info,
 * tv_logout, rl_account_and_safe, rl_address_manager and rl_balance_account. Each listener
 * forwards to its matching handler. Each clickable view is kept in its own field so unbind can
 * detach it. unbind then clears every bound field and may run only once.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalsavel.zssc.R;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View view2131296774;
    private View view2131297294;
    private View view2131297001;
    private View view2131297002;
    private View view2131297004;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // The decor view is the root for every lookup below.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong class makes each lookup throw, naming the field from
        // the quoted text.
        target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
        target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
        target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
        // ll_my_info is both a field and a click target, so it is found once, cast for the field
        // and kept for unbind; tv_logout below follows the same pattern.
        view = Utils.findRequiredView(source, R.id.ll_my_info, "field 'llMyInfo' and method 'onMyInfo'");
        target.llMyInfo = Utils.castView(view, R.id.ll_my_info, "field 'llMyInfo'", LinearLayout.class);
        view2131296774 = view;
        // DebouncingOnClickListener filters rapid repeat taps before the handler runs, on top of
        // the activity's own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMyInfo();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_logout, "field 'tvLogout' and method 'onLogout'");
        target.tvLogout = Utils.castView(view, R.id.tv_logout, "field 'tvLogout'", TextView.class);
        view2131297294 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onLogout();
            }
        });
        // rl_version_app is bound only as a field. Its click listener is set by the activity in
        // onCreate, so unbind here does not remove it.
        target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", RoundedImageView.class);
        target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
        target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
        target.rl_version_app = Utils.findRequiredViewAsType(source, R.id.rl_version_app, "field 'rl_version_app'", RelativeLayout.class);
        // These three rows have handlers but no fields, so they are looked up without a cast and
        // kept only for unbind.
        view = Utils.findRequiredView(source, R.id.rl_account_and_safe, "method 'onAccountAndSafe'");
        view2131297001 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAccountAndSafe();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_address_manager, "method 'onAddressManager'");
        view2131297002 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddressManager();
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_balance_account, "method 'onAccount'");
        view2131297004 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAccount();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind throws instead of clearing fields on an activity that was already
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.ivRightTvLeft = null;
        target.tvTopRight = null;
        target.ivRightTvRight = null;
        target.ivTopRight = null;
        target.llMyInfo = null;
        target.tvLogout = null;
        target.iv_pic = null;
        target.tv_phone = null;
        target.tv_id = null;
        target.rl_version_app = null;

        // Each saved click view has its listener removed and its field cleared, so none keeps a
        // reference to the released activity.
        view2131296774.setOnClickListener(null);
        view2131296774 = null;
        view2131297294.setOnClickListener(null);
        view2131297294 = null;
        view2131297001.setOnClickListener(null);
        view2131297001 = null;
        view2131297002.setOnClickListener(null);
        view2131297002 = null;
        view2131297004.setOnClickListener(null);
        view2131297004 = null;
    }
}
