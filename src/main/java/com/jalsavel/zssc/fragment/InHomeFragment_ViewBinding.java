/*
 * Connects InHomeFragment's view fields and click handlers to a view tree it has already inflated.
 * The constructor looks up every id under the given root, casts and assigns it, and attaches
 * debounced listeners; unbind later detaches them. Four clickable views forward to the fragment's
 * OnClick(View), while ll_login forwards to onLogin() and has no field of its own. The constructor
 * must run first and unbind at most once, since unbind depends on the state the constructor
 * stored.
 */
package com.jalsavel.zssc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.customview.NonScrollGridView;
import com.youth.banner.Banner;

/**
 * Binds the @BindView fields and click handlers of InHomeFragment. Every lookup is required; unbind clears them once.
 */
public class InHomeFragment_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the fragment's fields; the first unbind sets it to null, which is how
   * a second call is detected.
   */
  private InHomeFragment target;

  /**
   * Roots that received a listener, kept so unbind can remove each listener even after the
   * fragment's fields are cleared.
   */
  private View tvShareView;
  private View tvServiceView;
  private View tvTopTitleView;
  private View fabView;
  private View llLoginView;

  /**
   * Runs on the UI thread. source must be a root whose descendants include every id below, because
   * each lookup is required: a missing id or a view of another type throws, and the quoted
   * description appears in the message.
   */
  @UiThread
  public InHomeFragment_ViewBinding(final InHomeFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.nonScrollGridView = Utils.findRequiredViewAsType(source, R.id.nonScrollGridView, "field 'nonScrollGridView'", NonScrollGridView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NonScrollGridView.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.image6 = Utils.findRequiredViewAsType(source, R.id.image6, "field 'image6'", ImageView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", ImageView.class);
    target.image5 = Utils.findRequiredViewAsType(source, R.id.image5, "field 'image5'", ImageView.class);
    // Looked up as a plain View first, so the same instance can be both cast into the field and
    // given the listener.
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'OnClick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    tvShareView = view;
    // ButterKnife's debouncing listener shares one enabled flag across all instances, so a second
    // tap on any bound view is dropped if it comes before the main thread re-enables the flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view, which is the only argument the fragment's single OnClick
        // receives to tell tv_share, tv_service, tv_top_title and fab apart.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'OnClick'");
    target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
    tvServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_title, "field 'tv_top_title' and method 'OnClick'");
    target.tv_top_title = Utils.castView(view, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    tvTopTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", LinearLayout.class);
    target.fr_share = Utils.findRequiredViewAsType(source, R.id.fr_share, "field 'fr_share'", FrameLayout.class);
    target.fr_service = Utils.findRequiredViewAsType(source, R.id.fr_service, "field 'fr_service'", FrameLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'scrollView'", NestedScrollView.class);
    target.recommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'recommend'", TextView.class);
    target.re_layout = Utils.findRequiredViewAsType(source, R.id.re_layout, "field 're_layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'OnClick'");
    // fab is cast to ImageView; castView throws if the inflated view is not an ImageView or a
    // subclass of it.
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", ImageView.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.tvKillTime1 = Utils.findRequiredViewAsType(source, R.id.tv_kill_time_1, "field 'tvKillTime1'", TextView.class);
    target.tvKillTime2 = Utils.findRequiredViewAsType(source, R.id.tv_kill_time_2, "field 'tvKillTime2'", TextView.class);
    target.tvKillTimeStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_kill_time_status_1, "field 'tvKillTimeStatus1'", TextView.class);
    target.tvKillTimeStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_kill_time_status_2, "field 'tvKillTimeStatus2'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.llKill1 = Utils.findRequiredViewAsType(source, R.id.ll_kill_1, "field 'llKill1'", LinearLayout.class);
    target.llKill2 = Utils.findRequiredViewAsType(source, R.id.ll_kill_2, "field 'llKill2'", LinearLayout.class);
    target.ll_frame = Utils.findRequiredViewAsType(source, R.id.ll_frame, "field 'll_frame'", LinearLayout.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
    target.llCategoryContainer = Utils.findRequiredViewAsType(source, R.id.ll_category_container, "field 'llCategoryContainer'", LinearLayout.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    target.rlLogin = Utils.findRequiredViewAsType(source, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    target.xrefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshView, "field 'xrefreshView'", XRefreshView.class);
    target.fab_up_slide = Utils.findRequiredViewAsType(source, R.id.fab_up_slide, "field 'fab_up_slide'", FloatingActionButton.class);
    // ll_login gets a listener but no fragment field, so afterwards it is reachable only through
    // llLoginView.
    view = Utils.findRequiredView(source, R.id.ll_login, "method 'onLogin'");
    llLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, onLogin takes no argument, so the tapped view is not passed
        // on.
        target.onLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first, because the field is nulled before the fragment's views are
    // cleared.
    InHomeFragment target = this.target;
    // A second call finds target null and fails here instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor assigned, so the fragment holds no view references once
    // unbound.
    target.banner = null;
    target.nonScrollGridView = null;
    target.gridView = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image6 = null;
    target.image4 = null;
    target.image5 = null;
    target.tv_share = null;
    target.tv_service = null;
    target.tv_top_title = null;
    target.top_layout = null;
    target.fr_share = null;
    target.fr_service = null;
    target.scrollView = null;
    target.recommend = null;
    target.re_layout = null;
    target.fab = null;
    target.ll_container = null;
    target.tvKillTime1 = null;
    target.tvKillTime2 = null;
    target.tvKillTimeStatus1 = null;
    target.tvKillTimeStatus2 = null;
    target.line1 = null;
    target.line2 = null;
    target.ivTopRight = null;
    target.llKill1 = null;
    target.llKill2 = null;
    target.ll_frame = null;
    target.ll_layout = null;
    target.layout = null;
    target.llCategoryContainer = null;
    target.ivRecommend = null;
    target.rlLogin = null;
    target.xrefreshView = null;
    target.fab_up_slide = null;

    // Listeners are removed through the saved roots, not the fragment's fields, which are already
    // null at this point. Each anonymous listener captures target, so leaving one attached would
    // keep the fragment reachable from the view.
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvServiceView.setOnClickListener(null);
    tvServiceView = null;
    tvTopTitleView.setOnClickListener(null);
    tvTopTitleView = null;
    fabView.setOnClickListener(null);
    fabView = null;
    llLoginView.setOnClickListener(null);
    llLoginView = null;
  }
}
