/*
 * Wires BankCardAddActivity to its layout. The constructor looks up each bound view in source,
 * stores it in the activity's fields, and attaches debounced click handlers that call
 * onViewClicked, OnClick and onLlBankNameClicked. The clickable views are also kept in their own
 * fields so that unbind can detach their listeners after clearing the activity's references.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

public class BankCardAddActivity_ViewBinding implements Unbinder {
  private BankCardAddActivity target;

  private View view2131296385;

  private View view2131297307;

  private View view2131296722;

  @UiThread
  public BankCardAddActivity_ViewBinding(BankCardAddActivity target) {
    // With no explicit root the window decor view is searched, so setContentView must already have
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardAddActivity_ViewBinding(final BankCardAddActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so a layout
    // that drops one of these ids fails at bind time.
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.card_number = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'card_number'", EditText.class);
    view = Utils.findRequiredView(source, R.id.card_name, "field 'card_name' and method 'onViewClicked'");
    target.card_name = Utils.castView(view, R.id.card_name, "field 'card_name'", EditText.class);
    view2131296385 = view;
    // The debouncing listener filters rapid repeat clicks before calling into the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", EditText.class);
    target.openingBankName = Utils.findRequiredViewAsType(source, R.id.opening_bank_name, "field 'openingBankName'", EditText.class);
    target.llBank = Utils.findRequiredViewAsType(source, R.id.ll_bank, "field 'llBank'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tvNextStep' and method 'OnClick'");
    target.tvNextStep = Utils.castView(view, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    view2131297307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick();
      }
    });
    // ll_bank_name has a handler but no activity field, so only this view reference is kept for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.ll_bank_name, "method 'onLlBankNameClicked'");
    view2131296722 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLlBankNameClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_title = null;
    target.card_number = null;
    target.card_name = null;
    target.user_name = null;
    target.openingBankName = null;
    target.llBank = null;
    target.tvNextStep = null;

    view2131296385.setOnClickListener(null);
    view2131296385 = null;
    view2131297307.setOnClickListener(null);
    view2131297307 = null;
    view2131296722.setOnClickListener(null);
    view2131296722 = null;
  }
}
