/*
 * Wires the thirteen views of one home-module row into the fields of an
 * InHomeListViewAdapter.ViewHolder and later clears them. The constructor looks up each id under
 * source with ButterKnife's Utils.findRequiredViewAsType, which throws if a view is absent or of
 * another class and uses the quoted field name in its message. unbind first drops the stored
 * target and then nulls every field, so each binding object can be unbound once; a second call
 * throws.
 */
package com.jalsavel.zssc.integral.adapter;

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

public class InHomeListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how a repeated unbind is detected.
   */
  private InHomeListViewAdapter.ViewHolder target;

  @UiThread
  public InHomeListViewAdapter$ViewHolder_ViewBinding(InHomeListViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required, so the inflated layout must contain all thirteen ids with these
    // view classes, or construction fails at the first mismatch.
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
    InHomeListViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the null check above trips on any later call, even though
    // the fields are reset below.
    this.target = null;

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
