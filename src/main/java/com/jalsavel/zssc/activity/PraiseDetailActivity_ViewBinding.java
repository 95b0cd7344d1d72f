/*
 * Fills the nine view fields of PraiseDetailActivity from its layout and clears them on unbind.
 * The one-argument constructor searches the window's decor view, so it only finds the views after
 * setContentView has run. unbind drops its target reference first, so a second call throws.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalsavel.zssc.R;

public class PraiseDetailActivity_ViewBinding implements Unbinder
{
  /**
   * Activity being bound. A null value here means unbind has already run.
   */
  private PraiseDetailActivity target;

  /**
   * Uses the activity's decor view as the root for every lookup.
   */
  @UiThread
  public PraiseDetailActivity_ViewBinding(PraiseDetailActivity target)
  {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an IllegalStateException naming the quoted field if the id is missing or
   * the view has a different class, so the layout must contain all nine ids.
   */
  @UiThread
  public PraiseDetailActivity_ViewBinding(PraiseDetailActivity target, View source)
  {
    this.target = target;

    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", XRecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llRcvContainer = Utils.findRequiredViewAsType(source, R.id.ll_rcv_container, "field 'llRcvContainer'", LinearLayout.class);
  }

  /**
   * Nulls target before the fields so a repeated call throws. After this, the activity's view
   * fields are all null.
   */
  @Override
  @CallSuper
  public void unbind()
  {
    PraiseDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.ivRightTvLeft = null;
    target.tvTopRight = null;
    target.ivRightTvRight = null;
    target.ivTopRight = null;
    target.rcv = null;
    target.llEmpty = null;
    target.llRcvContainer = null;
  }
}
