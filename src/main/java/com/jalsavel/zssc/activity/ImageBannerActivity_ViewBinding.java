/*
 * Connects ImageBannerActivity's frame, banner and cancel-icon fields by id, and routes clicks on
 * the cancel icon and the layout view to onCancel and onImage. unbind clears the fields and
 * detaches both listeners.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;
import com.youth.banner.Banner;

public class ImageBannerActivity_ViewBinding implements Unbinder {
  private ImageBannerActivity target;

  private View ivCancelView;

  private View layoutView;

  @UiThread
  public ImageBannerActivity_ViewBinding(ImageBannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageBannerActivity_ViewBinding(final ImageBannerActivity target, View source) {
    this.target = target;

    View view;
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    // The cancel icon serves as both a field and a click target, so one lookup fills both roles.
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel' and method 'onCancel'");
    target.iv_cancel = Utils.castView(view, R.id.iv_cancel, "field 'iv_cancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
    // The layout view is looked up only to attach onImage; no field receives it, so no cast is
    // needed.
    view = Utils.findRequiredView(source, R.id.layout, "method 'onImage'");
    layoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImage();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageBannerActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frame = null;
    target.banner = null;
    target.iv_cancel = null;

    // Detaching both listeners drops the views' references to listeners that hold the activity.
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    layoutView.setOnClickListener(null);
    layoutView = null;
  }
}
