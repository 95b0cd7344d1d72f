/*
 * Binds each view of one collection-list row to the matching field of its ViewHolder, and clears
 * those fields again on unbind. The holder's constructor reaches this class through
 * ButterKnife.bind. Each view is looked up once in the row's root view, and unbind may run only
 * once.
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

public class InCollectActivity$CollectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InCollectActivity.CollectAdapter.ViewHolder target;

  @UiThread
  public InCollectActivity$CollectAdapter$ViewHolder_ViewBinding(
      InCollectActivity.CollectAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view is not of the given
    // class; the quoted string names the field in that error.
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
    InCollectActivity.CollectAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call set target to null.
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
