/*
 * Wires ApplicantDataActivity: each required view is found by id and stored in its field. Click
 * listeners are attached that call OnClick for the next-step button and onGender for the sex row.
 * The two clickable views are also kept here so that unbind can detach their listeners after
 * nulling the activity's fields. unbind works once and throws on a second call.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

public class ApplicantDataActivity_ViewBinding implements Unbinder {
  private ApplicantDataActivity target;

  /**
   * Kept here because unbind clears the activity's fields before it removes the listeners.
   */
  private View tvNextStepView;

  private View reGenderView;

  @UiThread
  public ApplicantDataActivity_ViewBinding(ApplicantDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplicantDataActivity_ViewBinding(final ApplicantDataActivity target, View source) {
    this.target = target;

    View view;
    target.iv_top_back = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'iv_top_back'", ImageView.class);
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_next_step, "field 'tv_next_step' and method 'OnClick'");
    target.tv_next_step = Utils.castView(view, R.id.tv_next_step, "field 'tv_next_step'", TextView.class);
    tvNextStepView = view;
    // DebouncingOnClickListener ignores a click that arrives right after one it has just handled,
    // which is a second guard on top of isFastClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that OnClick can match its id against tv_next_step.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_gender, "field 're_gender' and method 'onGender'");
    target.re_gender = Utils.castView(view, R.id.re_gender, "field 're_gender'", RelativeLayout.class);
    reGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGender();
      }
    });
    target.gender = Utils.findRequiredViewAsType(source, R.id.gender, "field 'gender'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.id_card = Utils.findRequiredViewAsType(source, R.id.id_card, "field 'id_card'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplicantDataActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_top_back = null;
    target.tv_top_title = null;
    target.tv_next_step = null;
    target.re_gender = null;
    target.gender = null;
    target.name = null;
    target.id_card = null;

    // Detaching the listeners stops a late click from reaching the activity, whose fields are
    // already null.
    tvNextStepView.setOnClickListener(null);
    tvNextStepView = null;
    reGenderView.setOnClickListener(null);
    reGenderView = null;
  }
}
