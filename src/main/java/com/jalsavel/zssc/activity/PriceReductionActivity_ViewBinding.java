/*
 * Fills the four view fields of PriceReductionActivity and routes back-arrow clicks to its OnClick
 * method. unbind clears the fields and removes that click listener, and throws if it has already
 * run.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

public class PriceReductionActivity_ViewBinding implements Unbinder
{
  private PriceReductionActivity target;

  /**
   * Keeps the back-arrow view so unbind can detach its listener after the activity's field is
   * cleared.
   */
  private View view2131296669;

  @UiThread
  public PriceReductionActivity_ViewBinding(PriceReductionActivity target)
  {
    // Searches the decor view, so it must be called after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceReductionActivity_ViewBinding(final PriceReductionActivity target, View source)
  {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding. The failure message names both.
    view = Utils.findRequiredView(source, R.id.iv_top_back, "field 'iv_top_back' and method 'OnClick'");
    target.iv_top_back = Utils.castView(view, R.id.iv_top_back, "field 'iv_top_back'", ImageView.class);
    view2131296669 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before doClick forwards to
    // target.OnClick.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View v)
      {
        target.OnClick(v);
      }
    });
    target.tv_top_title = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tv_top_title'", TextView.class);
    target.ll_empty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'll_empty'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    PriceReductionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_top_back = null;
    target.tv_top_title = null;
    target.ll_empty = null;
    target.listView = null;

    // Removing the listener drops its hold on the activity.
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
  }
}
