/*
 * Connects KillActivity's view fields and its back-button click to the views under a given root.
 * The constructor looks up each id, assigns the field and wires the back button to onViewClicked.
 * unbind reverses this by nulling every field and removing the listener. unbind works once per
 * instance: it clears target and throws on a second call.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.jalsavel.zssc.R;

public class KillActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private KillActivity target;

  /**
   * Kept so that unbind can detach the click listener after the target's field is cleared.
   */
  private View killTopBackView;

  @UiThread
  public KillActivity_ViewBinding(KillActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KillActivity_ViewBinding(final KillActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.ivActivityKill = Utils.findRequiredViewAsType(source, R.id.iv_activity_kill, "field 'ivActivityKill'", ImageView.class);
    View view;
    // Looked up as a plain View first, so one reference serves both the cast field and the click
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_kill_top_back, "field 'ivKillTopBack' and method 'onViewClicked'");
    target.ivKillTopBack = Utils.castView(view, R.id.iv_kill_top_back, "field 'ivKillTopBack'", ImageView.class);
    killTopBackView = view;
    // The debouncing listener filters rapid repeat clicks before calling onViewClicked, which
    // closes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.fromTop = Utils.findRequiredViewAsType(source, R.id.from_top, "field 'fromTop'", TextView.class);
    target.tvHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'tvHours'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSeconds = Utils.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tvSeconds'", TextView.class);
    target.llKillTime = Utils.findRequiredViewAsType(source, R.id.ll_kill_time, "field 'llKillTime'", LinearLayout.class);
    target.killTitleTop = Utils.findRequiredViewAsType(source, R.id.kill_title_top, "field 'killTitleTop'", TextView.class);
    target.svContent = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'svContent'", NestedScrollView.class);
    target.rvKill = Utils.findRequiredViewAsType(source, R.id.rv_Kill, "field 'rvKill'", RecyclerView.class);
    target.xrvKill = Utils.findRequiredViewAsType(source, R.id.xrv_kill, "field 'xrvKill'", XRefreshView.class);
    target.rlTitleTop = Utils.findRequiredViewAsType(source, R.id.rl_title_top, "field 'rlTitleTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KillActivity target = this.target;
    // Guards against clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.ivRightTvLeft = null;
    target.tvTopRight = null;
    target.ivRightTvRight = null;
    target.ivTopRight = null;
    target.ivActivityKill = null;
    target.ivKillTopBack = null;
    target.fromTop = null;
    target.tvHours = null;
    target.tvMinute = null;
    target.tvSeconds = null;
    target.llKillTime = null;
    target.killTitleTop = null;
    target.svContent = null;
    target.rvKill = null;
    target.xrvKill = null;
    target.rlTitleTop = null;

    // Removing the listener drops the reference to the activity that the view would otherwise keep
    // holding.
    killTopBackView.setOnClickListener(null);
    killTopBackView = null;
  }
}
