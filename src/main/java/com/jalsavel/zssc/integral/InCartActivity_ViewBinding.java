/*
 * Binds the cart screen's views to fields of InCartActivity and routes clicks on six of them to
 * its handlers. The constructor looks up each view by id in the source view and casts it to the
 * field's type. unbind must come after binding, and only once: it nulls the activity's fields and
 * removes the click listeners.
 */
package com.jalsavel.zssc.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.customview.NoScrollListView;

public class InCartActivity_ViewBinding implements Unbinder {
  private InCartActivity target;

  /**
   * Holds the clickable views separately because unbind nulls the activity's fields first and
   * still needs them to detach listeners.
   */
  private View topEditView;
  private View allCheckboxView;
  private View allEditCheckboxView;
  private View balanceView;
  private View collectView;
  private View deleteView;

  @UiThread
  public InCartActivity_ViewBinding(InCartActivity target) {
    // Uses the window's decor view as the source, so the ids are looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InCartActivity_ViewBinding(final InCartActivity target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with an error naming the field from the description string, so the
    // layout must contain every bound id.
    target.iv_top_back = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'iv_top_back'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_edit, "field 'tv_top_edit' and method 'OnClick'");
    target.tv_top_edit = Utils.castView(view, R.id.tv_top_edit, "field 'tv_top_edit'", TextView.class);
    topEditView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Four views share target.OnClick and
    // pass the clicked view, so the activity must tell them apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
    target.ll_balance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'll_balance'", LinearLayout.class);
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.all_checkbox, "field 'all_checkbox' and method 'AllClick'");
    target.all_checkbox = Utils.castView(view, R.id.all_checkbox, "field 'all_checkbox'", CheckBox.class);
    allCheckboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_edit_checkbox, "field 'all_edit_checkbox' and method 'onAllEditCheck'");
    target.all_edit_checkbox = Utils.castView(view, R.id.all_edit_checkbox, "field 'all_edit_checkbox'", CheckBox.class);
    allEditCheckboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onAllEditCheck takes no argument, so the clicked view is dropped here, unlike the other
        // handlers.
        target.onAllEditCheck();
      }
    });
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tv_balance' and method 'OnClick'");
    target.tv_balance = Utils.castView(view, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    balanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tv_collect' and method 'OnClick'");
    target.tv_collect = Utils.castView(view, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    collectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'OnClick'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.xrefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshView, "field 'xrefreshView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InCartActivity target = this.target;
    // Clearing target before the work makes a second unbind throw instead of running the null-outs
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_top_back = null;
    target.tv_top_edit = null;
    target.rl_layout = null;
    target.listView = null;
    target.ll_balance = null;
    target.ll_edit = null;
    target.all_checkbox = null;
    target.all_edit_checkbox = null;
    target.tv_total = null;
    target.tv_balance = null;
    target.tv_collect = null;
    target.tv_delete = null;
    target.xrefreshView = null;

    // Removing each listener stops the views from keeping the activity reachable through the
    // anonymous listeners, which capture target.
    topEditView.setOnClickListener(null);
    topEditView = null;
    allCheckboxView.setOnClickListener(null);
    allCheckboxView = null;
    allEditCheckboxView.setOnClickListener(null);
    allEditCheckboxView = null;
    balanceView.setOnClickListener(null);
    balanceView = null;
    collectView.setOnClickListener(null);
    collectView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
