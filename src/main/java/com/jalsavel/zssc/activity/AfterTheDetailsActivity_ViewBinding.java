/*
 * Looks up each required view of an AfterTheDetailsActivity by resource id and stores it in the
 * activity's matching field, and unbind clears those fields again. The one-argument constructor
 * searches from the window's decor view, so it only finds the views once the activity's content
 * view has been set. unbind may run once: it nulls its target, and a second call throws.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.customview.NoScrollListView;

public class AfterTheDetailsActivity_ViewBinding implements Unbinder {
  private AfterTheDetailsActivity target;

  @UiThread
  public AfterTheDetailsActivity_ViewBinding(AfterTheDetailsActivity target) {
    // Delegates to the two-argument constructor with the decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterTheDetailsActivity_ViewBinding(AfterTheDetailsActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view found is not of the given
    // class; the quoted field name only labels that error.
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.tvRefundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refund_amount, "field 'tvRefundAmount'", TextView.class);
    target.tvRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_refund_price, "field 'tvRefundPrice'", TextView.class);
    target.tvRefundReason = Utils.findRequiredViewAsType(source, R.id.tv_refund_reason, "field 'tvRefundReason'", TextView.class);
    target.nslAfterTheDetails = Utils.findRequiredViewAsType(source, R.id.nsl_after_the_details, "field 'nslAfterTheDetails'", NoScrollListView.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterTheDetailsActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran, so a repeat call fails here
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views after teardown.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.ivRightTvLeft = null;
    target.tvTopRight = null;
    target.ivRightTvRight = null;
    target.ivTopRight = null;
    target.tvRefundAmount = null;
    target.tvRefundPrice = null;
    target.tvRefundReason = null;
    target.nslAfterTheDetails = null;
    target.nsv = null;
  }
}
