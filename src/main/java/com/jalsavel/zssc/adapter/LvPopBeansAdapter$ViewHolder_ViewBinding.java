/*
 * Links the six views of a row in the beans popup to holder fields: a check icon, a picture, name,
 * count, deduction text and the row container. It finds them by id and casts each to its declared
 * type. unbind clears the link and every field, and throws if called again.
 */
package com.jalsavel.zssc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

public class LvPopBeansAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LvPopBeansAdapter.ViewHolder target;

  @UiThread
  public LvPopBeansAdapter$ViewHolder_ViewBinding(LvPopBeansAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout has no view with this id, or if the view is of another type.
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", ImageView.class);
    target.ivBeans = Utils.findRequiredViewAsType(source, R.id.iv_beans, "field 'ivBeans'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvDeduction = Utils.findRequiredViewAsType(source, R.id.tv_deduction, "field 'tvDeduction'", TextView.class);
    target.pop_relative = Utils.findRequiredViewAsType(source, R.id.pop_relative, "field 'pop_relative'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LvPopBeansAdapter.ViewHolder target = this.target;
    // A null target means bindings were cleared before, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cb = null;
    target.ivBeans = null;
    target.tvName = null;
    target.tvCount = null;
    target.tvDeduction = null;
    target.pop_relative = null;
  }
}
