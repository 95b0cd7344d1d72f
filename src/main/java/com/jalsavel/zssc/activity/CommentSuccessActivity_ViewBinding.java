/*
 * Binds CommentSuccessActivity's fields to views under a root view and attaches debounced click
 * handlers to two views: iv_top_back calls onViewClicked and comment_tv calls onClick. unbind
 * nulls the fields and detaches both listeners, and it may be called only once.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

public class CommentSuccessActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private CommentSuccessActivity target;

  private View view2131296669;

  private View view2131296411;

  @UiThread
  public CommentSuccessActivity_ViewBinding(CommentSuccessActivity target) {
    // Uses the window's decor view as the lookup root, which requires setContentView to have run
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentSuccessActivity_ViewBinding(final CommentSuccessActivity target, View source) {
    this.target = target;

    View view;
    // iv_top_back is both a bound field and a click target, so it is looked up untyped, cast, and
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'ivTopBack' and method 'onViewClicked'");
    target.ivTopBack = Utils.castView(view, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    view2131296669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.svUncomment = Utils.findRequiredViewAsType(source, R.id.sv_uncomment, "field 'svUncomment'", ScrollView.class);
    target.llComplete = Utils.findRequiredViewAsType(source, R.id.ll_complete, "field 'llComplete'", LinearLayout.class);
    // comment_tv has no field in the activity; only its listener is attached, and the view is
    // remembered solely so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.comment_tv, "method 'onClick'");
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentSuccessActivity target = this.target;
    // Calling unbind a second time throws rather than repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.ivRightTvLeft = null;
    target.tvTopRight = null;
    target.ivRightTvRight = null;
    target.ivTopRight = null;
    target.svUncomment = null;
    target.llComplete = null;

    // Both listeners captured target, so they are removed so the activity is not held by its views
    // after unbinding.
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
  }
}
