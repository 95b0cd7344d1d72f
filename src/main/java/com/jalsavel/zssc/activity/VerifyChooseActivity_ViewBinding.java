/*
 * Binds the seven annotated views of VerifyChooseActivity from its layout with ButterKnife and
 * routes clicks on rl_verify_tel to onVerifyTel. Only that row's view is kept here, so that unbind
 * can remove its listener after clearing the activity's fields. unbind may run once, and a second
 * call throws.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

public class VerifyChooseActivity_ViewBinding implements Unbinder {
    private VerifyChooseActivity target;

    private View view2131297018;

    @UiThread
    public VerifyChooseActivity_ViewBinding(VerifyChooseActivity target) {
        // The window's decor view is the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifyChooseActivity_ViewBinding(final VerifyChooseActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws IllegalStateException naming the field if the id is missing or the
        // view is not of the requested class.
        target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
        target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
        target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
        target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
        // rl_verify_tel has no field on the activity; it is looked up only to attach the click
        // listener.
        view = Utils.findRequiredView(source, R.id.rl_verify_tel, "method 'onVerifyTel'");
        view2131297018 = view;
        // The debouncing listener filters rapid repeated taps before onVerifyTel runs, and it
        // calls that method without the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onVerifyTel();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyChooseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before anything else is what makes a second unbind fail with "Bindings
        // already cleared."
        this.target = null;

        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.ivRightTvLeft = null;
        target.tvTopRight = null;
        target.ivRightTvRight = null;
        target.ivTopRight = null;
        target.tv_service = null;

        // Dropping the listener releases the anonymous class that holds the activity.
        view2131297018.setOnClickListener(null);
        view2131297018 = null;
    }
}
