/*
 * Binds five CategoryFragment views. Three text views (recommend, search, customer_service) share
 * one click handler, onViewClicked, and each passes itself so the handler can tell which was
 * tapped. The two ListViews are bound as fields only. unbind nulls all five fields and then
 * removes the three listeners through views kept in separate fields.
 */
package com.jalsavel.zssc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  /**
   * Keeps the recommend view; the next two fields keep search and customer_service, so unbind can
   * detach their listeners.
   */
  private View view2131296984;

  private View view2131297039;

  private View view2131296433;

  @UiThread
  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    View view;
    // The same lookup fills the field and receives the listener; the description text appears only
    // if the view is missing or has a different type.
    target.recommend = Utils.castView(view = Utils.findRequiredView(source, R.id.recommend, "field 'recommend' and method 'onViewClicked'"), R.id.recommend, "field 'recommend'", TextView.class);
    view2131296984 = view;
    // The debouncing listener ignores rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.search = Utils.castView(view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'"), R.id.search, "field 'search'", TextView.class);
    view2131297039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The layout id customer_service is stored in the field customerService.
    target.customerService = Utils.castView(view = Utils.findRequiredView(source, R.id.customer_service, "field 'customerService' and method 'onViewClicked'"), R.id.customer_service, "field 'customerService'", TextView.class);
    view2131296433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list views get no listeners here.
    target.firstListView = Utils.findRequiredViewAsType(source, R.id.first_listView, "field 'firstListView'", ListView.class);
    target.secondaryListView = Utils.findRequiredViewAsType(source, R.id.secondary_listView, "field 'secondaryListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryFragment target = this.target;
    // A second unbind throws, so it must run once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommend = null;
    target.search = null;
    target.customerService = null;
    target.firstListView = null;
    target.secondaryListView = null;

    // Uses the kept views, since the fragment's fields were already set to null.
    view2131296984.setOnClickListener(null);
    view2131296984 = null;
    view2131297039.setOnClickListener(null);
    view2131297039 = null;
    view2131296433.setOnClickListener(null);
    view2131296433 = null;
  }
}
