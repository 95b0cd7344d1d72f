/*
 * Binds the fragment's five annotated view fields by id from the inflated layout and nulls them
 * again in unbind. The fragment reaches this class through ButterKnife.bind in onCreateView and
 * through its stored Unbinder in onDestroyView. A second unbind throws IllegalStateException.
 */
package com.jalsavel.zssc.integral.fragment;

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

public class InGoodsCommentFragment_ViewBinding implements Unbinder {
  private InGoodsCommentFragment target;

  @UiThread
  public InGoodsCommentFragment_ViewBinding(InGoodsCommentFragment target, View source) {
    this.target = target;

    // A missing id or a wrong view type throws at bind time, so the layout must contain all five
    // views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.xrefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshView, "field 'xrefreshView'", XRefreshView.class);
    target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flowLayout, "field 'flowLayout'", AutoFlowLayout.class);
    target.tvTopPraiseDegree = Utils.findRequiredViewAsType(source, R.id.tv_top_praise_degree, "field 'tvTopPraiseDegree'", TextView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InGoodsCommentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, the fragment's null checks on xrefreshView, recyclerView and
    // tvTopPraiseDegree skip UI work for late responses and timers.
    target.recyclerView = null;
    target.xrefreshView = null;
    target.flowLayout = null;
    target.tvTopPraiseDegree = null;
    target.llComment = null;
  }
}
