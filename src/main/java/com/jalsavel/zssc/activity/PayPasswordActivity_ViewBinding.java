/*
 * Butter Knife binding for PayPasswordActivity. It fills the activity's PayEditTextPay and
 * KeyboardPay fields from the given root view and sends debounced clicks on iv_close to onClose.
 * unbind undoes this, and only once.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.customview.Keyboard;
import com.jalsavel.zssc.customview.PayEditText;

public class PayPasswordActivity_ViewBinding implements Unbinder {
  private PayPasswordActivity target;

  /**
   * Holds the close button so that unbind can remove its listener after the activity fields are
   * cleared.
   */
  private View view2131296620;

  @UiThread
  public PayPasswordActivity_ViewBinding(PayPasswordActivity target) {
    // With no explicit root, views are looked up in the window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayPasswordActivity_ViewBinding(final PayPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.PayEditTextPay = Utils.findRequiredViewAsType(source, R.id.PayEditText_pay, "field 'PayEditTextPay'", PayEditText.class);
    target.KeyboardPay = Utils.findRequiredViewAsType(source, R.id.Keyboard_pay, "field 'KeyboardPay'", Keyboard.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
    view2131296620 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClose(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPasswordActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of touching nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.PayEditTextPay = null;
    target.KeyboardPay = null;

    view2131296620.setOnClickListener(null);
    view2131296620 = null;
  }
}
