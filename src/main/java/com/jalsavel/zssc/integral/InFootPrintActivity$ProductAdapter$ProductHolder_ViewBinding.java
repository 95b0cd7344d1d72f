/*
 * Binds a ProductHolder to one product record row. It finds the row layout, checkbox, image,
 * status icon, title and the two price texts by id in source and stores them in the holder's
 * fields. findRequiredViewAsType fails when an id is missing or its view has another type. unbind
 * nulls the same fields and drops target, so only the first call succeeds.
 */
package com.jalsavel.zssc.integral;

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

public class InFootPrintActivity$ProductAdapter$ProductHolder_ViewBinding implements Unbinder {
  private InFootPrintActivity.ProductAdapter.ProductHolder target;

  @UiThread
  public InFootPrintActivity$ProductAdapter$ProductHolder_ViewBinding(InFootPrintActivity.ProductAdapter.ProductHolder target,
      View source) {
    this.target = target;

    target.re_layout = Utils.findRequiredViewAsType(source, R.id.re_layout, "field 're_layout'", RelativeLayout.class);
    target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InFootPrintActivity.ProductAdapter.ProductHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the holder keeps no views after one call, and a
    // repeat call stops at the check above.
    this.target = null;

    target.re_layout = null;
    target.checkbox = null;
    target.image = null;
    target.iv_status = null;
    target.title = null;
    target.money = null;
    target.price = null;
  }
}
