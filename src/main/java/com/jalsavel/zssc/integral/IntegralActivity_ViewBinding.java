/*
 * Binds the fl_main and tab views of the layout into the matching IntegralActivity fields and
 * clears them again on unbind. The one-argument constructor searches the window's decor view, and
 * unbind may run only once, throwing on a second call.
 */
package com.jalsavel.zssc.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

import me.majiajie.pagerbottomtabstrip.PageNavigationView;

public class IntegralActivity_ViewBinding implements Unbinder {
  private IntegralActivity target;

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IntegralActivity_ViewBinding(IntegralActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the source view or its view has a different type.
    target.flMain = Utils.findRequiredViewAsType(source, R.id.fl_main, "field 'flMain'", FrameLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", PageNavigationView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntegralActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first marks the binding as cleared, so any later unbind call hits the check
    // above.
    this.target = null;

    target.flMain = null;
    target.tab = null;
  }
}
