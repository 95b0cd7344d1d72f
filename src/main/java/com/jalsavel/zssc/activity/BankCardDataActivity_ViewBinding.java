/*
 * Binds BankCardDataActivity's back icon, title and next-step button from a root view. Debounced
 * next-step clicks are routed to OnClick with the clicked view, and unbind undoes both the field
 * assignments and the listener.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

public class BankCardDataActivity_ViewBinding implements Unbinder {
  private BankCardDataActivity target;

  private View view2131297307;

  @UiThread
  public BankCardDataActivity_ViewBinding(BankCardDataActivity target) {
    // The decor view holds the content only after setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardDataActivity_ViewBinding(final BankCardDataActivity target, View source) {
    this.target = target;

    View view;
    // iv_top_back is only looked up here; no click handler is attached to it.
    target.iv_top_back = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'iv_top_back'", ImageView.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tv_next_step' and method 'OnClick'");
    target.tv_next_step = Utils.castView(view, R.id.tv_next_step, "field 'tv_next_step'", TextView.class);
    view2131297307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so that OnClick can switch on its id.
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulls target first so a repeated call throws, then clears the fields and detaches the
    // next-step listener.
    BankCardDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_top_back = null;
    target.tv_top_title = null;
    target.tv_next_step = null;

    view2131297307.setOnClickListener(null);
    view2131297307 = null;
  }
}
