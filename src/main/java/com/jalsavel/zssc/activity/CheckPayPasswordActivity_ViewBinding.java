/*
 * Binds CheckPayPasswordActivity to its layout. The constructor looks up the password field,
 * keypad and close button in a source view, which defaults to the window's decor view, and unbind
 * releases them.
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

public class CheckPayPasswordActivity_ViewBinding implements Unbinder {
  private CheckPayPasswordActivity target;

  /**
   * Kept so that unbind can detach the click listener from the close button.
   */
  private View view2131296620;

  @UiThread
  public CheckPayPasswordActivity_ViewBinding(CheckPayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckPayPasswordActivity_ViewBinding(final CheckPayPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.PayEditTextPay = Utils.findRequiredViewAsType(source, R.id.PayEditText_pay, "field 'PayEditTextPay'", PayEditText.class);
    target.KeyboardPay = Utils.findRequiredViewAsType(source, R.id.Keyboard_pay, "field 'KeyboardPay'", Keyboard.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClose'");
    view2131296620 = view;
    // A debouncing listener forwards each accepted click on the close button to onClose.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClose(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckPayPasswordActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.PayEditTextPay = null;
    target.KeyboardPay = null;

    view2131296620.setOnClickListener(null);
    view2131296620 = null;
  }
}
