/*
 * Finds InCollectActivity's views by id, stores them in the activity's fields and sends clicks on
 * four of them (iv_top_back, tv_edit, tv_cancel, fab) to the activity's OnClick; unbind undoes all
 * of it. Binding must happen after the activity's layout is in place, and unbind may be called
 * only once, after which every bound field in the activity is null. The four clickable views are
 * also held here so their listeners can be detached without reading the activity's fields again.
 */
package com.jalsavel.zssc.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.andview.refreshview.XScrollView;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.customview.NonScrollGridView;

@SuppressWarnings("all")
public class InCollectActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a null here means the bindings are already gone.
   */
  private InCollectActivity target;

  /**
   * Held only so unbind can detach this view's click listener; views bound without a listener get
   * no such field.
   */
  private View view2131689703;

  private View view2131689976;

  private View view2131689701;

  private View view2131689982;

  @UiThread
  public InCollectActivity_ViewBinding(InCollectActivity target) {
    // Searches the window's decor view, so calling this before the activity's content view is set
    // makes the first required lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InCollectActivity_ViewBinding(final InCollectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field if the id is absent from
    // source, and castView throws if the view is not an ImageView, so a layout mismatch fails here
    // instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'iv_top_back' and method 'OnClick'");
    target.iv_top_back = Utils.castView(view, R.id.iv_top_back, "field 'iv_top_back'", ImageView.class);
    view2131689703 = view;
    // All four listeners call the same OnClick, which must tell them apart by the view passed in;
    // the debouncing listener drops repeat clicks that arrive before the main thread re-enables
    // it.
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
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.ll_recommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'll_recommend'", LinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NonScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'OnClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    view2131689701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", XScrollView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'OnClick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", ImageView.class);
    view2131689982 = view;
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
    InCollectActivity target = this.target;
    // Makes a second call fail with a clear message instead of calling through the cached view
    // fields, which are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_top_back = null;
    target.tv_edit = null;
    target.listView = null;
    target.ll_recommend = null;
    target.gridView = null;
    target.tv_cancel = null;
    target.scrollView = null;
    target.ll_empty = null;
    target.fab = null;
    target.xrefreshView = null;

    // Removing the listeners stops the views from holding the anonymous classes, which capture the
    // activity.
    view2131689703.setOnClickListener(null);
    view2131689703 = null;
    view2131689976.setOnClickListener(null);
    view2131689976 = null;
    view2131689701.setOnClickListener(null);
    view2131689701 = null;
    view2131689982.setOnClickListener(null);
    view2131689982 = null;
  }
}
