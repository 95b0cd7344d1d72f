/*
 * Finds InFootPrintActivity's views by id, assigns them to the activity's fields and sends clicks
 * on five of them (iv_top_back, tv_empty, tv_edit, checkbox, delete) to the activity's single
 * OnClick method. noListView, re_delete, xrefreshView and ll_empty are assigned without a
 * listener. unbind nulls all nine activity fields and detaches the five listeners, and may run
 * only once. The constructor needs the activity's layout already inflated, because every lookup is
 * required.
 */
package com.jalsavel.zssc.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.customview.NoScrollListView;

@SuppressWarnings("all")
public class InFootPrintActivity_ViewBinding implements Unbinder {
  /**
   * Doubles as the bound/unbound flag: non-null from construction until the first unbind.
   */
  private InFootPrintActivity target;

  /**
   * One field per clickable view, kept so unbind can remove its listener.
   */
  private View view2131689703;

  private View view2131690137;

  private View view2131689976;

  private View view2131690140;

  private View view2131690141;

  @UiThread
  public InFootPrintActivity_ViewBinding(InFootPrintActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InFootPrintActivity_ViewBinding(final InFootPrintActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws IllegalStateException at once, with the
    // quoted field description in the message.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'iv_top_back' and method 'OnClick'");
    target.iv_top_back = Utils.castView(view, R.id.iv_top_back, "field 'iv_top_back'", ImageView.class);
    view2131689703 = view;
    // OnClick receives the clicked view and has to branch on it, since five listeners feed the
    // same method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_empty, "field 'tv_empty' and method 'OnClick'");
    target.tv_empty = Utils.castView(view, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    view2131690137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'OnClick'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    view2131689976 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.noListView = Utils.findRequiredViewAsType(source, R.id.noListView, "field 'noListView'", NoScrollListView.class);
    target.re_delete = Utils.findRequiredViewAsType(source, R.id.re_delete, "field 're_delete'", LinearLayout.class);
    // CheckBox toggles its checked state in its own click handling before this listener runs, so
    // OnClick sees the new state; a debounced click still toggles the box but never reaches
    // OnClick.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'OnClick'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    view2131690140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'OnClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    view2131690141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.xrefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshView, "field 'xrefreshView'", XRefreshView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InFootPrintActivity target = this.target;
    // Guards against double unbind; without it the later setOnClickListener calls would fail on
    // already-nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field set by the constructor so it does not keep views after the layout
    // is gone.
    target.iv_top_back = null;
    target.tv_empty = null;
    target.tv_edit = null;
    target.noListView = null;
    target.re_delete = null;
    target.checkbox = null;
    target.delete = null;
    target.xrefreshView = null;
    target.ll_empty = null;

    // Detaching listeners releases the anonymous classes that hold the activity.
    view2131689703.setOnClickListener(null);
    view2131689703 = null;
    view2131690137.setOnClickListener(null);
    view2131690137 = null;
    view2131689976.setOnClickListener(null);
    view2131689976 = null;
    view2131690140.setOnClickListener(null);
    view2131690140 = null;
    view2131690141.setOnClickListener(null);
    view2131690141 = null;
  }
}
