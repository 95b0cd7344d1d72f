/*
 * Looks up CommentActivity's views by id under a root view, stores them in the activity's fields,
 * and wires two click handlers; unbind undoes all of it. The constructor fills every field in one
 * pass, and any id that is missing makes the lookup fail. The tv_top_right view forwards clicks to
 * onViewClicked and ll_first_add forwards clicks to firstAdd. Both views are also kept in this
 * object so that unbind can detach their listeners later. unbind may run only once per instance.
 */
package com.jalsavel.zssc.activity;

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

public class CommentActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null value to detect that the bindings
   * were already cleared.
   */
  private CommentActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; it is not read anywhere else.
   */
  private View view2131297383;

  private View view2131296744;

  @UiThread
  public CommentActivity_ViewBinding(CommentActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must already have its
    // content view set or the required lookups will fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentActivity_ViewBinding(final CommentActivity target, View source) {
    this.target = target;

    View view;
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
    // The plain lookup is followed by castView because the untyped view is also needed as the
    // listener host; the description text names both the field and the method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onViewClicked'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    view2131297383 = view;
    // The debouncing listener stops rapid repeated taps from calling the handler again before the
    // first click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", RecyclerView.class);
    // ll_first_add is bound the same way as tv_top_right: typed into a field, remembered, and
    // given a listener that calls firstAdd.
    view = Utils.findRequiredView(source, R.id.ll_first_add, "field 'llFirstAdd' and method 'firstAdd'");
    target.llFirstAdd = Utils.castView(view, R.id.ll_first_add, "field 'llFirstAdd'", LinearLayout.class);
    view2131296744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    CommentActivity target = this.target;
    // A second unbind call ends here with an exception instead of silently clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views, so this instance no longer counts as bound even while
    // the rest of the cleanup runs.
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

    // Removing the listeners drops the anonymous classes, which captured target, from views that
    // may outlive the activity.
    view2131297383.setOnClickListener(null);
    view2131297383 = null;
    view2131296744.setOnClickListener(null);
    view2131296744 = null;
  }
}
