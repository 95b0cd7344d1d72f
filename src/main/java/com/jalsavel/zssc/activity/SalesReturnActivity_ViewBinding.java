/*
 * Looks up each view that SalesReturnActivity needs by resource id, casts it to the declared type
 * and stores it in the activity's field. For 26 of the 37 views it also attaches a click listener
 * that forwards to the activity's onViewClicked. The binder keeps its own reference to each
 * clickable view next to the target, so unbind can first null every activity field and then still
 * reach those views to detach their listeners. Construction has to come after the activity has set
 * its content view, and unbind ends this object's use.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.customview.NoScrollListView;

/**
 * Binds the @BindView fields and click handlers of SalesReturnActivity. Every lookup is required; unbind clears them once.
 */
public class SalesReturnActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It stays non-null from construction until the first unbind, and
   * unbind treats a null value as proof of an earlier call.
   */
  private SalesReturnActivity target;

  /**
   * Each xxxView field below holds the same View object that was given to the matching activity
   * field and got a listener. Only clickable views get such a field, which is why ivTopBack, nsv,
   * rcv and the other eight plain views have none here.
   */
  private View tvTopTitleView;
  private View tvTopRightView;
  private View ivTopRightView;
  private View llOnlyARefundView;
  private View ivProductView;
  private View tvTitleView;
  private View priceView;
  private View quantityView;
  private View tvApplyNumberView;
  private View tvApplyView;
  private View ivRightTvRightView;
  private View tvApplyReasonView;
  private View llSalesReturnView;
  private View ivCameraView;
  private View ivVideoView;
  private View tvDescribeNumberView;
  private View tvLocationView;
  private View tvContactView;
  private View ivRightTvLeftView;
  private View tvContactNumberView;
  private View submitView;
  private View tvNameView;
  private View stockView;
  private View ivRefundOfOriginalPaymentView;
  private View ivCheckAllView;
  private View tvUnitPriceView;

  /**
   * Uses the window's decor view as the search root, so an id anywhere in the activity's window is
   * found. Calling this before the activity has set its content view makes the first required
   * lookup throw.
   */
  @UiThread
  public SalesReturnActivity_ViewBinding(SalesReturnActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds one id at a time in a fixed order. If a lookup or cast throws partway, the activity
   * fields assigned before it stay set and their listeners stay attached, while later fields
   * remain unset.
   */
  @UiThread
  public SalesReturnActivity_ViewBinding(final SalesReturnActivity target, View source) {
    this.target = target;

    // One reused local for the clickable views. It holds the found view just long enough to cast
    // it, store it in both places and attach the listener, then the next lookup overwrites it.
    View view;
    // Lookup and cast in one call, for a view that gets no click handler. The quoted text is only
    // used in the exception message when the id is missing or the type does not match.
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    // findRequiredView throws instead of returning null when the id is absent, so the following
    // lines use view with no null check.
    view = Utils.findRequiredView(source, R.id.tv_top_title, "field 'tvTopTitle' and method 'onViewClicked'");
    // castView checks the found view against TextView and fails with the quoted field name if it
    // is of another class.
    target.tvTopTitle = Utils.castView(view, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    // Kept here as well as in the activity, because unbind nulls the activity field before it
    // removes this listener.
    tvTopTitleView = view;
    // ButterKnife's DebouncingOnClickListener shares one enabled flag across all its instances in
    // the app. Once a click is accepted, further clicks on any of these views are dropped until a
    // post to the main thread sets the flag again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onViewClicked and passes itself as p0, so the
        // activity has to tell the views apart from that argument. A view added here with a
        // listener needs handling there as well.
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
    view = Utils.findRequiredView(source, R.id.iv_top_right, "field 'ivTopRight' and method 'onViewClicked'");
    target.ivTopRight = Utils.castView(view, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    ivTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A LinearLayout instead of a TextView, but it goes through the same find, cast, store and
    // listen steps, so a tap anywhere in the layout's area reaches onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_only_a_refund, "field 'llOnlyARefund' and method 'onViewClicked'");
    target.llOnlyARefund = Utils.castView(view, R.id.ll_only_a_refund, "field 'llOnlyARefund'", LinearLayout.class);
    llOnlyARefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups: llReturnGood and nsv get no listener, so unbind only nulls their activity
    // fields.
    target.llReturnGood = Utils.findRequiredViewAsType(source, R.id.ll_return_good, "field 'llReturnGood'", LinearLayout.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_product, "field 'ivProduct' and method 'onViewClicked'");
    target.ivProduct = Utils.castView(view, R.id.iv_product, "field 'ivProduct'", ImageView.class);
    ivProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    tvTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSelectNum sits between clickable views in the binding order but takes no clicks from this
    // binder.
    target.tvSelectNum = Utils.findRequiredViewAsType(source, R.id.tv_select_num, "field 'tvSelectNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.price, "field 'price' and method 'onViewClicked'");
    target.price = Utils.castView(view, R.id.price, "field 'price'", TextView.class);
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.quantity, "field 'quantity' and method 'onViewClicked'");
    target.quantity = Utils.castView(view, R.id.quantity, "field 'quantity'", TextView.class);
    quantityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llReturnMore = Utils.findRequiredViewAsType(source, R.id.ll_return_more, "field 'llReturnMore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_apply_number, "field 'tvApplyNumber' and method 'onViewClicked'");
    target.tvApplyNumber = Utils.castView(view, R.id.tv_apply_number, "field 'tvApplyNumber'", TextView.class);
    tvApplyNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_apply, "field 'tvApply' and method 'onViewClicked'");
    target.tvApply = Utils.castView(view, R.id.tv_apply, "field 'tvApply'", TextView.class);
    tvApplyView = view;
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
    view = Utils.findRequiredView(source, R.id.tv_apply_reason, "field 'tvApplyReason' and method 'onViewClicked'");
    target.tvApplyReason = Utils.castView(view, R.id.tv_apply_reason, "field 'tvApplyReason'", TextView.class);
    tvApplyReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sales_return, "field 'llSalesReturn' and method 'onViewClicked'");
    target.llSalesReturn = Utils.castView(view, R.id.ll_sales_return, "field 'llSalesReturn'", LinearLayout.class);
    llSalesReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The EditText fields etReturnDescribe and etRefund are only stored. Any text listening has to
    // be set up by the activity itself.
    target.etReturnDescribe = Utils.findRequiredViewAsType(source, R.id.et_return_describe, "field 'etReturnDescribe'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_camera, "field 'ivCamera' and method 'onViewClicked'");
    target.ivCamera = Utils.castView(view, R.id.iv_camera, "field 'ivCamera'", ImageView.class);
    ivCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_video, "field 'ivVideo' and method 'onViewClicked'");
    target.ivVideo = Utils.castView(view, R.id.iv_video, "field 'ivVideo'", ImageView.class);
    ivVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_describe_number, "field 'tvDescribeNumber' and method 'onViewClicked'");
    target.tvDescribeNumber = Utils.castView(view, R.id.tv_describe_number, "field 'tvDescribeNumber'", TextView.class);
    tvDescribeNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_contact, "field 'tvContact' and method 'onViewClicked'");
    target.tvContact = Utils.castView(view, R.id.tv_contact, "field 'tvContact'", TextView.class);
    tvContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = Utils.findRequiredView(source, R.id.tv_contact_number, "field 'tvContactNumber' and method 'onViewClicked'");
    target.tvContactNumber = Utils.castView(view, R.id.tv_contact_number, "field 'tvContactNumber'", TextView.class);
    tvContactNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // submit goes through the same shared onViewClicked as every other clickable view, and the
    // shared debounce flag applies to it too.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onViewClicked'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // NoScrollListView is a project class. The cast accepts that class or a subclass of it and
    // rejects any other view type.
    target.nsl = Utils.findRequiredViewAsType(source, R.id.nsl, "field 'nsl'", NoScrollListView.class);
    target.llRefund = Utils.findRequiredViewAsType(source, R.id.ll_refund, "field 'llRefund'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.stock, "field 'stock' and method 'onViewClicked'");
    target.stock = Utils.castView(view, R.id.stock, "field 'stock'", TextView.class);
    stockView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_refund_of_original_payment, "field 'ivRefundOfOriginalPayment' and method 'onViewClicked'");
    target.ivRefundOfOriginalPayment = Utils.castView(view, R.id.iv_refund_of_original_payment, "field 'ivRefundOfOriginalPayment'", ImageView.class);
    ivRefundOfOriginalPaymentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_check_all, "field 'ivCheckAll' and method 'onViewClicked'");
    target.ivCheckAll = Utils.castView(view, R.id.iv_check_all, "field 'ivCheckAll'", ImageView.class);
    ivCheckAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etRefund = Utils.findRequiredViewAsType(source, R.id.et_refund, "field 'etRefund'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_unit_price, "field 'tvUnitPrice' and method 'onViewClicked'");
    target.tvUnitPrice = Utils.castView(view, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    tvUnitPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rcv is the last lookup, so a constructor that returns normally has set all 37 activity
    // fields.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local first, so the field can be cleared at once while the rest of
    // the method still reaches the activity through the local.
    SalesReturnActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so if a later line throws, a repeat call still reports the
    // bindings as cleared instead of running again.
    this.target = null;

    // Drops the activity's references to all 37 views. After this, any activity code that reads
    // these fields gets null.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.tvTopRight = null;
    target.ivTopRight = null;
    target.llOnlyARefund = null;
    target.llReturnGood = null;
    target.nsv = null;
    target.ivProduct = null;
    target.tvTitle = null;
    target.tvSelectNum = null;
    target.price = null;
    target.quantity = null;
    target.llReturnMore = null;
    target.tvApplyNumber = null;
    target.tvApply = null;
    target.ivRightTvRight = null;
    target.tvApplyReason = null;
    target.llSalesReturn = null;
    target.etReturnDescribe = null;
    target.ivCamera = null;
    target.ivVideo = null;
    target.tvDescribeNumber = null;
    target.tvLocation = null;
    target.tvContact = null;
    target.ivRightTvLeft = null;
    target.tvContactNumber = null;
    target.submit = null;
    target.nsl = null;
    target.llRefund = null;
    target.tvName = null;
    target.stock = null;
    target.ivRefundOfOriginalPayment = null;
    target.tvRefund = null;
    target.ivCheckAll = null;
    target.etRefund = null;
    target.tvUnitPrice = null;
    target.rcv = null;

    // Detaching each listener removes from the view the anonymous listener object that holds the
    // final target. The 26 pairs here match the 26 listeners attached in the constructor.
    tvTopTitleView.setOnClickListener(null);
    tvTopTitleView = null;
    tvTopRightView.setOnClickListener(null);
    tvTopRightView = null;
    ivTopRightView.setOnClickListener(null);
    ivTopRightView = null;
    llOnlyARefundView.setOnClickListener(null);
    llOnlyARefundView = null;
    ivProductView.setOnClickListener(null);
    ivProductView = null;
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    quantityView.setOnClickListener(null);
    quantityView = null;
    tvApplyNumberView.setOnClickListener(null);
    tvApplyNumberView = null;
    tvApplyView.setOnClickListener(null);
    tvApplyView = null;
    ivRightTvRightView.setOnClickListener(null);
    ivRightTvRightView = null;
    tvApplyReasonView.setOnClickListener(null);
    tvApplyReasonView = null;
    llSalesReturnView.setOnClickListener(null);
    llSalesReturnView = null;
    ivCameraView.setOnClickListener(null);
    ivCameraView = null;
    ivVideoView.setOnClickListener(null);
    ivVideoView = null;
    tvDescribeNumberView.setOnClickListener(null);
    tvDescribeNumberView = null;
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    tvContactView.setOnClickListener(null);
    tvContactView = null;
    ivRightTvLeftView.setOnClickListener(null);
    ivRightTvLeftView = null;
    tvContactNumberView.setOnClickListener(null);
    tvContactNumberView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    stockView.setOnClickListener(null);
    stockView = null;
    ivRefundOfOriginalPaymentView.setOnClickListener(null);
    ivRefundOfOriginalPaymentView = null;
    ivCheckAllView.setOnClickListener(null);
    ivCheckAllView = null;
    // Last of the clickable views. A view given a listener in the constructor also needs its own
    // xxxView field and a matching pair in this list, or its listener stays attached after unbind.
    tvUnitPriceView.setOnClickListener(null);
    tvUnitPriceView = null;
  }
}
