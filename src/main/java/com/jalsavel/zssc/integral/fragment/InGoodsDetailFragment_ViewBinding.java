/*
 * Binds the detail fragment's web view and floating button by id, and sends button clicks to its
 * onViewClicked through a debouncing listener. unbind clears both fields, detaches the click
 * listener and throws if called twice.
 */
package com.jalsavel.zssc.integral.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

/**
 * 积分商城详情
 */

public class InGoodsDetailFragment_ViewBinding implements Unbinder {
  private InGoodsDetailFragment target;

  /**
   * Kept so that unbind can remove the click listener from the same view.
   */
  private View fabUpSlideView;

  @UiThread
  public InGoodsDetailFragment_ViewBinding(final InGoodsDetailFragment target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.fab_up_slide, "field 'fabUpSlide' and method 'onViewClicked'");
    // castView throws unless the found view is a FloatingActionButton.
    target.fabUpSlide = Utils.castView(view, R.id.fab_up_slide, "field 'fabUpSlide'", FloatingActionButton.class);
    fabUpSlideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InGoodsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.fabUpSlide = null;

    // Removing the listener drops the view's reference to the listener, which holds the fragment.
    fabUpSlideView.setOnClickListener(null);
    fabUpSlideView = null;
  }
}
