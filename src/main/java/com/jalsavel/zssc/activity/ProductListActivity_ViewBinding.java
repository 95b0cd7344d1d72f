/*
 * Binds ProductListActivity's view fields and click handlers. The constructor finds each view by
 * id under the given root, stores it in the matching activity field and gives clickable views a
 * debounced listener. Every listener calls the activity's single onViewClicked. unbind nulls those
 * fields, detaches the listeners and can be called only once.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * Binds the @BindView fields and click handlers of ProductListActivity. Every lookup is required; unbind clears them once.
 */
public class ProductListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value here means unbind has already run.
   */
  private ProductListActivity target;

  /**
   * Only the seven views with click listeners are remembered, so unbind knows which listeners to
   * remove.
   */
  private View ivTopBackView;
  private View volumeView;
  private View sortView;
  private View fabView;
  private View filterView;
  private View priceView;
  private View searchView;

  /**
   * Passes the decor view as the search root, covering the whole activity layout.
   */
  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of an unexpected class makes the lookup throw, and the message uses the
   * quoted field and method names.
   */
  @UiThread
  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    // The layout id iv_top_back is bound to the field named back; the top back arrow goes through
    // onViewClicked, the same as the sort and filter controls.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.iv_top_back, "field 'back'", ImageView.class);
    ivTopBackView = view;
    // Debounced, so a rapid second tap does not run onViewClicked again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The price icon and label are plain fields, while the surrounding price layout bound further
    // down is the clickable one.
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.volume, "field 'volume' and method 'onViewClicked'");
    target.volume = Utils.castView(view, R.id.volume, "field 'volume'", TextView.class);
    volumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort, "field 'sort' and method 'onViewClicked'");
    target.sort = Utils.castView(view, R.id.sort, "field 'sort'", TextView.class);
    sortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.drawer_content = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawer_content'", FrameLayout.class);
    // fab, filter, price and search also share onViewClicked, so that method must branch on the
    // clicked view.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", ImageView.class);
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter, "field 'filter' and method 'onViewClicked'");
    target.filter = Utils.castView(view, R.id.filter, "field 'filter'", LinearLayout.class);
    filterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The filter icon, filter label and empty-state layout are looked up only and have no click
    // handler.
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.price, "field 'price' and method 'onViewClicked'");
    target.price = Utils.castView(view, R.id.price, "field 'price'", LinearLayout.class);
    priceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException on a second call because target was set to null by the first.
   */
  @Override
  @CallSuper
  public void unbind() {
    ProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so even a partly failed unbind marks the binding as used.
    this.target = null;

    // Every bound field is nulled so the activity no longer holds views from its old layout.
    target.back = null;
    target.ivPrice = null;
    target.tvPrice = null;
    target.volume = null;
    target.sort = null;
    target.recyclerView = null;
    target.drawerLayout = null;
    target.drawer_content = null;
    target.fab = null;
    target.filter = null;
    target.ivFilter = null;
    target.tvFilter = null;
    target.ll_empty = null;
    target.price = null;
    target.search = null;

    // Detaching each listener drops the captured activity reference held by that listener.
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    volumeView.setOnClickListener(null);
    volumeView = null;
    sortView.setOnClickListener(null);
    sortView = null;
    fabView.setOnClickListener(null);
    fabView = null;
    filterView.setOnClickListener(null);
    filterView = null;
    priceView.setOnClickListener(null);
    priceView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
