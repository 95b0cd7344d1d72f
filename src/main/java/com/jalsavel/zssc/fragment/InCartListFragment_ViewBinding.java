/*
 * Binds InCartListFragment to its inflated layout. The constructor looks up each view id under
 * source and stores the result in the matching fragment field. Six of these views also get a
 * debouncing click listener: four forward to OnClick, one to AllClick and one to onAllEditCheck.
 * unbind must follow the constructor and may run only once; it nulls the fragment's fields and
 * then detaches the six listeners.
 */
package com.jalsavel.zssc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.customview.NoScrollListView;

/**
 * Binds the @BindView fields and click handlers of InCartListFragment. Every lookup is required; unbind clears them once.
 */
public class InCartListFragment_ViewBinding implements Unbinder {
  /**
   * The fragment that receives the views. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private InCartListFragment target;

  /**
   * Keeps the clickable views apart from the fragment's fields, because unbind nulls those fields
   * before it removes the listeners.
   */
  private View tvBalanceView;
  private View allCheckboxView;
  private View tvTopEditView;
  private View tvDeleteView;
  private View tvCollectView;
  private View allEditCheckboxView;

  @UiThread
  public InCartListFragment_ViewBinding(final InCartListFragment target, View source) {
    this.target = target;

    // Reused for each clickable id. It is found as a plain View first, so a missing id reports
    // both the field and the method, and then it is cast for the field.
    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tv_balance' and method 'OnClick'");
    target.tv_balance = Utils.castView(view, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    tvBalanceView = view;
    // ButterKnife's debouncing listener drops a click that arrives before an earlier click's
    // re-enable, posted to the main thread, has run; this is shared across all such listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The same OnClick serves tv_balance, tv_top_edit, tv_delete and tv_collect, and the view
        // passed in is the only thing that tells them apart.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_checkbox, "field 'all_checkbox' and method 'AllClick'");
    target.all_checkbox = Utils.castView(view, R.id.all_checkbox, "field 'all_checkbox'", CheckBox.class);
    allCheckboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // AllClick receives the checkbox view. Its checked state has already flipped by the time
        // the listener runs.
        target.AllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_top_edit, "field 'tv_top_edit' and method 'OnClick'");
    target.tv_top_edit = Utils.castView(view, R.id.tv_top_edit, "field 'tv_top_edit'", TextView.class);
    tvTopEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    target.ll_balance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'll_balance'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'OnClick'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tv_collect' and method 'OnClick'");
    target.tv_collect = Utils.castView(view, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_edit_checkbox, "field 'all_edit_checkbox' and method 'onAllEditCheck'");
    target.all_edit_checkbox = Utils.castView(view, R.id.all_edit_checkbox, "field 'all_edit_checkbox'", CheckBox.class);
    allEditCheckboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, onAllEditCheck is called with no view argument.
        target.onAllEditCheck();
      }
    });
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    target.xrefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshView, "field 'xrefreshView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InCartListFragment target = this.target;
    // A repeated unbind fails here instead of calling setOnClickListener on the view fields this
    // method has already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so an exception later in unbind still leaves the binding
    // marked as spent.
    this.target = null;

    target.listView = null;
    target.tv_total = null;
    target.tv_balance = null;
    target.all_checkbox = null;
    target.tv_top_edit = null;
    target.ll_edit = null;
    target.ll_balance = null;
    target.tv_delete = null;
    target.tv_collect = null;
    target.all_edit_checkbox = null;
    target.rl_layout = null;
    target.xrefreshView = null;

    // Each anonymous listener captures target. Detaching the listeners stops the views from
    // keeping the fragment reachable after unbind.
    tvBalanceView.setOnClickListener(null);
    tvBalanceView = null;
    allCheckboxView.setOnClickListener(null);
    allCheckboxView = null;
    tvTopEditView.setOnClickListener(null);
    tvTopEditView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    allEditCheckboxView.setOnClickListener(null);
    allEditCheckboxView = null;
  }
}
