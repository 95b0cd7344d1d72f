/*
 * Looks up four views of MainActivity by id and assigns them to its fields. It sets no click
 * listeners, so unbind only has to null those four fields. unbind can run once; a second call
 * throws.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.customview.NoTouchViewPager;
import me.majiajie.pagerbottomtabstrip.PageNavigationView;

/**
 * Binds the @BindView fields and click handlers of MainActivity. Every lookup is required; unbind clears them once.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so setContentView must have run before this
    // binding is made.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the field's class, such as
    // NoTouchViewPager for viewPager.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PageNavigationView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NoTouchViewPager.class);
    target.activityMaterialDesign = Utils.findRequiredViewAsType(source, R.id.activity_material_design, "field 'activityMaterialDesign'", FrameLayout.class);
    target.ivTranslucent = Utils.findRequiredViewAsType(source, R.id.iv_translucent, "field 'ivTranslucent'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The target is set to null on the first unbind, so this check turns a repeated unbind into an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.viewPager = null;
    target.activityMaterialDesign = null;
    target.ivTranslucent = null;
  }
}
