/*
 * Binds BankCardSetActivity's title, list, add text and top-right icon from the activity's window.
 * It routes clicks on the two add controls to OnAdd and onAddBank through debouncing listeners.
 * The one-argument constructor uses the window's decor view as the search root. unbind clears the
 * four fields, detaches both click listeners and rejects a second call.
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
import com.jalsavel.zssc.customview.NoScrollListView;

public class BankCardSetActivity_ViewBinding implements Unbinder {
    private BankCardSetActivity target;

    /**
     * The two clickable views are also kept here because unbind clears the target's fields before
     * it removes the listeners.
     */
    private View tvAddView;
    private View ivTopRightView;


    @UiThread
    public BankCardSetActivity_ViewBinding(BankCardSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankCardSetActivity_ViewBinding(final BankCardSetActivity target, View source) {
        this.target = target;

        target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
        // Lookup and type check are split so the same view can receive both the field and the
        // click listener. The description string names both for error messages.
        View tvAdd = Utils.findRequiredView(source,R.id.tv_add,"field 'tv_add' and method 'OnAdd'");
        target.tv_add = Utils.castView(tvAdd,R.id.tv_add,"field 'tv_add'", TextView.class);
        tvAddView = tvAdd;
        // ButterKnife's debouncing listener suppresses rapid repeated clicks before OnAdd runs its
        // own isFastClick check.
        tvAdd.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnAdd();
            }
        });

        View ivTopRight = Utils.findRequiredView(source,R.id.iv_top_right,"field 'ivTopRight' and method 'onAddBank'");
        target.ivTopRight = Utils.castView(ivTopRight,R.id.iv_top_right,"field 'ivTopRight'",ImageView.class);
        ivTopRightView = ivTopRight;
        ivTopRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onAddBank();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BankCardSetActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_top_title = null;
        target.listView = null;
        target.tv_add = null;
        target.ivTopRight = null;

        // Removing the listeners drops the anonymous objects that refer to the activity.
        tvAddView.setOnClickListener(null);
        tvAddView = null;
        ivTopRightView.setOnClickListener(null);
        ivTopRightView = null;
    }
}
