/*
 * Binds the four views of one product grid item into the holder's fields by looking each id up in
 * the item view, and clears those fields again on unbind. The constructor must run before the
 * holder's fields are read. unbind may run only once per binding, because a second call finds no
 * target and throws.
 */
package com.jalsavel.zssc.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalsavel.zssc.R;

public class InProductListActivity$RecyAdapter$BeautyViewHolder_ViewBinding implements Unbinder {
  private InProductListActivity.RecyAdapter.BeautyViewHolder target;

  @UiThread
  public InProductListActivity$RecyAdapter$BeautyViewHolder_ViewBinding(
      InProductListActivity.RecyAdapter.BeautyViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from the item layout or the view is
    // of another type. The string names the field in that message.
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", RoundedImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InProductListActivity.RecyAdapter.BeautyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that a second unbind reaches the check above and
    // throws, instead of nulling the fields twice.
    this.target = null;

    target.image = null;
    target.name = null;
    target.price = null;
    target.linearLayout = null;
  }
}
