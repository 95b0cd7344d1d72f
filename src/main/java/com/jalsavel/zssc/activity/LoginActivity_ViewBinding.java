/*
 * Wires LoginActivity's views and clicks. The constructor finds each view by id under source,
 * casts it to the field's type and assigns it on the target. Five of those views also get a
 * DebouncingOnClickListener that forwards to a LoginActivity method. The raw views of those five
 * are kept in this object's own fields so unbind can remove their listeners after the target's
 * fields are nulled. unbind works only once and throws IllegalStateException if called again.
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

/**
 * Binds the @BindView fields and click handlers of LoginActivity. Every lookup is required; unbind clears them once.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and the first unbind. unbind uses the null value to reject a
   * second call.
   */
  private LoginActivity target;

  /**
   * These five fields keep the clickable views apart from the target's fields, so unbind can still
   * reach them and clear their listeners after the target fields are set to null.
   */
  private View ivEyeView;
  private View tvForgetPwdView;
  private View tvLoginView;
  private View ivTopBackView;
  private View tvTopRightView;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Throws if no view with this id exists under source or if it is not an EditText. The quoted
    // text names the field in that error message.
    target.etUsername = Utils.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    // Views that also take a click are found as plain Views first. They are then cast for the
    // field, and the uncast view is kept for setting and later clearing the listener.
    view = Utils.findRequiredView(source, R.id.iv_eye, "field 'ivEye' and method 'onViewClicked'");
    target.ivEye = Utils.castView(view, R.id.iv_eye, "field 'ivEye'", ImageView.class);
    ivEyeView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending, so a double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'forgetPwd'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.forgetPwd();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onLogin'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    // Binds the back icon to onBack. If this binding runs after setContentView, this listener
    // replaces the finish-only one that BaseActivity sets in onContentChanged.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onBack'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    ivTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBack();
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
    // The top-right text starts registration through onRegister.
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onRegister'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    tvTopRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRegister();
      }
    });
    target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.llLoginAccount = Utils.findRequiredViewAsType(source, R.id.ll_login_account, "field 'llLoginAccount'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUsername = null;
    target.etPwd = null;
    target.ivEye = null;
    target.tvForgetPwd = null;
    target.tvLogin = null;
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.ivRightTvLeft = null;
    target.tvTopRight = null;
    target.ivRightTvRight = null;
    target.ivTopRight = null;
    target.llLoginAccount = null;

    // Clearing each listener drops the anonymous class's reference to the old target, so the views
    // no longer reach the activity after unbind.
    ivEyeView.setOnClickListener(null);
    ivEyeView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    ivTopBackView.setOnClickListener(null);
    ivTopBackView = null;
    tvTopRightView.setOnClickListener(null);
    tvTopRightView = null;
  }
}
