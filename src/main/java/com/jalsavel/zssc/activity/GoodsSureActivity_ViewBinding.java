/*
 * Connects GoodsSureActivity's five annotated view fields to views looked up by id in a root view,
 * and clears them again in unbind.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.customview.NonScrollGridView;

public class GoodsSureActivity_ViewBinding implements Unbinder {
  private GoodsSureActivity target;

  @UiThread
  public GoodsSureActivity_ViewBinding(GoodsSureActivity target) {
    // Uses the activity window's decor view as the lookup root, so it only finds views once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsSureActivity_ViewBinding(GoodsSureActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type; the quoted field
    // name appears in that error message.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.rcvSure = Utils.findRequiredViewAsType(source, R.id.rcv_sure, "field 'rcvSure'", RecyclerView.class);
    target.nslGridView = Utils.findRequiredViewAsType(source, R.id.nsl_grid_view, "field 'nslGridView'", NonScrollGridView.class);
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.xrefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshView, "field 'xrefreshView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsSureActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.rcvSure = null;
    target.nslGridView = null;
    target.ivTopBack = null;
    target.xrefreshView = null;
  }
}
