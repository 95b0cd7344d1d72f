/*
 * Finds the four list-screen views by id in the inflated layout and writes them into the
 * fragment's fields; unbind nulls those fields and drops the target.
 */
package com.jalsavel.zssc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jalsavel.zssc.R;

public class BaseListFragment_ViewBinding implements Unbinder {
  private BaseListFragment target;

  @UiThread
  public BaseListFragment_ViewBinding(BaseListFragment target, View source) {
    this.target = target;

    // Each lookup fails at once if the id is absent from the layout or the view has a different
    // type.
    target.rcv = Utils.findRequiredViewAsType(source, R.id.rcv, "field 'rcv'", XRecyclerView.class);
    target.rcvContainer = Utils.findRequiredViewAsType(source, R.id.rcv_container, "field 'rcvContainer'", LinearLayout.class);
    target.frameEmpty = Utils.findRequiredViewAsType(source, R.id.frame_empty, "field 'frameEmpty'", FrameLayout.class);
    target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseListFragment target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcv = null;
    target.rcvContainer = null;
    target.frameEmpty = null;
    target.tvPoint = null;
  }
}
