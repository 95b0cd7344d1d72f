/*
 * Connects ImageActivity's three view fields by id, and routes clicks on the layout and cancel
 * views to onImage and onCancel. The clickable views are kept so unbind can remove their listeners
 * as well as clear the fields.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

public class ImageActivity_ViewBinding implements Unbinder {
  private ImageActivity target;

  /**
   * Kept only so unbind can detach the click listener; the target's own field is cleared
   * separately.
   */
  private View layoutView;

  private View ivCancelView;

  @UiThread
  public ImageActivity_ViewBinding(ImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImageActivity_ViewBinding(final ImageActivity target, View source) {
    this.target = target;

    View view;
    // A single lookup supplies both the field and the click target; the description names both so
    // a missing view reports both.
    view = Utils.findRequiredView(source, R.id.layout, "field 'layout' and method 'onImage'");
    target.layout = Utils.castView(view, R.id.layout, "field 'layout'", RelativeLayout.class);
    layoutView = view;
    // Clicks go through butterknife's DebouncingOnClickListener before reaching onImage, which
    // applies its own isFastClick check too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImage();
      }
    });
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'iv_cancel' and method 'onCancel'");
    target.iv_cancel = Utils.castView(view, R.id.iv_cancel, "field 'iv_cancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.image = null;
    target.iv_cancel = null;

    // Removing the listeners drops the views' references to the listener objects, which hold the
    // activity as target.
    layoutView.setOnClickListener(null);
    layoutView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
  }
}
