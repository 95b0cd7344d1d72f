/*
 * Fills CartActivity's view fields and routes clicks from six views to its handlers. tv_top_edit,
 * tv_balance, tv_collect and tv_delete all call OnClick with the clicked view, so OnClick must
 * tell them apart by id. all_checkbox calls AllClick, and all_edit_checkbox calls onAllEditCheck,
 * which receives no view. Each clickable view is kept in its own field so unbind can remove its
 * listener.
 */
package com.jalsavel.zssc.activity;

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

public class CartActivity_ViewBinding implements Unbinder {
  private CartActivity target;

  /**
   * Kept so unbind can detach the tv_top_edit listener; the following view fields do the same for
   * all_checkbox, all_edit_checkbox, tv_balance, tv_collect and tv_delete, in that order.
   */
  private View view2131297381;

  private View view2131296345;

  private View view2131296346;

  private View view2131297198;

  private View view2131297210;

  private View view2131297231;

  @UiThread
  public CartActivity_ViewBinding(CartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CartActivity_ViewBinding(final CartActivity target, View source) {
    this.target = target;

    View view;
    // Looking the view up and casting it are separate steps because the uncast reference is also
    // stored for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'iv_top_back'");
    target.iv_top_back = Utils.castView(view, R.id.iv_top_back, "field 'iv_top_back'", ImageView.class);
    // The description names both the field and the method, so a missing view reports which handler
    // needed it.
    view = Utils.findRequiredView(source, R.id.tv_top_edit, "field 'tv_top_edit' and method 'OnClick'");
    target.tv_top_edit = Utils.castView(view, R.id.tv_top_edit, "field 'tv_top_edit'", TextView.class);
    view2131297381 = view;
    // DebouncingOnClickListener suppresses a burst of clicks delivered together, so one tap
    // reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, since four views share OnClick.
        target.OnClick(p0);
      }
    });
    target.rl_layout = Utils.findRequiredViewAsType(source, R.id.rl_layout, "field 'rl_layout'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
    target.ll_balance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'll_balance'", LinearLayout.class);
    target.ll_edit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'll_edit'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.all_checkbox, "field 'all_checkbox' and method 'AllClick'");
    target.all_checkbox = Utils.castView(view, R.id.all_checkbox, "field 'all_checkbox'", CheckBox.class);
    view2131296345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.AllClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all_edit_checkbox, "field 'all_edit_checkbox' and method 'onAllEditCheck'");
    target.all_edit_checkbox = Utils.castView(view, R.id.all_edit_checkbox, "field 'all_edit_checkbox'", CheckBox.class);
    view2131296346 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onAllEditCheck takes no argument, so the clicked view is dropped here.
        target.onAllEditCheck();
      }
    });
    target.tv_total = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tv_total'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_balance, "field 'tv_balance' and method 'OnClick'");
    target.tv_balance = Utils.castView(view, R.id.tv_balance, "field 'tv_balance'", TextView.class);
    view2131297198 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tv_collect' and method 'OnClick'");
    target.tv_collect = Utils.castView(view, R.id.tv_collect, "field 'tv_collect'", TextView.class);
    view2131297210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'OnClick'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    view2131297231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Bound last and has no click handler; it only fills the field.
    target.xrefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshView, "field 'xrefreshView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CartActivity target = this.target;
    // A repeated unbind throws here because the first call cleared target.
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

    // Each anonymous listener holds the activity through the captured target, so removing them
    // stops the views from keeping the activity reachable.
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
