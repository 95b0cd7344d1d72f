/*
 * Links the check icon, reason text and row container fields of a cancel-reason holder to the
 * views with matching ids in a row. It casts each to its declared type and fails on a missing id.
 * unbind nulls them and throws on a second call.
 */
package com.jalsavel.zssc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

public class LvPopCancelOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LvPopCancelOrderAdapter.ViewHolder target;

  @UiThread
  public LvPopCancelOrderAdapter$ViewHolder_ViewBinding(LvPopCancelOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivCheckAll = Utils.findRequiredViewAsType(source, R.id.iv_check_all, "field 'ivCheckAll'", ImageView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LvPopCancelOrderAdapter.ViewHolder target = this.target;
    // A second unbind finds no target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCheckAll = null;
    target.tvReason = null;
    target.llAll = null;
  }
}
