/*
 * Binds each view field of a kill-list row holder to the view with the matching id inside the
 * row's layout, and later releases those references. The constructor fills all eight fields from
 * the given root view, and unbind() sets them back to null. unbind() may run only once per
 * binding, because the stored target is dropped on the first call.
 */
package com.jalsavel.zssc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

public class RvKillAdapter$KillViewHolder_ViewBinding implements Unbinder {
    private RvKillAdapter.KillViewHolder target;

    @UiThread
    public RvKillAdapter$KillViewHolder_ViewBinding(RvKillAdapter.KillViewHolder target, View source) {
        this.target = target;

        // Each lookup is required: if the id is absent from the row layout or has the wrong view
        // type, the library throws, and the quoted field name appears in its message.
        target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
        target.tvKillPrice = Utils.findRequiredViewAsType(source, R.id.tv_Kill_price, "field 'tvKillPrice'", TextView.class);
        target.pbKill = Utils.findRequiredViewAsType(source, R.id.pb_kill, "field 'pbKill'", ProgressBar.class);
        target.tvSold = Utils.findRequiredViewAsType(source, R.id.tv_sold, "field 'tvSold'", TextView.class);
        // This field is declared as a plain View, so it is looked up without a type check or cast.
        target.vKill = Utils.findRequiredView(source, R.id.v_kill, "field 'vKill'");
        target.rlKill = Utils.findRequiredViewAsType(source, R.id.rl_kill, "field 'rlKill'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RvKillAdapter.KillViewHolder target = this.target;
        // A second unbind() call finds target already null and fails here rather than silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is detached before its fields are cleared, so a repeat call hits the check
        // above.
        this.target = null;

        target.ivPic = null;
        target.tvTitle = null;
        target.tvOriginalPrice = null;
        target.tvKillPrice = null;
        target.pbKill = null;
        target.tvSold = null;
        target.vKill = null;
        target.rlKill = null;
    }
}
