/*
 * Connects MyInfosActivity's annotated fields and click methods to its layout. The constructor
 * looks up each view by id, assigns it to the activity, and hooks the four row layouts to
 * onAvatar, onNick, onBirthday and onGender through debouncing listeners. unbind reverses this by
 * nulling the view fields and detaching the listeners, and it may run only once per binding.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.jalsavel.zssc.R;

public class MyInfosActivity_ViewBinding implements Unbinder {
  private MyInfosActivity target;

  /**
   * The rows that got a click listener, kept so unbind can detach them.
   */
  private View view2131296717;

  private View view2131296779;

  private View view2131296723;

  private View view2131296748;

  @UiThread
  public MyInfosActivity_ViewBinding(MyInfosActivity target) {
    // Binds against the window's decor view, so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyInfosActivity_ViewBinding(final MyInfosActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", RoundedImageView.class);
    target.tv_id = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tv_id'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_gender = Utils.findRequiredViewAsType(source, R.id.tv_gender, "field 'tv_gender'", TextView.class);
    // Each row is looked up once, stored both in the activity field and here for unbinding, then
    // given a listener; DebouncingOnClickListener ignores further clicks until it re-enables
    // itself on the main thread.
    view = Utils.findRequiredView(source, R.id.ll_avatar, "field 'llAvatar' and method 'onAvatar'");
    target.llAvatar = Utils.castView(view, R.id.ll_avatar, "field 'llAvatar'", LinearLayout.class);
    view2131296717 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAvatar();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nick, "field 'llNick' and method 'onNick'");
    target.llNick = Utils.castView(view, R.id.ll_nick, "field 'llNick'", LinearLayout.class);
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_birthday, "field 'llBirthday' and method 'onBirthday'");
    target.llBirthday = Utils.castView(view, R.id.ll_birthday, "field 'llBirthday'", LinearLayout.class);
    view2131296723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gender, "field 'llGender' and method 'onGender'");
    target.llGender = Utils.castView(view, R.id.ll_gender, "field 'llGender'", LinearLayout.class);
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGender();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyInfosActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.ivRightTvLeft = null;
    target.tvTopRight = null;
    target.ivRightTvRight = null;
    target.ivTopRight = null;
    target.iv_pic = null;
    target.tv_id = null;
    target.tv_name = null;
    target.tv_birthday = null;
    target.tv_gender = null;
    target.llAvatar = null;
    target.llNick = null;
    target.llBirthday = null;
    target.llGender = null;

    // Removing the listeners stops the views from referring back to the activity through target.
    view2131296717.setOnClickListener(null);
    view2131296717 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131296723.setOnClickListener(null);
    view2131296723 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
  }
}
