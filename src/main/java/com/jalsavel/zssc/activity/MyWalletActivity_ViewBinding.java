/*
 * Connects a MyWalletActivity to its layout views. The constructor fills eight view fields on the
 * activity from required lookups by id. It also attaches debouncing click listeners to the
 * transfer and bank-card rows, which call onTransfer and onCard. Those two rows are kept only in
 * this binding, in view2131296807 and view2131296721, so that unbind can detach their listeners.
 * unbind nulls everything it set and may run only once.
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

public class MyWalletActivity_ViewBinding implements Unbinder {
    private MyWalletActivity target;

    private View view2131296807;
    private View view2131296721;

    @UiThread
    public MyWalletActivity_ViewBinding(MyWalletActivity target) {
        // Searches the window's decor view, so setContentView must already have run or the
        // required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
        this.target = target;

        View view;
        target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
        target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
        target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
        target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tv_account'", TextView.class);
        target.tv_coin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tv_coin'", TextView.class);
        // The transfer row is only a click target, so it is fetched as a plain View with no cast
        // and is not stored on the activity; the reference is kept here for unbind.
        view = Utils.findRequiredView(source, R.id.ll_transfer, "method 'onTransfer'");
        view2131296807 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTransfer();
            }
        });
        // The same pattern applies to the bank-card row, which is wired to onCard.
        view = Utils.findRequiredView(source, R.id.ll_bank_card, "method 'onCard'");
        view2131296721 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCard();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyWalletActivity target = this.target;
        // target is nulled on the first call, so calling unbind again fails here instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.ivRightTvLeft = null;
        target.tvTopRight = null;
        target.ivRightTvRight = null;
        target.ivTopRight = null;
        target.tv_account = null;
        target.tv_coin = null;

        // Both row listeners are removed so the rows stop referencing listeners that capture the
        // activity.
        view2131296807.setOnClickListener(null);
        view2131296807 = null;
        view2131296721.setOnClickListener(null);
        view2131296721 = null;
    }
}
