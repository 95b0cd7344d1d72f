/*
 * Binds a ListHolder to its day row. The constructor finds the date text and the nested record
 * list by id in source and stores them in the holder, and unbind clears them again.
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

public class InFootPrintActivity$ListAdapter$ListHolder_ViewBinding implements Unbinder {
  private InFootPrintActivity.ListAdapter.ListHolder target;

  @UiThread
  public InFootPrintActivity$ListAdapter$ListHolder_ViewBinding(InFootPrintActivity.ListAdapter.ListHolder target, View source) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InFootPrintActivity.ListAdapter.ListHolder target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.listView = null;
  }
}
