/*
 * Binds SearchActivity's views and clicks for ButterKnife. The constructor looks up each required
 * view under the given root, casts it into the activity's field, and routes clicks on search,
 * delete_all, complete and delete to the activity's OnClick. unbind reverses this by clearing the
 * fields and detaching the listeners, and may be called only once.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.donkingliang.labels.LabelsView;
import com.example.library.AutoFlowLayout;
import com.jalsavel.zssc.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View searchView;
  private View deleteAllView;
  private View completeView;
  private View deleteView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set, as onCreate
    // does before calling ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // If a required view is missing under source, or has another type, the lookup throws with the
    // field named in the message.
    target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'OnClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchView = view;
    // DebouncingOnClickListener forwards to OnClick while filtering rapid repeat clicks; OnClick
    // also applies its own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_all, "field 'delete_all' and method 'OnClick'");
    target.delete_all = Utils.castView(view, R.id.delete_all, "field 'delete_all'", TextView.class);
    deleteAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'OnClick'");
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", TextView.class);
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.searchHot = Utils.findRequiredViewAsType(source, R.id.search_hot, "field 'searchHot'", LabelsView.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'OnClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tvHotSearch = Utils.findRequiredViewAsType(source, R.id.tv_hot_search, "field 'tvHotSearch'", TextView.class);
    target.flowLayoutHistory = Utils.findRequiredViewAsType(source, R.id.flowLayout_history, "field 'flowLayoutHistory'", AutoFlowLayout.class);
    target.searchHistory = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'searchHistory'", LabelsView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ed_content = null;
    target.search = null;
    target.delete_all = null;
    target.complete = null;
    target.searchHot = null;
    target.delete = null;
    target.tvHotSearch = null;
    target.flowLayoutHistory = null;
    target.searchHistory = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which reference
    // the activity.
    searchView.setOnClickListener(null);
    searchView = null;
    deleteAllView.setOnClickListener(null);
    deleteAllView = null;
    completeView.setOnClickListener(null);
    completeView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
