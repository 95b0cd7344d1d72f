/*
 * Binds the three view fields of the resource-image row holder to the views with the matching ids
 * in an inflated row, and clears them on unbind. unbind nulls its stored target before it clears
 * the fields, so a second call throws IllegalStateException.
 */
package com.jalsavel.zssc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

public class IndentImageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IndentImageAdapter.ViewHolder target;

  @UiThread
  public IndentImageAdapter$ViewHolder_ViewBinding(IndentImageAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The string argument names the field in the error raised when the id is absent or has another
    // class.
    target.re_layout = Utils.findRequiredViewAsType(source, R.id.re_layout, "field 're_layout'", RelativeLayout.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.iv_play = Utils.findRequiredViewAsType(source, R.id.iv_play, "field 'iv_play'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndentImageAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_layout = null;
    target.image = null;
    target.iv_play = null;
  }
}
