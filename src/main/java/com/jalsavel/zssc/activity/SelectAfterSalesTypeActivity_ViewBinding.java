/*
 * Wires SelectAfterSalesTypeActivity's views with ButterKnife: each field is looked up by id under
 * a root view and cast to its declared type. Nine of the views also get a debouncing click
 * listener that forwards the tapped view to target.onViewClicked. Those nine are kept in private
 * fields so unbind can remove their listeners after nulling the activity's fields. The two
 * constructors differ only in the root searched, and unbind may succeed once per binding.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

public class SelectAfterSalesTypeActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses that null state to detect a second
   * call.
   */
  private SelectAfterSalesTypeActivity target;

  /**
   * Each stored View from here down belongs to a clickable view and is kept only so unbind can
   * detach its listener.
   */
  private View tvTopTitleView;

  private View ivRightTvLeftView;

  private View tvTopRightView;

  private View ivRightTvRightView;

  private View ivTopRightView;

  private View llSalesReturnView;

  private View llOnlyARefundView;

  private View reduceView;

  private View plusView;

  @UiThread
  public SelectAfterSalesTypeActivity_ViewBinding(SelectAfterSalesTypeActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run first, as onCreate
    // does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectAfterSalesTypeActivity_ViewBinding(final SelectAfterSalesTypeActivity target,
      View source) {
    this.target = target;

    // One reused local carries each clickable view from its lookup through the cast and listener
    // setup.
    View view;
    // findRequiredViewAsType throws IllegalStateException naming the quoted field when the id is
    // missing under source or the view has another type.
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    // Clickable views are found untyped first so the same instance can be cast into the field and
    // given a listener; the message names both field and method for the error case.
    view = Utils.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle' and method 'onViewClicked'");
    target.tvTopTitle = Utils.castView(view, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    tvTopTitleView = view;
    // ButterKnife's debouncing listener ignores clicks on any debounced view until the main thread
    // runs a re-enable step posted after the first, so a quick double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft' and method 'onViewClicked'");
    target.ivRightTvLeft = Utils.castView(view, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
    ivRightTvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    tvTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_right_tv_right, "field 'ivRightTvRight' and method 'onViewClicked'");
    target.ivRightTvRight = Utils.castView(view, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
    ivRightTvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_right, "field 'ivTopRight' and method 'onViewClicked'");
    target.ivTopRight = Utils.castView(view, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    ivTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both after-sales choices route through the same onViewClicked, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.ll_sales_return, "field 'llSalesReturn' and method 'onViewClicked'");
    target.llSalesReturn = Utils.castView(view, R.id.ll_sales_return, "field 'llSalesReturn'", LinearLayout.class);
    llSalesReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_only_a_refund, "field 'llOnlyARefund' and method 'onViewClicked'");
    target.llOnlyARefund = Utils.castView(view, R.id.ll_only_a_refund, "field 'llOnlyARefund'", LinearLayout.class);
    llOnlyARefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These product views take no clicks, so no View is stored for them.
    target.ivProduct = Utils.findRequiredViewAsType(source, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.stock = Utils.findRequiredViewAsType(source, R.id.stock, "field 'stock'", TextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // reduce and plus share onViewClicked as well, where they change apply_number.
    view = Utils.findRequiredView(source, R.id.reduce, "field 'reduce' and method 'onViewClicked'");
    target.reduce = Utils.castView(view, R.id.reduce, "field 'reduce'", ImageView.class);
    reduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvNumber gets no listener; the activity only writes the count into it.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.plus, "field 'plus' and method 'onViewClicked'");
    target.plus = Utils.castView(view, R.id.plus, "field 'plus'", ImageView.class);
    plusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // point_layout is only looked up; the activity hides it when the count buttons are tapped.
    target.point_layout = Utils.findRequiredViewAsType(source, R.id.point_layout, "field 'point_layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectAfterSalesTypeActivity target = this.target;
    // A repeated unbind fails here because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all eighteen fields the constructor set, so the activity keeps no view references
    // after unbind.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.ivRightTvLeft = null;
    target.tvTopRight = null;
    target.ivRightTvRight = null;
    target.ivTopRight = null;
    target.llSalesReturn = null;
    target.llOnlyARefund = null;
    target.ivProduct = null;
    target.tvUnitPrice = null;
    target.price = null;
    target.stock = null;
    target.quantity = null;
    target.tvTitle = null;
    target.reduce = null;
    target.tvNumber = null;
    target.plus = null;
    target.point_layout = null;

    // Removing each listener drops the anonymous listener's captured reference to target, so views
    // that outlive the activity do not keep it reachable.
    tvTopTitleView.setOnClickListener(null);
    tvTopTitleView = null;
    ivRightTvLeftView.setOnClickListener(null);
    ivRightTvLeftView = null;
    tvTopRightView.setOnClickListener(null);
    tvTopRightView = null;
    ivRightTvRightView.setOnClickListener(null);
    ivRightTvRightView = null;
    ivTopRightView.setOnClickListener(null);
    ivTopRightView = null;
    llSalesReturnView.setOnClickListener(null);
    llSalesReturnView = null;
    llOnlyARefundView.setOnClickListener(null);
    llOnlyARefundView = null;
    reduceView.setOnClickListener(null);
    reduceView = null;
    plusView.setOnClickListener(null);
    plusView = null;
  }
}
