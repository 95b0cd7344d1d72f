/*
 * Looks up each view the after-sales row holder needs inside its inflated row layout, stores it in
 * the holder's fields, and clears those fields again on unbind. The constructor fills the holder
 * and keeps it as target. unbind reads target, drops it and nulls every field, so the two calls
 * pair once, in that order.
 */
package com.jalsavel.zssc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

public class AfterSalesListViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AfterSalesListViewAdapter.ViewHolder target;

  @UiThread
  public AfterSalesListViewAdapter$ViewHolder_ViewBinding(AfterSalesListViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error quoting the field name given here if the id is
    // missing from the layout or the view has another class. Layout ids and holder field types
    // must therefore stay in step.
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvApplyForAfterSales = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_after_sales, "field 'tvApplyForAfterSales'", TextView.class);
    target.llAfterSales = Utils.findRequiredViewAsType(source, R.id.ll_after_sales, "field 'llAfterSales'", LinearLayout.class);
    target.llProduct = Utils.findRequiredViewAsType(source, R.id.ll_product, "field 'llProduct'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSalesListViewAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvContent = null;
    target.tvSpecifications = null;
    target.tvDescribe = null;
    target.tvApplyForAfterSales = null;
    target.llAfterSales = null;
    target.llProduct = null;
  }
}
