/*
 * Binds twelve CartListFragment view fields and puts click listeners on six of them. Four
 * clickable views (top edit, balance, collect, delete) all go to target.OnClick. all_checkbox goes
 * to AllClick, and all_edit_checkbox goes to onAllEditCheck. Each clickable view is also kept in a
 * field of its own so that unbind can detach its listener. This works even after the fragment's
 * fields are nulled. unbind must be called once: it clears the fragment's fields and then the
 * listeners.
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

public class CartListFragment_ViewBinding implements Unbinder {
  private CartListFragment target;

  /**
   * Keeps the tv_top_edit view so its listener can be removed in unbind; the five view fields
   * below do the same for the other clickable views.
   */
  private View view2131297381;

  private View view2131296345;

  private View view2131296346;

  private View view2131297198;

  private View view2131297210;

  private View view2131297231;

  @UiThread
  public CartListFragment_ViewBinding(final CartListFragment target, View source) {
    this.target = target;

    View view;
    // The assignment inside the argument lets one lookup serve both as the cast TextView field and
    // as the view that gets the listener. The description string is used only in the failure
    // message.
    target.tv_top_edit = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_top_edit, "field 'tv_top_edit' and method 'OnClick'"), R.id.tv_top_edit, "field 'tv_top_edit'", TextView.class);
    view2131297381 = view;
    // ButterKnife's debouncing listener skips clicks that come in quick succession before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Four views share OnClick and each passes itself as p0, so the handler has to tell them
        // apart by the view it receives.
        target.OnClick(p0);
      }
    });
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
    target.ll_balance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'll_balance'", LinearLayout.class);
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    // Bound as a CheckBox; the click goes to AllClick with the clicked view.
    target.all_checkbox = Utils.castView(view = Utils.findRequiredView(source, R.id.all_checkbox, "field 'all_checkbox' and method 'AllClick'"), R.id.all_checkbox, "field 'all_checkbox'", CheckBox.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AllClick(p0);
      }
    });
    target.all_edit_checkbox = Utils.castView(view = Utils.findRequiredView(source, R.id.all_edit_checkbox, "field 'all_edit_checkbox' and method 'onAllEditCheck'"), R.id.all_edit_checkbox, "field 'all_edit_checkbox'", CheckBox.class);
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Unlike the other handlers, onAllEditCheck gets no view argument.
        target.onAllEditCheck();
      }
    });
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    target.tv_balance = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tv_balance' and method 'OnClick'"), R.id.tv_balance, "field 'tv_balance'", TextView.class);
    view2131297198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_collect = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tv_collect' and method 'OnClick'"), R.id.tv_collect, "field 'tv_collect'", TextView.class);
    view2131297210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_delete = Utils.castView(view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'OnClick'"), R.id.tv_delete, "field 'tv_delete'", TextView.class);
    view2131297231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Bound for its field only; no listener is attached.
    target.xrefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshView, "field 'xrefreshView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartListFragment target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Listeners are detached through the kept view fields, because the fragment's own fields were
    // nulled above.
    view2131297381.setOnClickListener(null);
    view2131297381 = null;
    view2131296345.setOnClickListener(null);
    view2131296345 = null;
    view2131296346.setOnClickListener(null);
    view2131296346 = null;
    view2131297198.setOnClickListener(null);
    view2131297198 = null;
    view2131297210.setOnClickListener(null);
    view2131297210 = null;
    view2131297231.setOnClickListener(null);
    view2131297231 = null;
  }
}
