/*
 * Fills the top bar fields of SetSuccessActivity from a root view and routes taps on tv_go_login
 * to onGoLogin. unbind clears the fields and the listener, and it may run only once.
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

public class SetSuccessActivity_ViewBinding implements Unbinder {
  private SetSuccessActivity target;

  private View view2131297257;

  @UiThread
  public SetSuccessActivity_ViewBinding(SetSuccessActivity target) {
    // The decor view is the search root, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetSuccessActivity_ViewBinding(final SetSuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in the error.
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    // tv_go_login has no matching field in the activity. The view is found but not cast, and it is
    // kept only so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.tv_go_login, "method 'onGoLogin'");
    view2131297257 = view;
    // The debouncing listener drops rapid repeat taps, so onGoLogin does not post the event twice
    // from one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGoLogin();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetSuccessActivity target = this.target;
    // Calling unbind twice throws here rather than touching a released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.ivRightTvLeft = null;
    target.tvTopRight = null;
    target.ivRightTvRight = null;
    target.ivTopRight = null;

    // Detaching the listener drops the view's reference to the activity.
    view2131297257.setOnClickListener(null);
    view2131297257 = null;
  }
}
