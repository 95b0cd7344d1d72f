/*
 * Butter Knife binding for PaySuccessActivity. The constructor looks up each bound view in the
 * given root, or in the window's decor view when no root is given, and stores it in the activity's
 * fields. It also attaches debounced click listeners to the top back icon and to the view-order
 * and back-home buttons. unbind clears all of this, and a second call throws.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.andview.refreshview.XRefreshView;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.customview.NonScrollGridView;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  /**
   * These three fields keep the clickable views so unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  private View view2131296669;

  private View view2131297392;

  private View view2131297195;

  @UiThread
  public PaySuccessActivity_ViewBinding(PaySuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the quoted field and method if the
    // layout lacks this id. A layout that drops one of these views therefore fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view2131296669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The top back icon calls the no-argument onViewClicked. The two buttons call the View
        // overload, which switches on the clicked id.
        target.onViewClicked();
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.tvPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_pay_money, "field 'tvPayMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_view_order, "field 'tvViewOrder' and method 'onViewClicked'");
    target.tvViewOrder = Utils.castView(view, R.id.tv_view_order, "field 'tvViewOrder'", TextView.class);
    view2131297392 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_back_home, "field 'tvBackHome' and method 'onViewClicked'");
    target.tvBackHome = Utils.castView(view, R.id.tv_back_home, "field 'tvBackHome'", TextView.class);
    view2131297195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", NonScrollGridView.class);
    target.xrefreshView = Utils.findRequiredViewAsType(source, R.id.xrefreshView, "field 'xrefreshView'", XRefreshView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind throws here rather than
    // dereferencing nulled state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.ivRightTvLeft = null;
    target.tvTopRight = null;
    target.ivRightTvRight = null;
    target.ivTopRight = null;
    target.tvPayType = null;
    target.tvPayMoney = null;
    target.tvViewOrder = null;
    target.tvBackHome = null;
    target.gridView = null;
    target.xrefreshView = null;

    // Removing the listeners stops these views from keeping the activity reachable through the
    // anonymous listeners, which capture target.
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
    view2131297392.setOnClickListener(null);
    view2131297392 = null;
    view2131297195.setOnClickListener(null);
    view2131297195 = null;
  }
}
