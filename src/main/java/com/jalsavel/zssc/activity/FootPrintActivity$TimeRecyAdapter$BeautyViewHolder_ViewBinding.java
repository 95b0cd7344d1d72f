/*
 * Binds a BeautyViewHolder's time label and nested NoScrollListView to the views with those ids in
 * a date row, and clears them again in unbind.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.customview.NoScrollListView;

public class FootPrintActivity$TimeRecyAdapter$BeautyViewHolder_ViewBinding implements Unbinder {
  private FootPrintActivity.TimeRecyAdapter.BeautyViewHolder target;

  @UiThread
  public FootPrintActivity$TimeRecyAdapter$BeautyViewHolder_ViewBinding(
      FootPrintActivity.TimeRecyAdapter.BeautyViewHolder target, View source) {
    this.target = target;

    // Both lookups throw if a view is missing or has another type.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootPrintActivity.TimeRecyAdapter.BeautyViewHolder target = this.target;
    // target was set to null by the first call, so a second unbind call throws here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.listView = null;
  }
}
