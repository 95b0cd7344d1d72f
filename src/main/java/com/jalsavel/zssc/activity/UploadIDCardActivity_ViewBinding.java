/*
 * Wires UploadIDCardActivity to its layout with ButterKnife. The constructor looks up the two
 * top-bar views, the next-step text and the two card image views and stores them in the activity's
 * fields. It then attaches click listeners to three views, which forward to OnClick, onFront and
 * onBehind. Those three views are kept in this object so that unbind can later detach their
 * listeners. unbind runs once after construction; it nulls the activity's fields and listeners,
 * and a second call throws.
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

public class UploadIDCardActivity_ViewBinding implements Unbinder {
    private UploadIDCardActivity target;

    private View view2131297307;

    private View view2131296633;

    private View view2131296610;

    @UiThread
    public UploadIDCardActivity_ViewBinding(UploadIDCardActivity target) {
        // The one-argument form searches the whole window's decor view, so it works only after the
        // activity's content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UploadIDCardActivity_ViewBinding(final UploadIDCardActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // absent or the view has another class, so a layout mismatch fails here rather than later.
        target.iv_top_back = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'iv_top_back'", ImageView.class);
        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        // tv_next_step is both a field and a click target, so it is found once, cast, and reused
        // for the listener.
        view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tv_next_step' and method 'OnClick'");
        target.tv_next_step = Utils.castView(view, R.id.tv_next_step, "field 'tv_next_step'", TextView.class);
        view2131297307 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        target.front_card = Utils.findRequiredViewAsType(source, R.id.front_card, "field 'front_card'", ImageView.class);
        target.behind_card = Utils.findRequiredViewAsType(source, R.id.behind_card, "field 'behind_card'", ImageView.class);
        // iv_front_card and iv_behind_card have no field on the activity; only their listeners are
        // bound, and these call onFront and onBehind without passing the clicked view.
        view = Utils.findRequiredView(source, R.id.iv_front_card, "method 'onFront'");
        view2131296633 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFront();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_behind_card, "method 'onBehind'");
        view2131296610 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBehind();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        UploadIDCardActivity target = this.target;
        // Clearing target first makes a repeated unbind throw here instead of touching fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_top_back = null;
        target.tv_top_title = null;
        target.tv_next_step = null;
        target.front_card = null;
        target.behind_card = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        view2131297307.setOnClickListener(null);
        view2131297307 = null;
        view2131296633.setOnClickListener(null);
        view2131296633 = null;
        view2131296610.setOnClickListener(null);
        view2131296610 = null;
    }
}
