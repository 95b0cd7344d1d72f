/*
 * Binds the six view fields of the comment row holder to the views with the matching ids in an
 * inflated row, and clears them again on unbind. The constructor keeps the holder as its target
 * before the lookups. unbind nulls that stored target first and then the fields, so calling unbind
 * twice throws IllegalStateException rather than clearing twice.
 */
package com.jalsavel.zssc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalsavel.zssc.R;

public class InfoCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * A null value here means unbind has already run.
   */
  private InfoCommentAdapter.ViewHolder target;

  @UiThread
  public InfoCommentAdapter$ViewHolder_ViewBinding(InfoCommentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup checks that the view is of the given class; the string names the field in the
    // error if it is not.
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", RoundedImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.rating_bar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'rating_bar'", RatingBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.Attributes = Utils.findRequiredViewAsType(source, R.id.Attributes, "field 'Attributes'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoCommentAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_pic = null;
    target.tv_name = null;
    target.rating_bar = null;
    target.title = null;
    target.gridView = null;
    target.Attributes = null;
  }
}
