/*
 * Connects an InProductListActivity to the views of its layout and releases them again. The
 * constructor looks up each required view under a root view, casts it and stores it in the
 * activity's matching field. Seven of those views also get a debounced click listener that
 * forwards every click to the activity's onViewClicked, which tells them apart by the clicked
 * view. The same seven views are kept in private fields so unbind can detach their listeners after
 * clearing the activity's fields. Construction needs the activity's layout to be in place, and
 * unbind may run only once.
 */
package com.jalsavel.zssc.integral;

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

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalsavel.zssc.R;

public class InProductListActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, which is how a second unbind call
   * is detected.
   */
  private InProductListActivity target;

  /**
   * Each view that gets a click listener is kept in its own field here, so unbind can remove the
   * listener even after the activity's own fields are nulled.
   */
  private View view2131296669;

  private View view2131297039;

  private View view2131297078;

  private View view2131297433;

  private View view2131296964;

  private View view2131296509;

  private View view2131296502;

  /**
   * Searches from the window's decor view, so it finds these views only once setContentView has
   * installed the layout.
   */
  @UiThread
  public InProductListActivity_ViewBinding(InProductListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView and castView throw an IllegalStateException naming the quoted field when a
   * view is missing or has another type. A layout change that drops or retypes one of these ids
   * therefore fails here at bind time.
   */
  @UiThread
  public InProductListActivity_ViewBinding(final InProductListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'back' and method 'onViewClicked'");
    target.back = Utils.castView(view, R.id.iv_top_back, "field 'back'", ImageView.class);
    view2131296669 = view;
    // DebouncingOnClickListener drops a click that follows right after another one. The anonymous
    // class captures the final target, so each accepted click reaches this activity's
    // onViewClicked along with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    view2131297039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sort, "field 'sort' and method 'onViewClicked'");
    target.sort = Utils.castView(view, R.id.sort, "field 'sort'", TextView.class);
    view2131297078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.volume, "field 'volume' and method 'onViewClicked'");
    target.volume = Utils.castView(view, R.id.volume, "field 'volume'", TextView.class);
    view2131297433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only looked up and stored, with no listener, so unbind has nothing to do for
    // them but null the field.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.ivPrice = Utils.findRequiredViewAsType(source, R.id.iv_price, "field 'ivPrice'", ImageView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.price, "field 'price' and method 'onViewClicked'");
    target.price = Utils.castView(view, R.id.price, "field 'price'", LinearLayout.class);
    view2131296964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.filter, "field 'filter' and method 'onViewClicked'");
    target.filter = Utils.castView(view, R.id.filter, "field 'filter'", LinearLayout.class);
    view2131296509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", XRecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.drawer_content = Utils.findRequiredViewAsType(source, R.id.drawer_content, "field 'drawer_content'", FrameLayout.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", ImageView.class);
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InProductListActivity target = this.target;
    // A cleared target means unbind has already run, so a second call throws instead of touching
    // views that are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets it stop holding these views.
    target.back = null;
    target.search = null;
    target.sort = null;
    target.volume = null;
    target.tvPrice = null;
    target.tvFilter = null;
    target.ivPrice = null;
    target.ivFilter = null;
    target.price = null;
    target.filter = null;
    target.recyclerView = null;
    target.drawerLayout = null;
    target.drawer_content = null;
    target.ll_empty = null;
    target.fab = null;

    // Detaching each listener drops the anonymous listener's captured reference to the activity,
    // so these views no longer keep it reachable.
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
    view2131297039.setOnClickListener(null);
    view2131297039 = null;
    view2131297078.setOnClickListener(null);
    view2131297078 = null;
    view2131297433.setOnClickListener(null);
    view2131297433 = null;
    view2131296964.setOnClickListener(null);
    view2131296964 = null;
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
  }
}
