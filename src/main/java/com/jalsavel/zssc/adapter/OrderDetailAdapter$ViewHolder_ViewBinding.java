/*
 * Uses ButterKnife to fill the seven annotated view fields of an OrderDetailAdapter.ViewHolder
 * from a row view and to clear them again. The constructor finds each view by id and checks its
 * type; unbind sets the fields back to null and may be called only once.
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

public class OrderDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private OrderDetailAdapter.ViewHolder target;

  @UiThread
  public OrderDetailAdapter$ViewHolder_ViewBinding(OrderDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error naming the field if a view is missing from the
    // row or has a different type.
    target.ivNslOrderDetail = Utils.findRequiredViewAsType(source, R.id.iv_nsl_order_detail, "field 'ivNslOrderDetail'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAddToCart = Utils.findRequiredViewAsType(source, R.id.tv_add_to_cart, "field 'tvAddToCart'", TextView.class);
    target.tvApplyForAfterSales = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_after_sales, "field 'tvApplyForAfterSales'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivNslOrderDetail = null;
    target.tvProductName = null;
    target.tvSpecifications = null;
    target.tvPrice = null;
    target.tvAddToCart = null;
    target.tvApplyForAfterSales = null;
    target.tvCount = null;
  }
}
