/*
 * Binds ViewPagerImageActivity's viewPager field to the ViewPager with id img_viewpager, found
 * under the window's decor view or a given root, and clears it again on unbind. The lookup throws
 * if the view is missing or has another type, and a second unbind throws because target is already
 * null.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

public class ViewPagerImageActivity_ViewBinding implements Unbinder {
  private ViewPagerImageActivity target;

  @UiThread
  public ViewPagerImageActivity_ViewBinding(ViewPagerImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewPagerImageActivity_ViewBinding(ViewPagerImageActivity target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.img_viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewPagerImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
  }
}
