/*
 * Binds the fourteen view fields of WithdrawalActivity to views found by id under the decor view
 * or a given root. Clicks on the all-withdrawal text, the confirm text and the bank row are routed
 * to the activity's onViewClicked. The binder also keeps those three clickable views in its own
 * fields so unbind can detach their listeners. unbind may run only once: it nulls the activity's
 * fields and the listeners, and a second call throws because target is already cleared.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
  private WithdrawalActivity target;

  private View tvAllWithdrawalView;

  private View tvConfirmWithdrawalView;

  private View llBankView;

  @UiThread
  public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
    // The decor view is the root of the whole window, so every id searched for below must exist in
    // the content view set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type. The string
    // names the field for that error message.
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.etWithdrawal = Utils.findRequiredViewAsType(source, R.id.et_withdrawal, "field 'etWithdrawal'", EditText.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    // For clickable views the raw view is found first, so the same instance can be cast for the
    // field, stored for unbind, and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_all_withdrawal, "field 'tvAllWithdrawal' and method 'onViewClicked'");
    target.tvAllWithdrawal = Utils.castView(view, R.id.tv_all_withdrawal, "field 'tvAllWithdrawal'", TextView.class);
    tvAllWithdrawalView = view;
    // DebouncingOnClickListener drops rapid repeated clicks, so a quick double tap calls
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_withdrawal, "field 'tvConfirmWithdrawal' and method 'onViewClicked'");
    target.tvConfirmWithdrawal = Utils.castView(view, R.id.tv_confirm_withdrawal, "field 'tvConfirmWithdrawal'", TextView.class);
    tvConfirmWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank, "field 'llBank' and method 'onViewClicked'");
    target.llBank = Utils.castView(view, R.id.ll_bank, "field 'llBank'", RelativeLayout.class);
    llBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvAddBank = Utils.findRequiredViewAsType(source, R.id.tv_add_bank, "field 'tvAddBank'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated call hits the exception above.
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.ivRightTvLeft = null;
    target.tvTopRight = null;
    target.ivRightTvRight = null;
    target.ivTopRight = null;
    target.tvBankName = null;
    target.tvUserName = null;
    target.etWithdrawal = null;
    target.tvBalance = null;
    target.tvAllWithdrawal = null;
    target.tvConfirmWithdrawal = null;
    target.llBank = null;
    target.tvAddBank = null;

    // Removing the listeners means the views no longer hold the anonymous classes that reference
    // the activity.
    tvAllWithdrawalView.setOnClickListener(null);
    tvAllWithdrawalView = null;
    tvConfirmWithdrawalView.setOnClickListener(null);
    tvConfirmWithdrawalView = null;
    llBankView.setOnClickListener(null);
    llBankView = null;
  }
}
