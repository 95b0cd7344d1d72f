/*
 * Binds the activity's title TextView, RecyclerView and XRefreshView by id, either from its
 * window's decor view or from a given root, into the activity's fields, and clears those fields
 * again in unbind.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.jalsavel.zssc.R;

public class SecondsKillZoneActivity_ViewBinding implements Unbinder {
  private SecondsKillZoneActivity target;

  @UiThread
  public SecondsKillZoneActivity_ViewBinding(SecondsKillZoneActivity target) {
    // Searches the whole window, so the activity's content view must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecondsKillZoneActivity_ViewBinding(SecondsKillZoneActivity target, View source) {
    this.target = target;

    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.rvKillZone = Utils.findRequiredViewAsType(source, R.id.rv_Kill_zone, "field 'rvKillZone'", RecyclerView.class);
    target.xrvKillZone = Utils.findRequiredViewAsType(source, R.id.xrv_kill_zone, "field 'xrvKillZone'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecondsKillZoneActivity target = this.target;
    // A second unbind throws because the first one nulled target; the local copy still lets the
    // fields be cleared after that.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopTitle = null;
    target.rvKillZone = null;
    target.xrvKillZone = null;
  }
}
