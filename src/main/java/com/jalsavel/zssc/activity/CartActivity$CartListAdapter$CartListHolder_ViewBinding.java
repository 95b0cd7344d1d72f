/*
 * Binds each view field of a cart row holder to its child view inside an inflated row, and later
 * releases those fields. The constructor looks up every view by resource id and casts it to the
 * field's type. A missing view or a wrong view type fails with an error that quotes the field
 * name. unbind() nulls the same fields and drops the holder reference, so a second call is
 * rejected.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

public class CartActivity$CartListAdapter$CartListHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It is set by the constructor and cleared by unbind(), so a null value
   * means the bindings were already released.
   */
  private CartActivity.CartListAdapter.CartListHolder target;

  /**
   * Must run on the UI thread. Each lookup searches the view tree of source, and the quoted string
   * names the field in the error raised when the id is absent or the view cannot be cast. For
   * example, a row layout lacking R.id.image fails on field 'image'.
   */
  @UiThread
  public CartActivity$CartListAdapter$CartListHolder_ViewBinding(
      CartActivity.CartListAdapter.CartListHolder target, View source) {
    this.target = target;

    target.re_layout = Utils.findRequiredViewAsType(source, R.id.re_layout, "field 're_layout'", RelativeLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.norm = Utils.findRequiredViewAsType(source, R.id.norm, "field 'norm'", TextView.class);
    target.tv_activity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tv_activity'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.re_frame = Utils.findRequiredViewAsType(source, R.id.re_frame, "field 're_frame'", RelativeLayout.class);
    target.iv_reduce = Utils.findRequiredViewAsType(source, R.id.iv_reduce, "field 'iv_reduce'", ImageView.class);
    target.iv_plus = Utils.findRequiredViewAsType(source, R.id.iv_plus, "field 'iv_plus'", ImageView.class);
    target.tv_quantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tv_quantity'", TextView.class);
    target.page = Utils.findRequiredViewAsType(source, R.id.page, "field 'page'", RelativeLayout.class);
    target.edit_page = Utils.findRequiredViewAsType(source, R.id.edit_page, "field 'edit_page'", RelativeLayout.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    target.close = Utils.findRequiredViewAsType(source, R.id.close, "field 'close'", TextView.class);
    // The status field is filled from R.id.iv_status, not from an id named status, so renaming
    // either side must keep this pair in step.
    target.status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'status'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartActivity.CartListAdapter.CartListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_layout = null;
    target.checkBox = null;
    target.image = null;
    target.title = null;
    target.norm = null;
    target.tv_activity = null;
    target.money = null;
    target.price = null;
    target.re_frame = null;
    target.iv_reduce = null;
    target.iv_plus = null;
    target.tv_quantity = null;
    target.page = null;
    target.edit_page = null;
    target.mobile = null;
    target.delete = null;
    target.close = null;
    target.status = null;
  }
}
