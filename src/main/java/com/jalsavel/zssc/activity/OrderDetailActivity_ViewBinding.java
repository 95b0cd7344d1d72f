/*
 * Wires OrderDetailActivity's views and clicks. The constructor finds each view by id under source
 * and assigns it, cast, to the activity's field. Ten of them, the order action buttons, the
 * customer service row and the refund, evaluation and cancel-refund texts, get a
 * DebouncingOnClickListener. Each listener calls the same onViewClicked with the clicked view, so
 * the activity has to tell them apart by that view's id. unbind nulls every field, clears those
 * ten listeners, and can run only once.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.customview.NoScrollListView;
import com.jalsavel.zssc.customview.NonScrollGridView;

/**
 * Binds the @BindView fields and click handlers of OrderDetailActivity. Every lookup is required; unbind clears them once.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The target is null after unbind; that null is what makes a second unbind throw.
   */
  private OrderDetailActivity target;

  /**
   * The ten clickable views are also kept here, so unbind can reach them to clear their listeners
   * once the target's fields are null.
   */
  private View tvCancelView;
  private View tvDeleteView;
  private View tvCommentView;
  private View tvExpressView;
  private View tvConfirmView;
  private View tvPayNowView;
  private View llCustomerServiceView;
  private View tvSeeRefundView;
  private View tvSeeEvaluationView;
  private View tvCancelSingleBackView;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches from the window's decor view, so the activity's layout must be set first or the
    // first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Plain fields are found and cast in one step. If the id is missing or the class does not
    // match, it throws with the quoted field name in the message.
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatus'", ImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
    target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
    target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'tvNickName'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvPatternOfPayment = Utils.findRequiredViewAsType(source, R.id.tv_pattern_of_payment, "field 'tvPatternOfPayment'", TextView.class);
    target.tvTimeOfPayment = Utils.findRequiredViewAsType(source, R.id.tv_time_of_payment, "field 'tvTimeOfPayment'", TextView.class);
    target.tvDistribution = Utils.findRequiredViewAsType(source, R.id.tv_distribution, "field 'tvDistribution'", TextView.class);
    target.tvDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_delivery_time, "field 'tvDeliveryTime'", TextView.class);
    target.tvConfirmReceipt = Utils.findRequiredViewAsType(source, R.id.tv_confirm_receipt, "field 'tvConfirmReceipt'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    target.tvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight, "field 'tvFreight'", TextView.class);
    target.tvRealPayment = Utils.findRequiredViewAsType(source, R.id.tv_real_payment, "field 'tvRealPayment'", TextView.class);
    // The list and grid views here are the custom NoScrollListView and NonScrollGridView types,
    // and the cast fails if the layout uses any other class under these ids.
    target.nslListView = Utils.findRequiredViewAsType(source, R.id.nsl_list_view, "field 'nslListView'", NoScrollListView.class);
    // Clickable views are looked up as plain Views first, then cast for the field, and the uncast
    // view is kept in tvCancelView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // Debouncing drops a click that arrives while another debounced click is still pending, so a
    // quick double tap cannot run an order action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, and it is the only thing that tells the shared
        // onViewClicked which of the ten controls was tapped.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onViewClicked'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_express, "field 'tvExpress' and method 'onViewClicked'");
    target.tvExpress = Utils.castView(view, R.id.tv_express, "field 'tvExpress'", TextView.class);
    tvExpressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onViewClicked'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_now, "field 'tvPayNow' and method 'onViewClicked'");
    target.tvPayNow = Utils.castView(view, R.id.tv_pay_now, "field 'tvPayNow'", TextView.class);
    tvPayNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.nslGridView = Utils.findRequiredViewAsType(source, R.id.nsl_grid_view, "field 'nslGridView'", NonScrollGridView.class);
    // The scroll container is a support NestedScrollView, so the lookup fails if the layout uses a
    // plain ScrollView for this id.
    target.nslView = Utils.findRequiredViewAsType(source, R.id.nsl_view, "field 'nslView'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.ll_customer_service, "field 'llCustomerService' and method 'onViewClicked'");
    target.llCustomerService = Utils.castView(view, R.id.ll_customer_service, "field 'llCustomerService'", LinearLayout.class);
    llCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llOrderDetail = Utils.findRequiredViewAsType(source, R.id.ll_order_detail, "field 'llOrderDetail'", LinearLayout.class);
    // The pull-to-refresh container is assigned like any other field; setting up its refresh
    // handling is left to the activity.
    target.xrefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshView, "field 'xrefreshView'", XRefreshView.class);
    view = Utils.findRequiredView(source, R.id.tv_see_refund, "field 'tvSeeRefund' and method 'onViewClicked'");
    target.tvSeeRefund = Utils.castView(view, R.id.tv_see_refund, "field 'tvSeeRefund'", TextView.class);
    tvSeeRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_see_evaluation, "field 'tvSeeEvaluation' and method 'onViewClicked'");
    target.tvSeeEvaluation = Utils.castView(view, R.id.tv_see_evaluation, "field 'tvSeeEvaluation'", TextView.class);
    tvSeeEvaluationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four rows, for delivery, ship time, receipt and pay time, are only assigned and get no
    // click listener.
    target.ll_delivery = Utils.findRequiredViewAsType(source, R.id.ll_delivery, "field 'll_delivery'", LinearLayout.class);
    target.ll_ship_time = Utils.findRequiredViewAsType(source, R.id.ll_ship_time, "field 'll_ship_time'", LinearLayout.class);
    target.ll_receipt = Utils.findRequiredViewAsType(source, R.id.ll_receipt, "field 'll_receipt'", LinearLayout.class);
    target.ll_pay_time = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'll_pay_time'", LinearLayout.class);
    // The last clickable view. Its lookup throws like the others if the id is missing, so a layout
    // without this view cannot be bound at all.
    view = Utils.findRequiredView(source, R.id.tv_cancel_single_back, "field 'tvCancelSingleBack' and method 'onViewClicked'");
    target.tvCancelSingleBack = Utils.castView(view, R.id.tv_cancel_single_back, "field 'tvCancelSingleBack'", TextView.class);
    tvCancelSingleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A repeated unbind stops here, before any field or listener is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field of the target is set to null, so the activity must not use these views
    // after unbind.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.ivTopRight = null;
    target.tvTopRight = null;
    target.ivStatus = null;
    target.tvStatus = null;
    target.ivRightTvLeft = null;
    target.ivRightTvRight = null;
    target.tvNickName = null;
    target.tvTel = null;
    target.tvAddress = null;
    target.tvOrderNumber = null;
    target.tvOrderTime = null;
    target.tvPatternOfPayment = null;
    target.tvTimeOfPayment = null;
    target.tvDistribution = null;
    target.tvDeliveryTime = null;
    target.tvConfirmReceipt = null;
    target.tvTotalAmount = null;
    target.tvFreight = null;
    target.tvRealPayment = null;
    target.nslListView = null;
    target.tvCancel = null;
    target.tvDelete = null;
    target.tvComment = null;
    target.tvExpress = null;
    target.tvConfirm = null;
    target.tvPayNow = null;
    target.tvTitle = null;
    target.nslGridView = null;
    target.nslView = null;
    target.llCustomerService = null;
    target.llOrderDetail = null;
    target.xrefreshView = null;
    target.tvSeeRefund = null;
    target.tvSeeEvaluation = null;
    target.ll_delivery = null;
    target.ll_ship_time = null;
    target.ll_receipt = null;
    target.ll_pay_time = null;
    target.tvCancelSingleBack = null;

    // Clearing each listener removes the anonymous class's reference to the old target, so the
    // views no longer reach the activity after unbind.
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvExpressView.setOnClickListener(null);
    tvExpressView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    tvPayNowView.setOnClickListener(null);
    tvPayNowView = null;
    llCustomerServiceView.setOnClickListener(null);
    llCustomerServiceView = null;
    tvSeeRefundView.setOnClickListener(null);
    tvSeeRefundView = null;
    tvSeeEvaluationView.setOnClickListener(null);
    tvSeeEvaluationView = null;
    tvCancelSingleBackView.setOnClickListener(null);
    tvCancelSingleBackView = null;
  }
}
