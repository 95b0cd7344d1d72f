/*
 * Binds the four widgets of one recommendation grid cell onto its ViewHolder and later releases
 * them: the constructor looks each view up by ID inside the inflated cell and stores it on the
 * holder, and unbind clears those references so the cell's views are no longer reachable through
 * the holder.
 */
package com.jalsavel.zssc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalsavel.zssc.R;

public class GoodsRecommendFragment$GridAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which is how a second unbind is detected.
   */
  private GoodsRecommendFragment.GridAdapter.ViewHolder target;

  @UiThread
  public GoodsRecommendFragment$GridAdapter$ViewHolder_ViewBinding(GoodsRecommendFragment.GridAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsRecommendFragment.GridAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.title = null;
    target.price = null;
    target.number = null;
  }
}
