/*
 * Implements ButterKnife's Unbinder for RegisterActivity. The constructor finds each bound view in
 * the source view, assigns it to the activity's field, and attaches debounced click listeners that
 * call onLogin, onRegister, onProtocol and onViewClicked. The four clickable views are also kept
 * in fields of their own so unbind can detach their listeners. unbind nulls the target and every
 * field and may run only once per binding.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; unbind treats null here as proof that it already ran.
   */
  private RegisterActivity target;

  /**
   * This and the three View fields below exist only so unbind can reach each clickable view and
   * clear its listener.
   */
  private View view2131297383;

  private View view2131297355;

  private View view2131297345;

  private View view2131296630;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Given only an activity, the window's decor view is the root in which all ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
    // Clickable views are first found untyped and then cast, so the same reference can be stored,
    // given a listener, and later cleared.
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onLogin'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    view2131297383 = view;
    // Each listener captures the final target and forwards the click to the matching handler
    // through ButterKnife's debouncing wrapper, in addition to the activity's own isFastClick
    // checks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.llLoginTel = Utils.findRequiredViewAsType(source, R.id.ll_login_tel, "field 'llLoginTel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onRegister'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    view2131297355 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol' and method 'onProtocol'");
    target.tvProtocol = Utils.castView(view, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    view2131297345 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onProtocol();
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_pwd_again, "field 'etPwdAgain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterActivity target = this.target;
    // A second call throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields drops its references into the view tree.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.ivRightTvLeft = null;
    target.tvTopRight = null;
    target.ivRightTvRight = null;
    target.ivTopRight = null;
    target.etTel = null;
    target.llLoginTel = null;
    target.tvRegister = null;
    target.tvProtocol = null;
    target.etPwd = null;
    target.etPwdAgain = null;
    target.ivEye = null;

    // Listeners are detached because each anonymous listener holds the target activity.
    view2131297383.setOnClickListener(null);
    view2131297383 = null;
    view2131297355.setOnClickListener(null);
    view2131297355 = null;
    view2131297345.setOnClickListener(null);
    view2131297345 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
  }
}
