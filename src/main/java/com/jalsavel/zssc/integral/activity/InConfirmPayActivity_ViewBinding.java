/*
 * Connects InConfirmPayActivity's annotated view fields and click handlers to the views under a
 * root view, and releases them again in unbind. The constructor looks up each id, and
 * ButterKnife's Utils throws if a required view is missing or has the wrong type. It keeps the
 * five clickable views in fields so their listeners can be detached later, and routes their taps
 * through DebouncingOnClickListener to onViewClicked, onPay and onPayType. unbind nulls every
 * bound field and listener and may succeed only once.
 */
package com.jalsavel.zssc.integral.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

public class InConfirmPayActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null and uses that to reject a second call.
   */
  private InConfirmPayActivity target;

  /**
   * This and the next four fields keep the back icon, the pay button and the three method rows so
   * unbind can remove their listeners.
   */
  private View view2131296669;

  private View view2131297325;

  private View view2131297003;

  private View view2131297020;

  private View view2131297005;

  @UiThread
  public InConfirmPayActivity_ViewBinding(InConfirmPayActivity target) {
    // Uses the activity's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InConfirmPayActivity_ViewBinding(final InConfirmPayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view2131296669 = view;
    // The debouncing listener ignores taps that follow another too closely; onPay adds its own
    // isFastClick check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.ivWechat = Utils.findRequiredViewAsType(source, R.id.iv_wechat, "field 'ivWechat'", ImageView.class);
    target.ivChooseWechat = Utils.findRequiredViewAsType(source, R.id.iv_choose_wechat, "field 'ivChooseWechat'", ImageView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.ivChooseAlipay = Utils.findRequiredViewAsType(source, R.id.iv_choose_alipay, "field 'ivChooseAlipay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onPay'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    view2131297325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPay();
      }
    });
    // All three method rows pass the tapped view to onPayType, which tells them apart by id.
    view = Utils.findRequiredView(source, R.id.rl_wechat_pay, "field 'rlWechatPay' and method 'onPayType'");
    target.rlWechatPay = Utils.castView(view, R.id.rl_wechat_pay, "field 'rlWechatPay'", RelativeLayout.class);
    view2131297020 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayType(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onPayType'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    view2131297003 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayType(p0);
      }
    });
    // Views without handlers are looked up and cast in a single call.
    target.rlTitleTop = Utils.findRequiredViewAsType(source, R.id.rl_title_top, "field 'rlTitleTop'", RelativeLayout.class);
    target.ivBalancePay = Utils.findRequiredViewAsType(source, R.id.iv_balance_pay, "field 'ivBalancePay'", ImageView.class);
    target.ivChooseBalancePay = Utils.findRequiredViewAsType(source, R.id.iv_choose_balance_pay, "field 'ivChooseBalancePay'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_balance_pay, "field 'rlBalancePay' and method 'onPayType'");
    target.rlBalancePay = Utils.castView(view, R.id.rl_balance_pay, "field 'rlBalancePay'", RelativeLayout.class);
    view2131297005 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPayType(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InConfirmPayActivity target = this.target;
    // A second unbind throws, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.ivRightTvLeft = null;
    target.tvTopRight = null;
    target.ivRightTvRight = null;
    target.ivTopRight = null;
    target.tvMoney = null;
    target.ivWechat = null;
    target.ivChooseWechat = null;
    target.ivAlipay = null;
    target.ivChooseAlipay = null;
    target.tvPay = null;
    target.rlWechatPay = null;
    target.rlAlipay = null;
    target.rlTitleTop = null;
    target.ivBalancePay = null;
    target.ivChooseBalancePay = null;
    target.rlBalancePay = null;

    // Removing the listeners drops their references to the activity, since each anonymous listener
    // calls methods on target.
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
    view2131297325.setOnClickListener(null);
    view2131297325 = null;
    view2131297020.setOnClickListener(null);
    view2131297020 = null;
    view2131297003.setOnClickListener(null);
    view2131297003 = null;
    view2131297005.setOnClickListener(null);
    view2131297005 = null;
  }
}
