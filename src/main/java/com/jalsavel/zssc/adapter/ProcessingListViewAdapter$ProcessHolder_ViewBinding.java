/*
 * Attaches the picture, name, quantity and clickable layout of one nested product row to a
 * ProcessingListViewAdapter.ProcessHolder, and clears them again on unbind. Each lookup requires
 * the view to exist with the given type. unbind throws if the binding was already cleared.
 */
package com.jalsavel.zssc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

public class ProcessingListViewAdapter$ProcessHolder_ViewBinding implements Unbinder {
  private ProcessingListViewAdapter.ProcessHolder target;

  @UiThread
  public ProcessingListViewAdapter$ProcessHolder_ViewBinding(
      ProcessingListViewAdapter.ProcessHolder target, View source) {
    this.target = target;

    // Each lookup is independent of the others; a missing view fails with the quoted field name.
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", TextView.class);
    target.tv_number = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tv_number'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessingListViewAdapter.ProcessHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ll_layout = null;
    target.iv_pic = null;
    target.tv_content = null;
    target.tv_number = null;
  }
}
