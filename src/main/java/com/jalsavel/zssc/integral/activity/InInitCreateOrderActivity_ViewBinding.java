/*
 * Connects InInitCreateOrderActivity's fields and click handlers to its layout. The constructor
 * finds each view by id under a root view and assigns it to the matching field. For five of the
 * views (address row, show-more row, commit button, promotion row and points-pay row), it also
 * attaches a debouncing click listener that calls one Activity method. Those five views are kept
 * in fields of this class so unbind() can detach their listeners. unbind() nulls every Activity
 * field, removes the listeners, and refuses to run twice.
 */
package com.jalsavel.zssc.integral.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.customview.NoScrollListView;

public class InInitCreateOrderActivity_ViewBinding implements Unbinder {
  private InInitCreateOrderActivity target;

  /**
   * These five fields hold the views that received listeners. Their only purpose is to let
   * unbind() reach them again after the Activity's own fields are nulled.
   */
  private View llAddressView;
  private View showMoreView;
  private View tvCommitOrderView;
  private View rlPromotionView;
  private View integralPayView;

  @UiThread
  public InInitCreateOrderActivity_ViewBinding(InInitCreateOrderActivity target) {
    // Searches the window's decor view, so the Activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InInitCreateOrderActivity_ViewBinding(final InInitCreateOrderActivity target,
      View source) {
    this.target = target;

    // This local is reused for each clickable view. The view is first found untyped so the same
    // reference can be cast into the field, stored in a listener field, and given a listener.
    View view;
    target.tvHasBeenDeducted = Utils.findRequiredViewAsType(source, R.id.tv_has_been_deducted, "field 'tvHasBeenDeducted'", TextView.class);
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'tvConsignee'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onAddress'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    llAddressView = view;
    // Butter Knife's DebouncingOnClickListener drops clicks that arrive in quick succession. A
    // double tap on the address row therefore calls onAddress once, not twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddress();
      }
    });
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.rlPayType = Utils.findRequiredViewAsType(source, R.id.rl_pay_type, "field 'rlPayType'", RelativeLayout.class);
    target.tvBeans = Utils.findRequiredViewAsType(source, R.id.tv_beans, "field 'tvBeans'", TextView.class);
    target.tvNewGoodsTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_goods_total_price, "field 'tvNewGoodsTotalPrice'", TextView.class);
    target.tvFreightPrice = Utils.findRequiredViewAsType(source, R.id.tv_freight_price, "field 'tvFreightPrice'", TextView.class);
    target.tvBadBalance = Utils.findRequiredViewAsType(source, R.id.tv_bad_balance, "field 'tvBadBalance'", TextView.class);
    target.tvOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_total_price, "field 'tvOrderTotalPrice'", TextView.class);
    target.llBad = Utils.findRequiredViewAsType(source, R.id.ll_bad, "field 'llBad'", LinearLayout.class);
    target.llCreateOrder = Utils.findRequiredViewAsType(source, R.id.ll_create_order, "field 'llCreateOrder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.show_more, "field 'showMore' and method 'onViewClicked'");
    target.showMore = Utils.castView(view, R.id.show_more, "field 'showMore'", RelativeLayout.class);
    showMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit_order, "field 'tvCommitOrder' and method 'onCommit'");
    target.tvCommitOrder = Utils.castView(view, R.id.tv_commit_order, "field 'tvCommitOrder'", TextView.class);
    tvCommitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Because of the debouncing above, a rapid double tap on the commit button reaches
        // onCommit once.
        target.onCommit();
      }
    });
    target.nslOrderCart = Utils.findRequiredViewAsType(source, R.id.nsl_order_cart, "field 'nslOrderCart'", NoScrollListView.class);
    target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
    target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tvPromotion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_promotion, "field 'rlPromotion' and method 'onRlPromotion'");
    target.rlPromotion = Utils.castView(view, R.id.rl_promotion, "field 'rlPromotion'", RelativeLayout.class);
    rlPromotionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlPromotion();
      }
    });
    // The field integral_price is bound to the id integral_pay_price. The field and id names
    // differ, so renaming either requires updating this line.
    target.integral_price = Utils.findRequiredViewAsType(source, R.id.integral_pay_price, "field 'integral_price'", TextView.class);
    target.create_cart_linear = Utils.findRequiredViewAsType(source, R.id.create_cart_linear, "field 'create_cart_linear'", LinearLayout.class);
    target.rlTitleTop = Utils.findRequiredViewAsType(source, R.id.rl_title_top, "field 'rlTitleTop'", RelativeLayout.class);
    // The same pattern as the other clickable rows: the view is bound to integralPay and its
    // clicks are routed to onIntegralClick.
    view = Utils.findRequiredView(source, R.id.integral_pay, "field 'integralPay' and method 'onIntegralClick'");
    target.integralPay = Utils.castView(view, R.id.integral_pay, "field 'integralPay'", LinearLayout.class);
    integralPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIntegralClick();
      }
    });
    target.kb_pay_price = Utils.findRequiredViewAsType(source, R.id.kb_pay_price, "field 'kb_pay_price'", TextView.class);
    target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tv_weight, "field 'tvWeight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InInitCreateOrderActivity target = this.target;
    // target is nulled right after this check, so any second call to unbind() throws here instead
    // of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHasBeenDeducted = null;
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.ivRightTvLeft = null;
    target.tvTopRight = null;
    target.ivRightTvRight = null;
    target.ivTopRight = null;
    target.tvConsignee = null;
    target.tvTel = null;
    target.tvDefault = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvPayType = null;
    target.rlPayType = null;
    target.tvBeans = null;
    target.tvNewGoodsTotalPrice = null;
    target.tvFreightPrice = null;
    target.tvBadBalance = null;
    target.tvOrderTotalPrice = null;
    target.llBad = null;
    target.llCreateOrder = null;
    target.showMore = null;
    target.tvCommitOrder = null;
    target.nslOrderCart = null;
    target.tvActivityTitle = null;
    target.tvPromotion = null;
    target.rlPromotion = null;
    target.integral_price = null;
    target.create_cart_linear = null;
    target.rlTitleTop = null;
    target.integralPay = null;
    target.kb_pay_price = null;
    target.tvWeight = null;

    // Listeners are removed only after the fields are cleared. This works because the listener
    // views are held in this class's own fields, not read from the Activity. Setting a null
    // listener stops the anonymous listeners, which hold target, from keeping the Activity
    // reachable through its views.
    llAddressView.setOnClickListener(null);
    llAddressView = null;
    showMoreView.setOnClickListener(null);
    showMoreView = null;
    tvCommitOrderView.setOnClickListener(null);
    tvCommitOrderView = null;
    rlPromotionView.setOnClickListener(null);
    rlPromotionView = null;
    integralPayView.setOnClickListener(null);
    integralPayView = null;
  }
}
