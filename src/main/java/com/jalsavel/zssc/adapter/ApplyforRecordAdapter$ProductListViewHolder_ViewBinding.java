/*
 * Finds the views of an apply-record row holder in its layout and writes them into the holder's
 * fields, then clears them on unbind. The holder stays as target from construction until unbind.
 * unbind may run only once, and a second call throws.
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
import com.jalsavel.zssc.customview.NoScrollListView;

public class ApplyforRecordAdapter$ProductListViewHolder_ViewBinding implements Unbinder {
  private ApplyforRecordAdapter.ProductListViewHolder target;

  @UiThread
  public ApplyforRecordAdapter$ProductListViewHolder_ViewBinding(ApplyforRecordAdapter.ProductListViewHolder target,
      View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tv_return, "field 'tvReturn'", TextView.class);
    // The view with this id must be a NoScrollListView. Otherwise the lookup fails with an error
    // naming listView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'llLayout'", LinearLayout.class);
    target.ivApplyReturn = Utils.findRequiredViewAsType(source, R.id.iv_apply_return, "field 'ivApplyReturn'", ImageView.class);
    target.tvNode = Utils.findRequiredViewAsType(source, R.id.tv_node, "field 'tvNode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyforRecordAdapter.ProductListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call stops at the check above.
    this.target = null;

    target.tv = null;
    target.tvCode = null;
    target.tvReturn = null;
    target.listView = null;
    target.llLayout = null;
    target.ivApplyReturn = null;
    target.tvNode = null;
  }
}
