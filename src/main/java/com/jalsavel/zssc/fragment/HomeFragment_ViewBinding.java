/*
 * Connects the home screen fragment to its inflated layout: the constructor looks up each widget
 * by ID and stores it on the fragment, and for five of them also installs debouncing click
 * listeners that call the fragment's handlers. References to those five clickable views are kept
 * on the binding itself, so unbind can remove their listeners after clearing the fragment's
 * fields. The fragment must provide OnClick(View) and onLogin(), and the bound fields must not be
 * private so the binding can assign them.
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

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private HomeFragment target;

  /**
   * Kept only so unbind can detach the listener installed on each view.
   */
  private View topTitleClickView;
  private View shareClickView;
  private View serviceClickView;
  private View loginClickView;
  private View fabClickView;

  /**
   * target is final so the anonymous click listeners can capture it.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Each required lookup throws an exception quoting the given description if the layout has no
    // view with that ID or the view is of another type.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_content, "field 'scrollView'", NestedScrollView.class);
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", LinearLayout.class);
    View view;
    // Clickable views are found once as plain Views and then cast for the field, so the same
    // instance gets the listener and is remembered for unbind.
    view = Utils.findRequiredView(source, R.id.tv_top_title, "field 'tv_top_title' and method 'OnClick'");
    target.tv_top_title = Utils.castView(view, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    topTitleClickView = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks before forwarding to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The title, share, service and fab views all route to the same OnClick, which receives
        // the clicked view and must tell them apart by ID.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tv_share' and method 'OnClick'");
    target.tv_share = Utils.castView(view, R.id.tv_share, "field 'tv_share'", TextView.class);
    shareClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tv_service' and method 'OnClick'");
    target.tv_service = Utils.castView(view, R.id.tv_service, "field 'tv_service'", TextView.class);
    serviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.fr_share = Utils.findRequiredViewAsType(source, R.id.fr_share, "field 'fr_share'", FrameLayout.class);
    target.fr_service = Utils.findRequiredViewAsType(source, R.id.fr_service, "field 'fr_service'", FrameLayout.class);
    // The login area calls onLogin without passing the view.
    view = Utils.findRequiredView(source, R.id.rl_login, "field 'rlLogin' and method 'onLogin'");
    target.rlLogin = Utils.castView(view, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.ll_frame = Utils.findRequiredViewAsType(source, R.id.ll_frame, "field 'll_frame'", LinearLayout.class);
    target.llCategoryContainer = Utils.findRequiredViewAsType(source, R.id.ll_category_container, "field 'llCategoryContainer'", LinearLayout.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    target.re_layout = Utils.findRequiredViewAsType(source, R.id.re_layout, "field 're_layout'", RelativeLayout.class);
    // goodsGridView, gridView and nonScrollGridView are three separate NonScrollGridView widgets
    // with distinct IDs.
    target.goodsGridView = Utils.findRequiredViewAsType(source, R.id.goodsGridView, "field 'goodsGridView'", NonScrollGridView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NonScrollGridView.class);
    target.fab_up_slide = Utils.findRequiredViewAsType(source, R.id.fab_up_slide, "field 'fab_up_slide'", FloatingActionButton.class);
    target.nonScrollGridView = Utils.findRequiredViewAsType(source, R.id.nonScrollGridView, "field 'nonScrollGridView'", NonScrollGridView.class);
    target.ll_container = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'll_container'", LinearLayout.class);
    target.image1 = Utils.findRequiredViewAsType(source, R.id.image1, "field 'image1'", ImageView.class);
    target.image2 = Utils.findRequiredViewAsType(source, R.id.image2, "field 'image2'", ImageView.class);
    target.image3 = Utils.findRequiredViewAsType(source, R.id.image3, "field 'image3'", ImageView.class);
    target.image4 = Utils.findRequiredViewAsType(source, R.id.image4, "field 'image4'", ImageView.class);
    target.image5 = Utils.findRequiredViewAsType(source, R.id.image5, "field 'image5'", ImageView.class);
    target.image6 = Utils.findRequiredViewAsType(source, R.id.image6, "field 'image6'", ImageView.class);
    target.xrefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshView, "field 'xrefreshView'", XRefreshView.class);
    // The view with ID fab must be an ImageView or a subclass for the cast to succeed; it is
    // separate from fab_up_slide, which is bound as a FloatingActionButton.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'OnClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", ImageView.class);
    fabClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The two kill-time groups, suffixed 1 and 2, each bind a status text, a time text and a
    // LinearLayout container.
    target.tvKillTimeStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_kill_time_status_1, "field 'tvKillTimeStatus1'", TextView.class);
    target.tvKillTime1 = Utils.findRequiredViewAsType(source, R.id.tv_kill_time_1, "field 'tvKillTime1'", TextView.class);
    target.llKill1 = Utils.findRequiredViewAsType(source, R.id.ll_kill_1, "field 'llKill1'", LinearLayout.class);
    target.tvKillTimeStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_kill_time_status_2, "field 'tvKillTimeStatus2'", TextView.class);
    target.tvKillTime2 = Utils.findRequiredViewAsType(source, R.id.tv_kill_time_2, "field 'tvKillTime2'", TextView.class);
    target.llKill2 = Utils.findRequiredViewAsType(source, R.id.ll_kill_2, "field 'llKill2'", LinearLayout.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", LinearLayout.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", LinearLayout.class);
    target.recommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'recommend'", TextView.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is dropped before the fields are cleared, so the null check above
    // catches every later call.
    this.target = null;

    // Fields are set back to null so the fragment holds no views after its layout is torn down.
    target.scrollView = null;
    target.top_layout = null;
    target.tv_top_title = null;
    target.tv_share = null;
    target.tv_service = null;
    target.fr_share = null;
    target.fr_service = null;
    target.rlLogin = null;
    target.banner = null;
    target.ll_frame = null;
    target.llCategoryContainer = null;
    target.ll_layout = null;
    target.re_layout = null;
    target.goodsGridView = null;
    target.gridView = null;
    target.fab_up_slide = null;
    target.nonScrollGridView = null;
    target.ll_container = null;
    target.image1 = null;
    target.image2 = null;
    target.image3 = null;
    target.image4 = null;
    target.image5 = null;
    target.image6 = null;
    target.xrefreshView = null;
    target.fab = null;
    target.tvKillTimeStatus1 = null;
    target.tvKillTime1 = null;
    target.llKill1 = null;
    target.tvKillTimeStatus2 = null;
    target.tvKillTime2 = null;
    target.llKill2 = null;
    target.line1 = null;
    target.line2 = null;
    target.recommend = null;
    target.ivRecommend = null;
    target.ivTopRight = null;
    target.layout = null;

    // Listeners are removed from the remembered views because each listener captures the fragment;
    // leaving them in place would keep the fragment reachable from those views.
    topTitleClickView.setOnClickListener(null);
    topTitleClickView = null;
    shareClickView.setOnClickListener(null);
    shareClickView = null;
    serviceClickView.setOnClickListener(null);
    serviceClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;
    fabClickView.setOnClickListener(null);
    // Every clickable-view reference is nulled after its listener is cleared, so the binding
    // itself holds no views either.
    fabClickView = null;
  }
}
