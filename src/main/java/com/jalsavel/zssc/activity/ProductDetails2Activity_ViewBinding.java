/*
 * Binds ProductDetails2Activity's view fields and click handlers. The constructor looks up each
 * view by id in the given root, assigns it to the activity's field and attaches debounced click
 * listeners. Every click listener calls either setIv_back or the shared onViewClicked. unbind
 * reverses this: it nulls the activity's fields, detaches the listeners and drops its own
 * references. It can run only once per binding.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gxz.PagerSlidingTabStrip;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.customview.NoScrollViewPager;

/**
 * Binds the @BindView fields and click handlers of ProductDetails2Activity. Every lookup is required; unbind clears them once.
 */
public class ProductDetails2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect that the bindings have
   * already been cleared.
   */
  private ProductDetails2Activity target;

  /**
   * The views that received click listeners are kept so unbind can remove exactly those listeners
   * later.
   */
  private View ivBackView;
  private View ivMoreView;
  private View ivKillShareView;
  private View addCartView;
  private View buyView;
  private View cartView;
  private View serviceView;
  private View tvKillBuyView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  @UiThread
  public ProductDetails2Activity_ViewBinding(ProductDetails2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is missing from source or the view has another type.
   * The quoted text names the field and method for that error message.
   */
  @UiThread
  public ProductDetails2Activity_ViewBinding(final ProductDetails2Activity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'setIv_back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    ivBackView = view;
    // The debouncing listener ignores a quick repeat click, so a double tap on back calls
    // setIv_back once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setIv_back(p0);
      }
    });
    // Views without a click handler are found and cast in one call and need no entry in unbind's
    // listener cleanup.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Seven views route to the same onViewClicked, which must tell them apart itself, for example
    // by the clicked view's id.
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onViewClicked'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", NoScrollViewPager.class);
    target.psts_tabs = Utils.findRequiredViewAsType(source, R.id.psts_tabs, "field 'psts_tabs'", PagerSlidingTabStrip.class);
    target.fr_back = Utils.findRequiredViewAsType(source, R.id.fr_back, "field 'fr_back'", FrameLayout.class);
    target.fr_more = Utils.findRequiredViewAsType(source, R.id.fr_more, "field 'fr_more'", FrameLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", LinearLayout.class);
    target.relayout = Utils.findRequiredViewAsType(source, R.id.relayout, "field 'relayout'", LinearLayout.class);
    target.cart_number = Utils.findRequiredViewAsType(source, R.id.cart_number, "field 'cart_number'", TextView.class);
    target.frKillShare = Utils.findRequiredViewAsType(source, R.id.fr_kill_share, "field 'frKillShare'", FrameLayout.class);
    // The share icon is clickable while its FrameLayout container, bound above, is only held as a
    // field.
    view = Utils.findRequiredView(source, R.id.iv_kill_share, "field 'ivKillShare' and method 'onViewClicked'");
    target.ivKillShare = Utils.castView(view, R.id.iv_kill_share, "field 'ivKillShare'", ImageView.class);
    ivKillShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_cart, "field 'add_cart' and method 'onViewClicked'");
    target.add_cart = Utils.castView(view, R.id.add_cart, "field 'add_cart'", TextView.class);
    addCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'onViewClicked'");
    target.buy = Utils.castView(view, R.id.buy, "field 'buy'", TextView.class);
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cart, "field 'cart' and method 'onViewClicked'");
    target.cart = Utils.castView(view, R.id.cart, "field 'cart'", TextView.class);
    cartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service, "field 'service' and method 'onViewClicked'");
    target.service = Utils.castView(view, R.id.service, "field 'service'", TextView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kill_buy, "field 'tvKillBuy' and method 'onViewClicked'");
    target.tvKillBuy = Utils.castView(view, R.id.tv_kill_buy, "field 'tvKillBuy'", TextView.class);
    tvKillBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tips is the last lookup; if any earlier lookup throws, the remaining fields stay unset.
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
  }

  /**
   * A second call throws IllegalStateException, because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductDetails2Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding is marked unbound even if a later step throws.
    this.target = null;

    // Nulls every view field on the activity so they no longer reference views of the released
    // layout.
    target.iv_back = null;
    target.tv_title = null;
    target.iv_more = null;
    target.vp_content = null;
    target.psts_tabs = null;
    target.fr_back = null;
    target.fr_more = null;
    target.llRoot = null;
    target.rl_top = null;
    target.relayout = null;
    target.cart_number = null;
    target.frKillShare = null;
    target.ivKillShare = null;
    target.add_cart = null;
    target.buy = null;
    target.cart = null;
    target.service = null;
    target.tvKillBuy = null;
    target.tips = null;

    // Removing each listener drops the anonymous listener and, with it, the reference to the
    // activity that the listener captured.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivMoreView.setOnClickListener(null);
    ivMoreView = null;
    ivKillShareView.setOnClickListener(null);
    ivKillShareView = null;
    addCartView.setOnClickListener(null);
    addCartView = null;
    buyView.setOnClickListener(null);
    buyView = null;
    cartView.setOnClickListener(null);
    cartView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    tvKillBuyView.setOnClickListener(null);
    tvKillBuyView = null;
  }
}
