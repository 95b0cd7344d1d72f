/*
 * Binds the eight view fields of a comment row holder to child views of the row layout by id and
 * nulls them all again on unbind. findRequiredViewAsType throws if a view is missing or has the
 * wrong type, so the row layout must contain every id used here. No listeners are attached, so
 * unbind only clears fields.
 */
package com.jalsavel.zssc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.customview.NonScrollGridView;

public class GoodsCommentFragment$RecyAdapter$BeautyHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means this binding was already released.
   */
  private GoodsCommentFragment.RecyAdapter.BeautyHolder target;

  @UiThread
  public GoodsCommentFragment$RecyAdapter$BeautyHolder_ViewBinding(
      GoodsCommentFragment.RecyAdapter.BeautyHolder target, View source) {
    this.target = target;

    // Some field names differ from their ids, e.g. time is bound to tv_time.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NonScrollGridView.class);
    target.Attributes = Utils.findRequiredViewAsType(source, R.id.Attributes, "field 'Attributes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCommentFragment.RecyAdapter.BeautyHolder target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.iv_pic = null;
    target.tv_name = null;
    target.rating_bar = null;
    target.time = null;
    target.title = null;
    target.gridView = null;
    target.Attributes = null;
  }
}
