/*
 * Binds AfterSalesDetailsActivity's title, five detail labels and the NoScrollListView to views
 * found in its layout, and nulls them in unbind. There are no click bindings, so unbinding touches
 * fields only.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.customview.NoScrollListView;

public class AfterSalesDetailsActivity_ViewBinding implements Unbinder {
  private AfterSalesDetailsActivity target;

  @UiThread
  public AfterSalesDetailsActivity_ViewBinding(AfterSalesDetailsActivity target) {
    // The one-argument form searches the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSalesDetailsActivity_ViewBinding(AfterSalesDetailsActivity target, View source) {
    this.target = target;

    // A missing id or a mismatched view class throws at bind time, with the field named in the
    // message.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSalesDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first; a second unbind then fails with the exception above.
    this.target = null;

    target.tvTopTitle = null;
    target.tvAmount = null;
    target.tvReturn = null;
    target.tvReason = null;
    target.tvTime = null;
    target.tvStatus = null;
    // After this the activity keeps no view references, so reading these fields later gives a
    // null.
    target.listView = null;
  }
}
