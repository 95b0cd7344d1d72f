/*
 * Attaches the fragment's grid and pull-to-refresh container from its inflated layout and detaches
 * them on unbind, dropping the binding's own reference first so a repeated unbind fails instead of
 * running twice.
 */
package com.jalsavel.zssc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.jalsavel.zssc.R;

public class GoodsRecommendFragment_ViewBinding implements Unbinder {
  private GoodsRecommendFragment target;

  @UiThread
  public GoodsRecommendFragment_ViewBinding(GoodsRecommendFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception quoting the given field description if the layout lacks
    // that ID or the view has another type.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", GridView.class);
    target.xrefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshView, "field 'xrefreshView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsRecommendFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.xrefreshView = null;
  }
}
