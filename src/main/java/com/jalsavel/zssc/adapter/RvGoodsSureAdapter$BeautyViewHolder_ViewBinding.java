/*
 * Attaches the product picture and the comment button of an RvGoodsSureAdapter.BeautyViewHolder
 * row to its fields, and clears both on unbind. Each view must exist with the given type, or the
 * lookup throws. unbind may run only once, since a second call finds the target cleared and
 * throws.
 */
package com.jalsavel.zssc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

public class RvGoodsSureAdapter$BeautyViewHolder_ViewBinding implements Unbinder {
  private RvGoodsSureAdapter.BeautyViewHolder target;

  @UiThread
  public RvGoodsSureAdapter$BeautyViewHolder_ViewBinding(RvGoodsSureAdapter.BeautyViewHolder target,
      View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvGoodsSureAdapter.BeautyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvComment = null;
  }
}
