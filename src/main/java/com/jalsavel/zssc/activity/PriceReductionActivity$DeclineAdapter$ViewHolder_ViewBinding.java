/*
 * Fills the eight view fields of one PriceReductionActivity.DeclineAdapter.ViewHolder from a
 * list-row view and clears them on unbind. The constructor looks up every field by resource id
 * under source. unbind clears its target reference first, so calling it twice throws.
 */
package com.jalsavel.zssc.activity;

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

public class PriceReductionActivity$DeclineAdapter$ViewHolder_ViewBinding implements Unbinder
{
  /**
   * Holder being filled. A null value marks the bindings as already cleared.
   */
  private PriceReductionActivity.DeclineAdapter.ViewHolder target;

  /**
   * Each lookup throws an IllegalStateException quoting the field if the id is absent from source
   * or the view has another class. price_reduction_item therefore needs all eight ids.
   */
  @UiThread
  public PriceReductionActivity$DeclineAdapter$ViewHolder_ViewBinding(PriceReductionActivity.DeclineAdapter.ViewHolder target,
      View source)
  {
    this.target = target;

    target.re_layout = Utils.findRequiredViewAsType(source, R.id.re_layout, "field 're_layout'", RelativeLayout.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.tv_decline = Utils.findRequiredViewAsType(source, R.id.tv_decline, "field 'tv_decline'", TextView.class);
    target.ll_reduce = Utils.findRequiredViewAsType(source, R.id.ll_reduce, "field 'll_reduce'", LinearLayout.class);
  }

  /**
   * Copies and nulls target before clearing the holder's fields, so a repeated unbind hits the
   * guard.
   */
  @Override
  @CallSuper
  public void unbind()
  {
    PriceReductionActivity.DeclineAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_layout = null;
    target.iv_status = null;
    target.image = null;
    target.title = null;
    target.money = null;
    target.price = null;
    target.tv_decline = null;
    target.ll_reduce = null;
  }
}
