/*
 * Connects InCommentActivity's annotated fields and click methods to views found by id under a
 * root view, as ButterKnife's bind step does. The constructor fills every field, then sets
 * debounced listeners on the submit text and the first-add placeholder that call onViewClicked and
 * firstAdd. unbind reverses all of it and may run only once.
 */
package com.jalsavel.zssc.integral.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Keeps the target and the two clickable views so that unbind can clear them.
 */
public class InCommentActivity_ViewBinding implements Unbinder {
  private InCommentActivity target;

  private View tvTopRightView;

  private View llFirstAddView;

  @UiThread
  public InCommentActivity_ViewBinding(InCommentActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InCommentActivity_ViewBinding(final InCommentActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws IllegalStateException if the id is missing or the view is not of
    // the stated type, and the message names the field.
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    tvTopRightView = view;
    // DebouncingOnClickListener ignores further clicks until the next frame. The activity's own
    // isFastClick checks apply on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
    target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_first_add, "field 'llFirstAdd' and method 'firstAdd'");
    target.llFirstAdd = Utils.castView(view, R.id.ll_first_add, "field 'llFirstAdd'", LinearLayout.class);
    llFirstAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.firstAdd();
      }
    });
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", MaterialRatingBar.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.ivIsAnonymous = Utils.findRequiredViewAsType(source, R.id.iv_is_anonymous, "field 'ivIsAnonymous'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InCommentActivity target = this.target;
    // A second unbind throws, since the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.ivRightTvLeft = null;
    target.tvTopRight = null;
    target.ivRightTvRight = null;
    target.ivTopRight = null;
    target.rcv = null;
    target.llFirstAdd = null;
    target.ratingBar = null;
    target.ivPic = null;
    target.etAccount = null;
    target.ivIsAnonymous = null;

    // Listeners are detached so these views no longer refer to the activity.
    tvTopRightView.setOnClickListener(null);
    tvTopRightView = null;
    llFirstAddView.setOnClickListener(null);
    llFirstAddView = null;
  }
}
