/*
 * Wires InExpressActivity's view fields to the views in its layout. The constructor looks up each
 * id under a root view and casts it to the field's type. unbind() clears every field again so the
 * Activity no longer holds its views. No click handlers are attached here; only field references
 * are set.
 */
package com.jalsavel.zssc.integral.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

public class InExpressActivity_ViewBinding implements Unbinder {
  private InExpressActivity target;

  @UiThread
  public InExpressActivity_ViewBinding(InExpressActivity target) {
    // With no explicit root, the window's decor view is searched. So this form only works after
    // setContentView, which is why onCreate calls ButterKnife.bind after setting the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InExpressActivity_ViewBinding(InExpressActivity target, View source) {
    this.target = target;

    // The quoted text names the field in the error raised when a required id is missing or has the
    // wrong type. If the layout drops any of these ids, binding fails at this point rather than
    // later with a null field.
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvDomesticCarrier = Utils.findRequiredViewAsType(source, R.id.tv_domestic_carrier, "field 'tvDomesticCarrier'", TextView.class);
    target.recyclerViewExpressActivity = Utils.findRequiredViewAsType(source, R.id.recyclerView_express_activity, "field 'recyclerViewExpressActivity'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InExpressActivity target = this.target;
    // target doubles as a "still bound" flag. A second unbind() finds it null and throws instead
    // of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.ivRightTvLeft = null;
    target.tvTopRight = null;
    target.ivRightTvRight = null;
    target.ivTopRight = null;
    target.tvOrderSn = null;
    target.tvDomesticCarrier = null;
    target.recyclerViewExpressActivity = null;
  }
}
