/*
 * Binds a BeautyViewHolder, the RecyclerView form of the day row, to its date text and nested
 * record list, both found by id in source. unbind nulls both fields and drops target, so a second
 * call throws.
 */
package com.jalsavel.zssc.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.customview.NoScrollListView;

public class InFootPrintActivity$TimeRecyAdapter$BeautyViewHolder_ViewBinding implements Unbinder {
  private InFootPrintActivity.TimeRecyAdapter.BeautyViewHolder target;

  @UiThread
  public InFootPrintActivity$TimeRecyAdapter$BeautyViewHolder_ViewBinding(InFootPrintActivity.TimeRecyAdapter.BeautyViewHolder target,
      View source) {
    this.target = target;

    // Both ids must exist in the foot_print_item layout that onCreateViewHolder inflates; if one
    // is missing, binding fails here.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InFootPrintActivity.TimeRecyAdapter.BeautyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.listView = null;
  }
}
