/*
 * Binds the eight view fields of a comment row holder to views found by id in the row view, and
 * clears them again on unbind. The constructor fills the holder's fields, so it must run before
 * they are read. unbind works only once: a second call finds target already null and throws
 * IllegalStateException.
 */
package com.jalsavel.zssc.integral.fragment;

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

public class InGoodsCommentFragment$RecyAdapter$BeautyHolder_ViewBinding implements Unbinder {
  private InGoodsCommentFragment.RecyAdapter.BeautyHolder target;

  @UiThread
  public InGoodsCommentFragment$RecyAdapter$BeautyHolder_ViewBinding(
      InGoodsCommentFragment.RecyAdapter.BeautyHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted text
    // names the field in that error.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    // The time field is bound to R.id.tv_time, so the field name and the id differ here.
    target.time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NonScrollGridView.class);
    target.Attributes = Utils.findRequiredViewAsType(source, R.id.Attributes, "field 'Attributes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InGoodsCommentFragment.RecyAdapter.BeautyHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail fast instead of nulling the
    // fields twice.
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
