/*
 * Binds the ten view fields of BankCardVerificationActivity from its window and sends clicks on
 * the next button to onViewClicked through a debouncing listener. The get-code button is only
 * bound as a field here, since its click listener is set in onCreate. unbind clears every field,
 * removes the next button's listener, and may be called only once.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

public class BankCardVerificationActivity_ViewBinding implements Unbinder {
    private BankCardVerificationActivity target;

    /**
     * Only the next button is kept, because it is the only view given a listener here and unbind
     * must remove that listener.
     */
    private View tvNextView;

    @UiThread
    public BankCardVerificationActivity_ViewBinding(BankCardVerificationActivity target) {
        // The decor view is the root, so every id is searched across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BankCardVerificationActivity_ViewBinding(final BankCardVerificationActivity target, View source) {
        this.target = target;

        target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
        target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
        target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        target.tvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        // The view is looked up without a type first so it can receive both the field and the
        // listener; castView then checks that it is a TextView.
        View tvNext = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(tvNext, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = tvNext;
        // The debouncing wrapper suppresses rapid repeats before onViewClicked applies its own
        // isFastClick check.
        tvNext.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BankCardVerificationActivity target = this.target;
        // A repeated unbind throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.ivRightTvLeft = null;
        target.tvTopRight = null;
        target.ivRightTvRight = null;
        target.ivTopRight = null;
        target.etCode = null;
        target.tvGetCode = null;
        target.tvNext = null;
        target.tvPhone = null;

        // The listener is removed after the fields are cleared, which drops the anonymous object
        // that refers to the activity.
        tvNextView.setOnClickListener(null);
        tvNextView = null;
    }
}
