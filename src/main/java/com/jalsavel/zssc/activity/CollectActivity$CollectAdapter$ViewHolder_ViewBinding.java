/*
 * Looks up the seven views of one collection row by id inside the source view and stores each one,
 * cast to its type, in a CollectActivity.CollectAdapter.ViewHolder. unbind later sets those same
 * fields to null. Utils.findRequiredViewAsType fails if an id is missing or the view has the wrong
 * type, and its message names the field given as the description string.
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

public class CollectActivity$CollectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CollectActivity.CollectAdapter.ViewHolder target;

  @UiThread
  public CollectActivity$CollectAdapter$ViewHolder_ViewBinding(CollectActivity.CollectAdapter.ViewHolder target, View source) {
    this.target = target;

    target.re_layout = Utils.findRequiredViewAsType(source, R.id.re_layout, "field 're_layout'", RelativeLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
    target.iv_status = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'iv_status'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectActivity.CollectAdapter.ViewHolder target = this.target;
    // unbind works only once. A second call finds target already null and throws
    // IllegalStateException. The holder's view fields are set to null so it no longer holds the
    // row views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.re_layout = null;
    target.checkBox = null;
    target.image = null;
    target.iv_status = null;
    target.title = null;
    target.money = null;
    target.price = null;
  }
}
