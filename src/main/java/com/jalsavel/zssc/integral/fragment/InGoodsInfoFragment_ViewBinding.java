/*
 * Connects InGoodsInfoFragment to its inflated layout. The constructor looks up each view by id in
 * source, casts it to the field's type and stores it on the target. For six of those views it also
 * installs a listener that forwards clicks to target.OnClick. The same binding instance must later
 * receive unbind, which nulls every field and detaches those six listeners.
 */
package com.jalsavel.zssc.integral.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.customview.NoScrollListView;
import com.jalsavel.zssc.customview.SlideDetailsLayout;
import com.youth.banner.Banner;

/**
 * Binds the @BindView fields and click handlers of InGoodsInfoFragment. Every lookup is required; unbind clears them once.
 */
public class InGoodsInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how a repeated unbind is detected.
   */
  private InGoodsInfoFragment target;

  /**
   * These are the six views that received a click listener, kept here so unbind can remove each
   * one. The target's fields are nulled before the listeners are removed, so the binding needs its
   * own references to them.
   */
  private View llCurrentGoodsView;
  private View llConcernedView;
  private View fabUpSlideView;
  private View moreCommentsView;
  private View moreRecommendView;
  private View llKillConcernedView;

  /**
   * Must run on the UI thread after the layout is inflated. A missing id or a view of the wrong
   * type makes the Utils call throw, and the quoted field description is put in the error message.
   */
  @UiThread
  public InGoodsInfoFragment_ViewBinding(final InGoodsInfoFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the raw lookup before castView narrows it for the
    // field.
    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
    target.vp_recommend = Utils.findRequiredViewAsType(source, R.id.vp_recommend, "field 'vp_recommend'", ConvenientBanner.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.tv_current_goods = Utils.findRequiredViewAsType(source, R.id.tv_current_goods, "field 'tv_current_goods'", TextView.class);
    target.tv_goods_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tv_goods_title'", TextView.class);
    target.tv_concerned = Utils.findRequiredViewAsType(source, R.id.tv_concerned, "field 'tv_concerned'", TextView.class);
    // Uses findRequiredView and then castView, not findRequiredViewAsType, because the uncast View
    // is also needed for the listener and for unbind.
    view = Utils.findRequiredView(source, R.id.ll_current_goods, "field 'current_goods' and method 'OnClick'");
    target.current_goods = Utils.castView(view, R.id.ll_current_goods, "field 'current_goods'", LinearLayout.class);
    llCurrentGoodsView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views share OnClick, so the fragment must tell them apart by p0's id.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_concerned, "field 'll_concerned' and method 'OnClick'");
    target.ll_concerned = Utils.castView(view, R.id.ll_concerned, "field 'll_concerned'", LinearLayout.class);
    llConcernedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.cb_layout = Utils.findRequiredViewAsType(source, R.id.cb_layout, "field 'cb_layout'", LinearLayout.class);
    target.sv_switch = Utils.findRequiredViewAsType(source, R.id.sv_switch, "field 'sv_switch'", SlideDetailsLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.iv_concerned = Utils.findRequiredViewAsType(source, R.id.iv_concerned, "field 'iv_concerned'", ImageView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_price2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tv_price2'", TextView.class);
    target.tv_sales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tv_sales'", TextView.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    target.tv_good_comment = Utils.findRequiredViewAsType(source, R.id.tv_good_comment, "field 'tv_good_comment'", TextView.class);
    // From here on, field names differ from ids (ll_comment becomes llComment). The id decides the
    // lookup; the quoted name is only used in error messages.
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.ivCommentRight = Utils.findRequiredViewAsType(source, R.id.iv_comment_right, "field 'ivCommentRight'", ImageView.class);
    target.recommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'recommend'", TextView.class);
    target.ll_pull_up = Utils.findRequiredViewAsType(source, R.id.ll_pull_up, "field 'll_pull_up'", LinearLayout.class);
    // Bound as a FloatingActionButton, so any other view type at fab_up_slide fails the cast with
    // an exception.
    view = Utils.findRequiredView(source, R.id.fab_up_slide, "field 'fab_up_slide' and method 'OnClick'");
    target.fab_up_slide = Utils.castView(view, R.id.fab_up_slide, "field 'fab_up_slide'", FloatingActionButton.class);
    fabUpSlideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_fare = Utils.findRequiredViewAsType(source, R.id.tv_fare, "field 'tv_fare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.more_comments, "field 'more_comments' and method 'OnClick'");
    target.more_comments = Utils.castView(view, R.id.more_comments, "field 'more_comments'", TextView.class);
    moreCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_recommend, "field 'more_recommend' and method 'OnClick'");
    target.more_recommend = Utils.castView(view, R.id.more_recommend, "field 'more_recommend'", TextView.class);
    moreRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.tvHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'tvHours'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSeconds = Utils.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tvSeconds'", TextView.class);
    target.tvKillConcerned = Utils.findRequiredViewAsType(source, R.id.tv_kill_concerned, "field 'tvKillConcerned'", TextView.class);
    target.ivKillConcerned = Utils.findRequiredViewAsType(source, R.id.iv_kill_concerned, "field 'ivKillConcerned'", ImageView.class);
    // Sixth and last clickable view; it follows the same find, cast, keep and listen steps as the
    // other five.
    view = Utils.findRequiredView(source, R.id.ll_kill_concerned, "field 'llKillConcerned' and method 'OnClick'");
    target.llKillConcerned = Utils.castView(view, R.id.ll_kill_concerned, "field 'llKillConcerned'", LinearLayout.class);
    llKillConcernedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llKillTitle = Utils.findRequiredViewAsType(source, R.id.ll_kill_title, "field 'llKillTitle'", LinearLayout.class);
    target.killTimeTitle = Utils.findRequiredViewAsType(source, R.id.kill_time_title, "field 'killTimeTitle'", TextView.class);
    target.tvKillTitle = Utils.findRequiredViewAsType(source, R.id.tv_kill_title, "field 'tvKillTitle'", TextView.class);
    target.tvKillPrice = Utils.findRequiredViewAsType(source, R.id.tv_kill_price, "field 'tvKillPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.rlKill = Utils.findRequiredViewAsType(source, R.id.rl_kill, "field 'rlKill'", RelativeLayout.class);
    // Bound from sv_goods_info as a NestedScrollView. It is a different view from scroll, which is
    // bound from R.id.scroll as a ScrollView.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_goods_info, "field 'scrollView'", NestedScrollView.class);
  }

  /**
   * The target is copied into a local first, so the binding's own field can be nulled before any
   * clearing starts.
   */
  @Override
  @CallSuper
  public void unbind() {
    InGoodsInfoFragment target = this.target;
    // Calling unbind a second time throws here instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the fragment no longer keeps the old view tree reachable
    // after its view is gone.
    target.banner = null;
    target.listView = null;
    target.vp_recommend = null;
    target.frame = null;
    target.tv_current_goods = null;
    target.tv_goods_title = null;
    target.tv_concerned = null;
    target.current_goods = null;
    target.ll_concerned = null;
    target.cb_layout = null;
    target.sv_switch = null;
    target.webView = null;
    target.scroll = null;
    target.layout = null;
    target.ll_layout = null;
    target.iv_concerned = null;
    target.tv_price = null;
    target.tv_price2 = null;
    target.tv_sales = null;
    target.tv_comment_count = null;
    target.tv_good_comment = null;
    target.llComment = null;
    target.ivCommentRight = null;
    target.recommend = null;
    target.ll_pull_up = null;
    target.fab_up_slide = null;
    target.tv_fare = null;
    target.more_comments = null;
    target.more_recommend = null;
    target.llRecommend = null;
    target.tvHours = null;
    target.tvMinute = null;
    target.tvSeconds = null;
    target.tvKillConcerned = null;
    target.ivKillConcerned = null;
    target.llKillConcerned = null;
    target.llKillTitle = null;
    target.killTimeTitle = null;
    target.tvKillTitle = null;
    target.tvKillPrice = null;
    target.tvOriginalPrice = null;
    target.rlKill = null;
    target.scrollView = null;

    // Listeners are removed as well as references dropped, because each listener holds target; a
    // view still held elsewhere would otherwise keep calling OnClick on the fragment.
    llCurrentGoodsView.setOnClickListener(null);
    llCurrentGoodsView = null;
    llConcernedView.setOnClickListener(null);
    llConcernedView = null;
    fabUpSlideView.setOnClickListener(null);
    fabUpSlideView = null;
    moreCommentsView.setOnClickListener(null);
    moreCommentsView = null;
    moreRecommendView.setOnClickListener(null);
    moreRecommendView = null;
    llKillConcernedView.setOnClickListener(null);
    llKillConcernedView = null;
  }
}
