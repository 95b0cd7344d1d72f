/*
 * Wires MyFragment's view fields and 22 click targets to an inflated view tree, and later releases
 * them. The constructor resolves each id under source, stores typed views on the fragment, and
 * attaches debounced listeners that forward to a small set of handlers. onMyAcount, onAnnal,
 * onTeam, onMyOrder and onAfterSale each serve more than one view. Views that only need a listener
 * are kept in private fields so unbind can detach them; unbind must follow the constructor and may
 * run only once.
 */
package com.jalsavel.zssc.fragment;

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

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XScrollView;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.customview.NonScrollGridView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binds the @BindView fields and click handlers of MyFragment. Every lookup is required; unbind clears them once.
 */
public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by the first unbind; a null here marks the binding as already released.
   */
  private MyFragment target;

  /**
   * One root per attached listener. Eighteen of these views have no fragment field at all, so
   * these references are the only way unbind can reach them.
   */
  private View ivServiceView;
  private View ivSettingView;
  private View llMyOrderView;
  private View mySigninView;
  private View tvLoginView;
  private View llBalanceView;
  private View llZsCoinView;
  private View llCouponView;
  private View llMyWalletView;
  private View llFootPrintView;
  private View llCollectView;
  private View llFollowView;
  private View llDeclineView;
  private View llTeamMemberView;
  private View llPraiseDetailView;
  private View llMyQcodeView;
  private View llShareView;
  private View llAfterSaleView;
  private View llWaitPayView;
  private View llWaitReceiverView;
  private View llWaitCommentView;
  private View llReferrerView;

  /**
   * Each required lookup throws if source has no view with that id, and castView or
   * findRequiredViewAsType throws if the view is not of the declared class. The quoted text names
   * the field or method in that error.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // The iv_service icon is routed to onAfterSale, the same handler as the ll_after_sale row
    // further down.
    view = Utils.findRequiredView(source, R.id.iv_service, "field 'ivService' and method 'onAfterSale'");
    target.ivService = Utils.castView(view, R.id.iv_service, "field 'ivService'", ImageView.class);
    ivServiceView = view;
    // Every listener here is ButterKnife's debouncing kind, and they share one enabled flag. A
    // second tap on any of these views is ignored if it comes before the main thread re-enables
    // the flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAfterSale(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting, "field 'ivSetting' and method 'onSetting'");
    target.ivSetting = Utils.castView(view, R.id.iv_setting, "field 'ivSetting'", ImageView.class);
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onSetting takes no argument, so the tapped view is not forwarded.
        target.onSetting();
      }
    });
    // From here to tv_title the fields are display-only: they are assigned but get no listener.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvUid = Utils.findRequiredViewAsType(source, R.id.tv_uid, "field 'tvUid'", TextView.class);
    target.tvUserNumber = Utils.findRequiredViewAsType(source, R.id.tv_user_number, "field 'tvUserNumber'", TextView.class);
    // iv_pic is typed as RoundedImageView, so the layout must use that class or a subclass of it.
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", RoundedImageView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, R.id.tv_follow, "field 'tvFollow'", TextView.class);
    target.tvDecline = Utils.findRequiredViewAsType(source, R.id.tv_decline, "field 'tvDecline'", TextView.class);
    target.tvFootPrint = Utils.findRequiredViewAsType(source, R.id.tv_foot_print, "field 'tvFootPrint'", TextView.class);
    target.tv_pay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tv_pay'", TextView.class);
    target.tv_evaluate = Utils.findRequiredViewAsType(source, R.id.tv_evaluate, "field 'tv_evaluate'", TextView.class);
    target.tv_after_sale = Utils.findRequiredViewAsType(source, R.id.tv_after_sale, "field 'tv_after_sale'", TextView.class);
    target.tv_receipt = Utils.findRequiredViewAsType(source, R.id.tv_receipt, "field 'tv_receipt'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // First of four views sent to onMyOrder; the tapped view is the only argument the handler
    // receives to separate them.
    view = Utils.findRequiredView(source, R.id.ll_my_order, "field 'llMyOrder' and method 'onMyOrder'");
    target.llMyOrder = Utils.castView(view, R.id.ll_my_order, "field 'llMyOrder'", LinearLayout.class);
    llMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOrder(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", XScrollView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.xrefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshView, "field 'xrefreshView'", XRefreshView.class);
    // gridView is the project's NonScrollGridView; the cast fails for a plain GridView.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NonScrollGridView.class);
    target.top_layout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'top_layout'", RelativeLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'ivBanner'", ImageView.class);
    target.userLayout = Utils.findRequiredViewAsType(source, R.id.user_layout, "field 'userLayout'", LinearLayout.class);
    // my_signin is both a field and the first of five sources for onMyAcount; the balance, coin,
    // coupon and wallet rows follow.
    view = Utils.findRequiredView(source, R.id.my_signin, "field 'my_signin' and method 'onMyAcount'");
    target.my_signin = Utils.castView(view, R.id.my_signin, "field 'my_signin'", ImageView.class);
    mySigninView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyAcount(p0);
      }
    });
    // tv_login gets a listener only; no fragment field is assigned for it.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onLogin'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This onLogin takes the view, unlike the no-argument onSetting and onReferrer.
        target.onLogin(p0);
      }
    });
    // From here on, each view is bound for its click alone, and its root is saved in a private
    // field for unbind.
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onMyAcount'");
    llBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyAcount(p0);
      }
    });
    // Same handler as the my_signin and ll_balance bindings above.
    view = Utils.findRequiredView(source, R.id.ll_zs_coin, "method 'onMyAcount'");
    llZsCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyAcount(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_coupon, "method 'onMyAcount'");
    llCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyAcount(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_wallet, "method 'onMyAcount'");
    llMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyAcount(p0);
      }
    });
    // The footprint, collect, follow and decline rows all go to onAnnal.
    view = Utils.findRequiredView(source, R.id.ll_foot_print, "method 'onAnnal'");
    llFootPrintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnnal(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_collect, "method 'onAnnal'");
    llCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnnal(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_follow, "method 'onAnnal'");
    llFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnnal(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_decline, "method 'onAnnal'");
    llDeclineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAnnal(p0);
      }
    });
    // The team member, praise detail, my_qcode and share rows all go to onTeam.
    view = Utils.findRequiredView(source, R.id.ll_team_member, "method 'onTeam'");
    llTeamMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeam(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_praise_detail, "method 'onTeam'");
    llPraiseDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeam(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_qcode, "method 'onTeam'");
    llMyQcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeam(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_share, "method 'onTeam'");
    llShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTeam(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_after_sale, "method 'onAfterSale'");
    llAfterSaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Second route to onAfterSale, after the iv_service icon at the top.
        target.onAfterSale(p0);
      }
    });
    // The wait-pay, wait-receiver and wait-comment rows join ll_my_order on onMyOrder.
    view = Utils.findRequiredView(source, R.id.ll_wait_pay, "method 'onMyOrder'");
    llWaitPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wait_receiver, "method 'onMyOrder'");
    llWaitReceiverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOrder(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wait_comment, "method 'onMyOrder'");
    llWaitCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMyOrder(p0);
      }
    });
    // ll_referrer is the last binding, so every listener is in place once the constructor returns.
    view = Utils.findRequiredView(source, R.id.ll_referrer, "method 'onReferrer'");
    llReferrerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onReferrer, like onSetting, takes no argument; it is reached only from ll_referrer.
        target.onReferrer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target before nulling the field, so the fragment can still be cleared below.
    MyFragment target = this.target;
    // A second call fails fast here rather than calling setOnClickListener on references already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each fragment field the constructor set, so the fragment keeps no views after
    // unbinding.
    target.ivService = null;
    target.ivSetting = null;
    target.tvPhone = null;
    target.tvUid = null;
    target.tvUserNumber = null;
    target.iv_pic = null;
    target.tvAccount = null;
    target.tvCoin = null;
    target.tvCoupon = null;
    target.tvCollect = null;
    target.tvFollow = null;
    target.tvDecline = null;
    target.tvFootPrint = null;
    target.tv_pay = null;
    target.tv_evaluate = null;
    target.tv_after_sale = null;
    target.tv_receipt = null;
    target.tv_title = null;
    target.llMyOrder = null;
    target.scrollView = null;
    target.layout = null;
    target.xrefreshView = null;
    target.gridView = null;
    target.top_layout = null;
    target.ivBanner = null;
    target.userLayout = null;
    target.my_signin = null;

    // Listeners are detached through the saved roots. Each listener captures target, so leaving
    // one on a live view would keep the fragment reachable from it.
    ivServiceView.setOnClickListener(null);
    ivServiceView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    llMyOrderView.setOnClickListener(null);
    llMyOrderView = null;
    mySigninView.setOnClickListener(null);
    mySigninView = null;
    // Each saved root is independent and is nulled right after its listener is removed, so the
    // order of these pairs does not matter.
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    llZsCoinView.setOnClickListener(null);
    llZsCoinView = null;
    llCouponView.setOnClickListener(null);
    llCouponView = null;
    llMyWalletView.setOnClickListener(null);
    llMyWalletView = null;
    llFootPrintView.setOnClickListener(null);
    llFootPrintView = null;
    llCollectView.setOnClickListener(null);
    llCollectView = null;
    llFollowView.setOnClickListener(null);
    llFollowView = null;
    llDeclineView.setOnClickListener(null);
    llDeclineView = null;
    llTeamMemberView.setOnClickListener(null);
    llTeamMemberView = null;
    llPraiseDetailView.setOnClickListener(null);
    llPraiseDetailView = null;
    llMyQcodeView.setOnClickListener(null);
    llMyQcodeView = null;
    llShareView.setOnClickListener(null);
    llShareView = null;
    llAfterSaleView.setOnClickListener(null);
    llAfterSaleView = null;
    llWaitPayView.setOnClickListener(null);
    llWaitPayView = null;
    llWaitReceiverView.setOnClickListener(null);
    llWaitReceiverView = null;
    llWaitCommentView.setOnClickListener(null);
    llWaitCommentView = null;
    llReferrerView.setOnClickListener(null);
    llReferrerView = null;
  }
}
