/*
 * Binds the views of one cart row into a CartListHolder and releases them later. The constructor
 * looks up each required child of the row by id, checks it against the field's type and stores it
 * in the holder. unbind clears the holder's fields and this object's own reference, so it works
 * once per binding.
 */
package com.jalsavel.zssc.fragment;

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

public class InCartListFragment$CartListAdapter$CartListHolder_ViewBinding implements Unbinder {
  /**
   * This is the holder being filled. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private InCartListFragment.CartListAdapter.CartListHolder target;

  @UiThread
  public InCartListFragment$CartListAdapter$CartListHolder_ViewBinding(
      InCartListFragment.CartListAdapter.CartListHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another type, and the
    // message names the field from the description string. The row layout must therefore contain
    // every id bound here.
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
    // The field is named status but is bound from R.id.iv_status, so the field name and the id
    // differ here.
    target.status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'status'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InCartListFragment.CartListAdapter.CartListHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This is cleared before the fields so that any later unbind call hits the check above.
    this.target = null;

    // Dropping each view reference lets the row's views be collected while the holder object
    // itself lives on.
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
