/*
 * Binds each view field of the home list row holder to the view with the matching id inside an
 * inflated row, and clears those fields again on unbind. The constructor stores the holder as the
 * target and then looks up all thirteen fields by id and expected class. unbind reads the target
 * and nulls the stored reference before it clears the fields. Because of that order, a second
 * unbind call finds no target and throws instead of running again.
 */
package com.jalsavel.zssc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

import pl.droidsonroids.gif.GifImageView;

public class HomeListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind, so null here means the bindings are
   * already cleared.
   */
  private HomeListViewAdapter.ViewHolder target;

  @UiThread
  public HomeListViewAdapter$ViewHolder_ViewBinding(HomeListViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The string argument only names the field for the error message raised when the id cannot be
    // found as the given class.
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.re_layout = Utils.findRequiredViewAsType(source, R.id.re_layout, "field 're_layout'", RelativeLayout.class);
    target.iv_title = Utils.findRequiredViewAsType(source, R.id.iv_title, "field 'iv_title'", ImageView.class);
    target.recommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'recommend'", TextView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", GifImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", GifImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", GifImageView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", GifImageView.class);
    target.image5 = Utils.findRequiredViewAsType(source, R.id.image5, "field 'image5'", GifImageView.class);
    target.image6 = Utils.findRequiredViewAsType(source, R.id.image6, "field 'image6'", GifImageView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    target.ll_good_container = Utils.findRequiredViewAsType(source, R.id.ll_good_container, "field 'll_good_container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeListViewAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind: the first call nulls this.target below, so any later call
    // stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.ll_layout = null;
    target.re_layout = null;
    target.iv_title = null;
    target.recommend = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.image5 = null;
    target.image6 = null;
    target.line1 = null;
    target.line2 = null;
    target.ll_good_container = null;
  }
}
