/*
 * Binds the four views of one product list row to the fields of its BeautyViewHolder. The
 * constructor looks each view up by id under the row's root view and casts it to the field's type.
 * unbind then clears those fields, so the holder no longer keeps the row's views.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalsavel.zssc.R;

public class ProductListActivity$RecyAdapter$BeautyViewHolder_ViewBinding implements Unbinder {
  private ProductListActivity.RecyAdapter.BeautyViewHolder target;

  @UiThread
  public ProductListActivity$RecyAdapter$BeautyViewHolder_ViewBinding(ProductListActivity.RecyAdapter.BeautyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing under source or the
    // view has a different type.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductListActivity.RecyAdapter.BeautyViewHolder target = this.target;
    // Once the first unbind has set target to null, a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.image = null;
    target.name = null;
    target.price = null;
    target.linearLayout = null;
  }
}
