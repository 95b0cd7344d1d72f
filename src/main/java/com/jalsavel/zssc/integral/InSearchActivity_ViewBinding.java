/*
 * Connects an InSearchActivity to its layout's views and releases them again. The constructor
 * finds, casts and stores each required view in the activity's field. For search, delete_all,
 * complete and delete it also installs a debounced listener that forwards the click to OnClick,
 * which switches on the view id. Those four views are kept in private fields so unbind can remove
 * their listeners after nulling the activity's fields. unbind throws if it runs twice.
 */
package com.jalsavel.zssc.integral;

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

public class InSearchActivity_ViewBinding implements Unbinder {
  private InSearchActivity target;

  /**
   * One field per clickable view, kept only so unbind can detach its listener.
   */
  private View view2131297039;

  private View view2131296439;

  private View view2131296422;

  private View view2131296438;

  /**
   * Uses the decor view as the search root, so the layout must already be set, as InSearchActivity
   * does before binding.
   */
  @UiThread
  public InSearchActivity_ViewBinding(InSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing view, or one of another type, makes findRequiredView or castView throw with the
   * quoted field description.
   */
  @UiThread
  public InSearchActivity_ViewBinding(final InSearchActivity target, View source) {
    this.target = target;

    View view;
    target.ed_content = Utils.findRequiredViewAsType(source, R.id.ed_content, "field 'ed_content'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'OnClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    view2131297039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_all, "field 'delete_all' and method 'OnClick'");
    target.delete_all = Utils.castView(view, R.id.delete_all, "field 'delete_all'", TextView.class);
    view2131296439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete, "field 'complete' and method 'OnClick'");
    target.complete = Utils.castView(view, R.id.complete, "field 'complete'", TextView.class);
    view2131296422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Views without a click handler are only looked up and stored.
    target.searchHot = Utils.findRequiredViewAsType(source, R.id.search_hot, "field 'searchHot'", LabelsView.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'OnClick'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    view2131296438 = view;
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
    InSearchActivity target = this.target;
    // A null target marks bindings that are already cleared.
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

    // Removing each listener drops its captured reference to the activity.
    view2131297039.setOnClickListener(null);
    view2131297039 = null;
    view2131296439.setOnClickListener(null);
    view2131296439 = null;
    view2131296422.setOnClickListener(null);
    view2131296422 = null;
    view2131296438.setOnClickListener(null);
    view2131296438 = null;
  }
}
