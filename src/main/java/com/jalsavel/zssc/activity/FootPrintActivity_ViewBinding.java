/*
 * Connects FootPrintActivity to its layout by looking up nine views by id into the activity's
 * fields. Five of them share one click route into target.OnClick: the back arrow, the empty text,
 * the edit text, the checkbox and the delete text. OnClick receives the clicked view and must tell
 * them apart by its id. The list, delete bar, refresh container and empty-state layout are bound
 * without listeners. unbind nulls all the fields, detaches the five listeners, and throws if run
 * twice.
 */
package com.jalsavel.zssc.activity;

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

public class FootPrintActivity_ViewBinding implements Unbinder {
  private FootPrintActivity target;

  /**
   * References to the five clickable views, held only so unbind can detach their listeners.
   */
  private View ivTopBackView;
  private View tvEmptyView;
  private View tvEditView;
  private View checkboxView;
  private View deleteView;

  @UiThread
  public FootPrintActivity_ViewBinding(FootPrintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener below captures it.
   */
  @UiThread
  public FootPrintActivity_ViewBinding(final FootPrintActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing. castView then enforces ImageView, while the
    // untyped view is kept for the listener.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'iv_top_back' and method 'OnClick'");
    target.iv_top_back = Utils.castView(view, R.id.iv_top_back, "field 'iv_top_back'", ImageView.class);
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the single OnClick method branch on which view was tapped.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_empty, "field 'tv_empty' and method 'OnClick'");
    target.tv_empty = Utils.castView(view, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    tvEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'OnClick'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.noListView = Utils.findRequiredViewAsType(source, R.id.noListView, "field 'noListView'", NoScrollListView.class);
    target.re_delete = Utils.findRequiredViewAsType(source, R.id.re_delete, "field 're_delete'", LinearLayout.class);
    // Checkbox taps also go through this click listener, so OnClick sees them after the checked
    // state has already toggled.
    view = Utils.findRequiredView(source, R.id.checkbox, "field 'checkbox' and method 'OnClick'");
    target.checkbox = Utils.castView(view, R.id.checkbox, "field 'checkbox'", CheckBox.class);
    checkboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'OnClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Bound for the activity to use; no listener is attached here or to ll_empty.
    target.xrefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshView, "field 'xrefreshView'", XRefreshView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target before clearing makes a repeated unbind throw rather than run again.
    FootPrintActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_top_back = null;
    target.tv_empty = null;
    target.tv_edit = null;
    target.noListView = null;
    target.re_delete = null;
    target.checkbox = null;
    target.delete = null;
    target.xrefreshView = null;
    target.ll_empty = null;

    // Each listener captures the activity, so clearing them drops that reference from the views.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvEmptyView.setOnClickListener(null);
    tvEmptyView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    checkboxView.setOnClickListener(null);
    checkboxView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
