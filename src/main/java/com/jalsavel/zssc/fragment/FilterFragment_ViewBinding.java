/*
 * Wires FilterFragment's annotated view fields and click handlers to views in its inflated layout,
 * and undoes that wiring on unbind. The constructor finds each required view by id and casts it
 * into the fragment field. For every view that gets a listener it keeps its own reference, then
 * attaches a DebouncingOnClickListener that forwards to the fragment's OnClick or onViewClicked.
 * unbind may run only once: it nulls the fragment fields and removes each stored listener.
 */
package com.jalsavel.zssc.fragment;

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

public class FilterFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings were already released.
   */
  private FilterFragment target;

  /**
   * Held only so unbind can remove this view's listener; the other view fields below play the same
   * role for their views.
   */
  private View view2131296995;

  private View view2131296446;

  private View view2131296487;

  private View view2131296486;

  private View view2131297241;

  @UiThread
  public FilterFragment_ViewBinding(final FilterFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'OnClick'");
    target.reset = Utils.castView(view, R.id.reset, "field 'reset'", TextView.class);
    view2131296995 = view;
    // The reset, confirm and both price listeners call the same fragment OnClick, which branches
    // on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.determine, "field 'determine' and method 'OnClick'");
    target.determine = Utils.castView(view, R.id.determine, "field 'determine'", TextView.class);
    view2131296446 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_low_price, "field 'etLowPrice' and method 'OnClick'");
    target.etLowPrice = Utils.castView(view, R.id.et_low_price, "field 'etLowPrice'", EditText.class);
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_high_price, "field 'etHighPrice' and method 'OnClick'");
    target.etHighPrice = Utils.castView(view, R.id.et_high_price, "field 'etHighPrice'", EditText.class);
    view2131296486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // This view gets no listener, so no view reference is stored for it and unbind only nulls the
    // fragment field.
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_exemption, "field 'tvExemption' and method 'onViewClicked'");
    target.tvExemption = Utils.castView(view, R.id.tv_exemption, "field 'tvExemption'", TextView.class);
    view2131297241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterFragment target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reset = null;
    target.determine = null;
    target.etLowPrice = null;
    target.etHighPrice = null;
    target.layout = null;
    target.tvExemption = null;

    // Each listener is detached so the views no longer reach this binding or the fragment.
    view2131296995.setOnClickListener(null);
    view2131296995 = null;
    view2131296446.setOnClickListener(null);
    view2131296446 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296486.setOnClickListener(null);
    view2131296486 = null;
    view2131297241.setOnClickListener(null);
    view2131297241 = null;
  }
}
