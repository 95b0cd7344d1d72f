/*
 * Connects a GoodsCommentFragment to its inflated layout. The constructor finds five views by id
 * under source and stores them in the fragment's fields, and unbind later sets those fields back
 * to null. The constructor must run first, and unbind may run only once after it.
 */
package com.jalsavel.zssc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.example.library.AutoFlowLayout;
import com.jalsavel.zssc.R;

public class GoodsCommentFragment_ViewBinding implements Unbinder {
  private GoodsCommentFragment target;

  @UiThread
  public GoodsCommentFragment_ViewBinding(GoodsCommentFragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException that quotes the field string when the id is
    // missing under source or the view is not of the given class, so a layout change fails here
    // instead of later as a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.xrefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshView, "field 'xrefreshView'", XRefreshView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", AutoFlowLayout.class);
    target.tvTopPraiseDegree = Utils.findRequiredViewAsType(source, R.id.tv_top_praise_degree, "field 'tvTopPraiseDegree'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.xrefreshView = null;
    target.flowLayout = null;
    target.tvTopPraiseDegree = null;
    target.llComment = null;
  }
}
