/*
 * Connects a CollectActivity to its layout. The constructor looks up ten views by id, stores them
 * in the activity's fields, and sends clicks on the back icon, the edit text, the cancel text and
 * the floating button to the activity's OnClick method. unbind() reverses this by clearing the
 * fields and the four click listeners. It can succeed only once per binding, because a second call
 * finds target null and throws.
 */
package com.jalsavel.zssc.activity;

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

public class CollectActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind() and null afterwards, which is how a repeated unbind is detected.
   */
  private CollectActivity target;

  /**
   * The four views that received click listeners are kept so unbind() can detach those listeners;
   * views bound only as fields need no such reference.
   */
  private View ivTopBackClickView;
  private View tvEditClickView;
  private View tvCancelClickView;
  private View fabClickView;

  @UiThread
  public CollectActivity_ViewBinding(CollectActivity target) {
    // Binds against the window's decor view, so every id is searched for in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectActivity_ViewBinding(final CollectActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, so a layout missing any of these
    // ids fails here rather than later through a null field; the message text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'iv_top_back' and method 'OnClick'");
    target.iv_top_back = Utils.castView(view, R.id.iv_top_back, "field 'iv_top_back'", ImageView.class);
    ivTopBackClickView = view;
    // A debouncing listener drops a click that follows an accepted one too quickly, so a fast
    // double tap calls OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tv_edit' and method 'OnClick'");
    target.tv_edit = Utils.castView(view, R.id.tv_edit, "field 'tv_edit'", TextView.class);
    tvEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in a single call.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
    target.ll_recommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'll_recommend'", LinearLayout.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NonScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel' and method 'OnClick'");
    target.tv_cancel = Utils.castView(view, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    tvCancelClickView = view;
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
    fabClickView = view;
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
    CollectActivity target = this.target;
    // Without this guard a second unbind would reach the listener views that were already nulled
    // below.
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

    // The anonymous listeners hold the activity, so detaching them stops views that outlive it
    // from keeping it reachable.
    ivTopBackClickView.setOnClickListener(null);
    ivTopBackClickView = null;
    tvEditClickView.setOnClickListener(null);
    tvEditClickView = null;
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
    fabClickView.setOnClickListener(null);
    fabClickView = null;
  }
}
