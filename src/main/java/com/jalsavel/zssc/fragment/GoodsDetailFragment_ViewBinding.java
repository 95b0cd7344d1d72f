/*
 * Connects a GoodsDetailFragment to its layout by binding a WebView and a floating action button,
 * and sends taps on the button to the fragment's onViewClicked; unbind undoes both.
 */
package com.jalsavel.zssc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

public class GoodsDetailFragment_ViewBinding implements Unbinder {
  private GoodsDetailFragment target;

  /**
   * Kept apart from target.fabUpSlide because unbind clears that field first but still needs the
   * view to remove its listener.
   */
  private View fabUpSlideView;

  @UiThread
  public GoodsDetailFragment_ViewBinding(final GoodsDetailFragment target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.fab_up_slide, "field 'fabUpSlide' and method 'onViewClicked'");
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
    GoodsDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.fabUpSlide = null;

    // Removing the listener ends the view's hold on the anonymous class, which captures the
    // fragment through the final target parameter.
    fabUpSlideView.setOnClickListener(null);
    fabUpSlideView = null;
  }
}
