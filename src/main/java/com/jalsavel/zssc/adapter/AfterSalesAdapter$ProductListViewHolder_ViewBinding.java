/*
 * Connects an AfterSalesAdapter row holder to its layout through ButterKnife. The constructor
 * fills the holder's nsv, tvTitle and lvAfterSales fields from the row view. unbind clears those
 * fields and drops the holder reference, so one binding can be unbound only once.
 */
package com.jalsavel.zssc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.customview.NoScrollListView;

public class AfterSalesAdapter$ProductListViewHolder_ViewBinding implements Unbinder {
  private AfterSalesAdapter.ProductListViewHolder target;

  @UiThread
  public AfterSalesAdapter$ProductListViewHolder_ViewBinding(
      AfterSalesAdapter.ProductListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given type. The quoted text
    // names the field in that error.
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lvAfterSales = Utils.findRequiredViewAsType(source, R.id.lv_after_sales, "field 'lvAfterSales'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSalesAdapter.ProductListViewHolder target = this.target;
    // A second unbind finds target already null and throws, which makes double unbinding fail
    // fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nsv = null;
    target.tvTitle = null;
    target.lvAfterSales = null;
  }
}
