/*
 * Connects InMyOrderFragment's title-bar, tab and pager fields to views found by id in the
 * fragment's inflated view, and routes back-button clicks to onViewClicked. unbind nulls every
 * field and detaches the listener.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

public class InMyOrderFragment_ViewBinding implements Unbinder {
  private InMyOrderFragment target;

  /**
   * Kept only so unbind can remove the back-button click listener.
   */
  private View ivTopBackView;

  /**
   * Takes an explicit source view, because a fragment has no window to search; onCreateView passes
   * its inflated layout through ButterKnife.bind.
   */
  @UiThread
  public InMyOrderFragment_ViewBinding(final InMyOrderFragment target, View source) {
    this.target = target;

    View view;
    // The back button serves as both a field and a click target, so a missing view reports both
    // roles.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Every other field is a required plain lookup that throws if the id is missing or the type
    // does not match.
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.rlTitleTop = Utils.findRequiredViewAsType(source, R.id.rl_title_top, "field 'rlTitleTop'", RelativeLayout.class);
    target.tabScore = Utils.findRequiredViewAsType(source, R.id.tab_score, "field 'tabScore'", TabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_order, "field 'vpOrder'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InMyOrderFragment target = this.target;
    // A second unbind call throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.ivRightTvLeft = null;
    target.tvTopRight = null;
    target.ivRightTvRight = null;
    target.ivTopRight = null;
    target.rlTitleTop = null;
    target.tabScore = null;
    target.vpOrder = null;

    // Detaches the back-button listener so the view no longer holds a listener that references the
    // fragment.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
  }
}
