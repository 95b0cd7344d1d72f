/*
 * Connects ConfirmTheDeliveryActivity's annotated fields and its onViewClicked handler to views
 * under a given root view, and undoes the connection in unbind. The constructor looks up each id
 * with Utils.findRequiredView or findRequiredViewAsType, which throw if a view is absent or of the
 * wrong type. It assigns the results to the activity's fields and attaches click listeners to the
 * company field, the confirm button and the company row. It keeps those three clickable views in
 * its own fields, so unbind can detach their listeners after nulling the activity's fields.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

public class ConfirmTheDeliveryActivity_ViewBinding implements Unbinder {
  private ConfirmTheDeliveryActivity target;

  /**
   * Held only so unbind can remove its listener: this field is the confirm button, the next is the
   * company row, and the last is the company field.
   */
  private View view2131297217;

  private View view2131296734;

  private View view2131296484;

  @UiThread
  public ConfirmTheDeliveryActivity_ViewBinding(ConfirmTheDeliveryActivity target) {
    // When only the activity is given, its window's decor view is the search root, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmTheDeliveryActivity_ViewBinding(final ConfirmTheDeliveryActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.etCourierNumber = Utils.findRequiredViewAsType(source, R.id.et_courier_number, "field 'etCourierNumber'", EditText.class);
    // The company field is both a bound field and a click source, so it is looked up once, cast
    // for the field, and given a listener.
    view = Utils.findRequiredView(source, R.id.et_courier_company, "field 'etCourierCompany' and method 'onViewClicked'");
    target.etCourierCompany = Utils.castView(view, R.id.et_courier_company, "field 'etCourierCompany'", EditText.class);
    view2131296484 = view;
    // Each DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked, in
    // addition to the activity's own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_the_delivery, "field 'tvConfirmTheDelivery' and method 'onViewClicked'");
    target.tvConfirmTheDelivery = Utils.castView(view, R.id.tv_confirm_the_delivery, "field 'tvConfirmTheDelivery'", TextView.class);
    view2131297217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDelivery = Utils.findRequiredViewAsType(source, R.id.ll_delivery, "field 'llDelivery'", LinearLayout.class);
    // The company row has no field in the activity; it is looked up only to attach the click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_courier_company, "method 'onViewClicked'");
    view2131296734 = view;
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
    ConfirmTheDeliveryActivity target = this.target;
    // A second unbind fails at once instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.ivRightTvLeft = null;
    target.tvTopRight = null;
    target.ivRightTvRight = null;
    target.ivTopRight = null;
    target.etCourierNumber = null;
    target.etCourierCompany = null;
    target.tvConfirmTheDelivery = null;
    target.llDelivery = null;

    // Removing the listeners means these views no longer reference the binding or the activity.
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
    view2131297217.setOnClickListener(null);
    view2131297217 = null;
    view2131296734.setOnClickListener(null);
    view2131296734 = null;
  }
}
