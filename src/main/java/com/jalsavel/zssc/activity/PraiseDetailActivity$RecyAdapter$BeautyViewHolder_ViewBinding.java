/*
 * Looks up each child view of one reward row by resource id and stores it in the matching field of
 * a PraiseDetailActivity.RecyAdapter.BeautyViewHolder, then clears those fields on unbind. The
 * constructor fills all eleven fields in one pass. unbind drops the holder reference before
 * clearing the fields, so a second unbind fails instead of passing quietly.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

public class PraiseDetailActivity$RecyAdapter$BeautyViewHolder_ViewBinding implements Unbinder
{
  /**
   * Holder being filled. unbind sets this to null, and a null value marks the bindings as already
   * cleared.
   */
  private PraiseDetailActivity.RecyAdapter.BeautyViewHolder target;

  /**
   * Each lookup throws an IllegalStateException whose message includes the quoted field text if
   * the id is missing from source or the view is not of the requested class. The row layout
   * therefore has to contain all eleven ids with matching view types.
   */
  @UiThread
  public PraiseDetailActivity$RecyAdapter$BeautyViewHolder_ViewBinding(PraiseDetailActivity.RecyAdapter.BeautyViewHolder target, View source)
  {
    this.target = target;

    target.update_time = Utils.findRequiredViewAsType(source, R.id.update_time, "field 'update_time'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.add_time = Utils.findRequiredViewAsType(source, R.id.add_time, "field 'add_time'", TextView.class);
    target.in_time = Utils.findRequiredViewAsType(source, R.id.in_time, "field 'in_time'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.attribute = Utils.findRequiredViewAsType(source, R.id.attribute, "field 'attribute'", TextView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.iv_arrow, "field 'ivArrow'", ImageView.class);
    target.llInfoMore = Utils.findRequiredViewAsType(source, R.id.ll_info_more, "field 'llInfoMore'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
  }

  /**
   * Copies and nulls target before touching the fields, so a repeated call reaches the guard and
   * throws. Afterwards every view field of the holder is null and must not be used until it is
   * bound again.
   */
  @Override
  @CallSuper
  public void unbind()
  {
    PraiseDetailActivity.RecyAdapter.BeautyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.update_time = null;
    target.price = null;
    target.state = null;
    target.phone = null;
    target.add_time = null;
    target.in_time = null;
    target.name = null;
    target.attribute = null;
    target.ivArrow = null;
    target.llInfoMore = null;
    target.layout = null;
  }
}
