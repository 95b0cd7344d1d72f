/*
 * Binds BalanceAccountActivity's title and password row by id, and routes debounced clicks on the
 * row to the activity's OnClick. unbind clears both fields and removes the row's listener. It may
 * run only once and throws IllegalStateException on a second call.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

public class BalanceAccountActivity_ViewBinding implements Unbinder {
  private BalanceAccountActivity target;

  /**
   * Holds the row so that unbind can still remove its listener after the activity's field has been
   * nulled.
   */
  private View rlSetPasswordView;

  @UiThread
  public BalanceAccountActivity_ViewBinding(BalanceAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BalanceAccountActivity_ViewBinding(final BalanceAccountActivity target, View source) {
    this.target = target;

    View view;
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    // A single lookup serves both the field and the listener; the description names both for the
    // error thrown when the id is missing.
    view = Utils.findRequiredView(source, R.id.rl_set_password, "field 'rl_set_password' and method 'OnClick'");
    target.rl_set_password = Utils.castView(view, R.id.rl_set_password, "field 'rl_set_password'", RelativeLayout.class);
    rlSetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // OnClick takes no argument, so the clicked view p0 is not passed on.
        target.OnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_top_title = null;
    target.rl_set_password = null;

    rlSetPasswordView.setOnClickListener(null);
    rlSetPasswordView = null;
  }
}
