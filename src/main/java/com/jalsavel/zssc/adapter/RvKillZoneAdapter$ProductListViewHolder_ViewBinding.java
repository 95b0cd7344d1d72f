/*
 * Binds and releases the views of the kill-zone product holder for ButterKnife. The constructor
 * looks up each widget by id in the given item view and stores it in the matching holder field,
 * and unbind clears those fields again. Binding must come first. Unbind may run only once per
 * binding, since a second call finds the target already cleared and throws.
 */
package com.jalsavel.zssc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

public class RvKillZoneAdapter$ProductListViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; it is kept so unbind can reach it, and unbind sets it to null to mark the
   * bindings as cleared.
   */
  private RvKillZoneAdapter.ProductListViewHolder target;

  /**
   * Must run on the main thread. Every lookup is required: a missing id or a view of another type
   * makes ButterKnife throw, using the quoted field name in its message, so layout ids and holder
   * fields have to stay in step.
   */
  @UiThread
  public RvKillZoneAdapter$ProductListViewHolder_ViewBinding(
      RvKillZoneAdapter.ProductListViewHolder target, View source) {
    this.target = target;

    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.killTitleTop = Utils.findRequiredViewAsType(source, R.id.kill_title_top, "field 'killTitleTop'", TextView.class);
    target.fromTop = Utils.findRequiredViewAsType(source, R.id.from_top, "field 'fromTop'", TextView.class);
    target.tvHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'tvHours'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSeconds = Utils.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tvSeconds'", TextView.class);
    target.ivPicOne = Utils.findRequiredViewAsType(source, R.id.iv_pic_one, "field 'ivPicOne'", ImageView.class);
    target.progressbar1 = Utils.findRequiredViewAsType(source, R.id.progressbar1, "field 'progressbar1'", ProgressBar.class);
    target.tvKillPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_kill_price_1, "field 'tvKillPrice1'", TextView.class);
    target.tvOriginalPrice1 = Utils.findRequiredViewAsType(source, R.id.tv_original_price_1, "field 'tvOriginalPrice1'", TextView.class);
    target.ivPicTwo = Utils.findRequiredViewAsType(source, R.id.iv_pic_two, "field 'ivPicTwo'", ImageView.class);
    target.progressbar2 = Utils.findRequiredViewAsType(source, R.id.progressbar2, "field 'progressbar2'", ProgressBar.class);
    target.tvKillPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_kill_price_2, "field 'tvKillPrice2'", TextView.class);
    target.tvOriginalPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_original_price_2, "field 'tvOriginalPrice2'", TextView.class);
    target.ivPicThree = Utils.findRequiredViewAsType(source, R.id.iv_pic_three, "field 'ivPicThree'", ImageView.class);
    target.progressbar3 = Utils.findRequiredViewAsType(source, R.id.progressbar3, "field 'progressbar3'", ProgressBar.class);
    target.tvKillPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_kill_price_3, "field 'tvKillPrice3'", TextView.class);
    target.tvOriginalPrice3 = Utils.findRequiredViewAsType(source, R.id.tv_original_price_3, "field 'tvOriginalPrice3'", TextView.class);
    target.llKillBg = Utils.findRequiredViewAsType(source, R.id.ll_kill_bg, "field 'llKillBg'", LinearLayout.class);
    target.llZoneOne = Utils.findRequiredViewAsType(source, R.id.ll_zone_one, "field 'llZoneOne'", LinearLayout.class);
    target.llZoneTwo = Utils.findRequiredViewAsType(source, R.id.ll_zone_two, "field 'llZoneTwo'", LinearLayout.class);
    target.llZoneThree = Utils.findRequiredViewAsType(source, R.id.ll_zone_three, "field 'llZoneThree'", LinearLayout.class);
  }

  /**
   * Releases the views so the holder no longer refers to them after the binding ends; any subclass
   * that overrides this must call it, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    RvKillZoneAdapter.ProductListViewHolder target = this.target;
    // A second call, or a call after clearing, fails here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so the check above sees null on any
    // later call.
    this.target = null;

    // Each field set by the constructor is reset to null here; a field added to one list must also
    // be added to the other.
    target.ivBg = null;
    target.killTitleTop = null;
    target.fromTop = null;
    target.tvHours = null;
    target.tvMinute = null;
    target.tvSeconds = null;
    target.ivPicOne = null;
    target.progressbar1 = null;
    target.tvKillPrice1 = null;
    target.tvOriginalPrice1 = null;
    target.ivPicTwo = null;
    target.progressbar2 = null;
    target.tvKillPrice2 = null;
    target.tvOriginalPrice2 = null;
    target.ivPicThree = null;
    target.progressbar3 = null;
    target.tvKillPrice3 = null;
    target.tvOriginalPrice3 = null;
    target.llKillBg = null;
    target.llZoneOne = null;
    target.llZoneTwo = null;
    target.llZoneThree = null;
  }
}
