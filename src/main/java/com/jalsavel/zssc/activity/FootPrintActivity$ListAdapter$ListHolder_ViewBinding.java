/*
 * Binds a ListHolder's time label and nested list to the views with those ids under a row's root,
 * and later clears them; unbind may be called once, after the constructor.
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

public class FootPrintActivity$ListAdapter$ListHolder_ViewBinding implements Unbinder {
  private FootPrintActivity.ListAdapter.ListHolder target;

  @UiThread
  public FootPrintActivity$ListAdapter$ListHolder_ViewBinding(
      FootPrintActivity.ListAdapter.ListHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and puts
    // the quoted field name into that message.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FootPrintActivity.ListAdapter.ListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.listView = null;
  }
}
