/*
 * Binds AfterSaleActivity's fields, including the TabLayout and the ViewPager, to views in its
 * layout and clears them again in unbind. No click listeners are attached here, so unbind only
 * nulls fields.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

public class AfterSaleActivity_ViewBinding implements Unbinder {
  private AfterSaleActivity target;

  @UiThread
  public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
    // Uses the window's decor view as the lookup root, which needs the content view to be set
    // beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleActivity_ViewBinding(AfterSaleActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another class, naming the field in
    // the message.
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.tabScore = Utils.findRequiredViewAsType(source, R.id.tab_score, "field 'tabScore'", TabLayout.class);
    target.vpAfterSale = Utils.findRequiredViewAsType(source, R.id.vp_after_sale, "field 'vpAfterSale'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields means a repeated unbind throws instead of running twice.
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.ivRightTvLeft = null;
    target.tvTopRight = null;
    target.ivRightTvRight = null;
    target.ivTopRight = null;
    // Fields are nulled so the activity holds no view references after unbinding.
    target.tabScore = null;
    target.vpAfterSale = null;
  }
}
