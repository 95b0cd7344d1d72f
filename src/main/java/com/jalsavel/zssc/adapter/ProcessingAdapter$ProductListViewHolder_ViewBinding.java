/*
 * Binds the views of a ProcessingAdapter row holder to its fields by resource id, and releases
 * them again. The constructor fills every field at once from the inflated row. unbind nulls the
 * same fields and can run only once per binding.
 */
package com.jalsavel.zssc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.customview.NoScrollListView;

public class ProcessingAdapter$ProductListViewHolder_ViewBinding implements Unbinder {
  private ProcessingAdapter.ProductListViewHolder target;

  @UiThread
  public ProcessingAdapter$ProductListViewHolder_ViewBinding(ProcessingAdapter.ProductListViewHolder target,
      View source) {
    // Kept so that unbind can reach the same holder later.
    this.target = target;

    // Each lookup must find a view of the given type under source; otherwise ButterKnife throws,
    // and the description string names the field that failed.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.lv_process = Utils.findRequiredViewAsType(source, R.id.lv_process, "field 'lv_process'", NoScrollListView.class);
    target.ll1 = Utils.findRequiredViewAsType(source, R.id.ll_1, "field 'll1'", LinearLayout.class);
    target.tv_prompt = Utils.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tv_prompt'", TextView.class);
    target.tv_prompt_content = Utils.findRequiredViewAsType(source, R.id.tv_prompt_content, "field 'tv_prompt_content'", TextView.class);
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_ship = Utils.findRequiredViewAsType(source, R.id.tv_ship, "field 'tv_ship'", TextView.class);
    target.tv_logistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tv_logistics'", TextView.class);
    target.tv_service = Utils.findRequiredViewAsType(source, R.id.tv_service, "field 'tv_service'", TextView.class);
    target.tv_solve = Utils.findRequiredViewAsType(source, R.id.tv_solve, "field 'tv_solve'", TextView.class);
    target.ll2 = Utils.findRequiredViewAsType(source, R.id.ll_2, "field 'll2'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProcessingAdapter.ProductListViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding must be paired with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.tvTitle = null;
    target.lv_process = null;
    target.ll1 = null;
    target.tv_prompt = null;
    target.tv_prompt_content = null;
    target.tv_cancel = null;
    target.tv_ship = null;
    target.tv_logistics = null;
    target.tv_service = null;
    target.tv_solve = null;
    target.ll2 = null;
  }
}
