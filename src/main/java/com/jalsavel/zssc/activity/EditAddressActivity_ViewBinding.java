/*
 * Wires an EditAddressActivity to its layout. The constructor looks up eleven views by id and
 * stores them in the activity's fields. It also attaches click handlers: the top-right text calls
 * onDelete, the address text calls onAddress and the save view calls onSave. unbind reverses this
 * by nulling the activity's fields and detaching the three listeners, and it may run only once per
 * binding.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  private EditAddressActivity target;

  /**
   * The three clickable views are kept here only so unbind can remove their listeners. tvSaveView
   * has no matching field on the activity.
   */
  private View tvTopRightView;
  private View tvAddressView;
  private View tvSaveView;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Uses the window's decor view as the search root, so the activity must already have called
    // setContentView or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
    target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
    target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
    // findRequiredView throws if the id is missing, and the quoted description goes into the
    // message. castView then checks the type as a separate step, because the same untyped view
    // also needs a listener.
    view = Utils.findRequiredView(source, R.id.tv_top_right, "field 'tvTopRight' and method 'onDelete'");
    target.tvTopRight = Utils.castView(view, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    tvTopRightView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable it posts to the main
    // thread has run, so a rapid double tap triggers onDelete once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDelete();
      }
    });
    target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
    target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onAddress'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddress();
      }
    });
    target.switchDefault = Utils.findRequiredViewAsType(source, R.id.switch_default, "field 'switchDefault'", SwitchCompat.class);
    target.etConsignee = Utils.findRequiredViewAsType(source, R.id.et_consignee, "field 'etConsignee'", EditText.class);
    target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // The save view only needs a listener, so the lookup result is kept just in tvSaveView, for
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onSave'");
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSave();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field first makes a second unbind throw instead
    // of clearing twice.
    EditAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBack = null;
    target.tvTopTitle = null;
    target.ivRightTvLeft = null;
    target.tvTopRight = null;
    target.ivRightTvRight = null;
    target.ivTopRight = null;
    target.tvAddress = null;
    target.switchDefault = null;
    target.etConsignee = null;
    target.etTel = null;
    target.etAddress = null;

    // Detaching the listeners removes the views' references to the anonymous listeners, each of
    // which captures the activity.
    tvTopRightView.setOnClickListener(null);
    tvTopRightView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
