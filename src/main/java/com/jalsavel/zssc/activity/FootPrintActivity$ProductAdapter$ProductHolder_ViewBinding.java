/*
 * Binds the seven view fields of a ProductHolder, from the outer layout and checkbox to the title,
 * money and price labels, to the views with matching ids under a product row, and clears them
 * again. The constructor either fills every field or throws. unbind sets them all to null and may
 * run only once.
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

public class FootPrintActivity$ProductAdapter$ProductHolder_ViewBinding implements Unbinder {
  private FootPrintActivity.ProductAdapter.ProductHolder target;

  @UiThread
  public FootPrintActivity$ProductAdapter$ProductHolder_ViewBinding(
      FootPrintActivity.ProductAdapter.ProductHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, and names the field in
    // the message, so a layout that drops one of these views fails here and not later.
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
    FootPrintActivity.ProductAdapter.ProductHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
