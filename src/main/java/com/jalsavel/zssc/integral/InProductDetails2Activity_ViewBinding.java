/*
 * Finds InProductDetails2Activity's views by id, assigns nineteen of them to the activity's fields
 * and wires eight click listeners. Clicks on iv_back go to setIv_back, while iv_more, service,
 * cart, add_cart, buy, iv_kill_share and tv_kill_buy all go to onViewClicked, which must tell them
 * apart by the view it receives. Every lookup is required, so a layout missing any id, or holding
 * a view of another class, makes construction throw. unbind nulls all nineteen fields and the
 * eight cached views, and a second call throws.
 */
package com.jalsavel.zssc.integral;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gxz.PagerSlidingTabStrip;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.customview.NoScrollViewPager;

@SuppressWarnings("all")
public class InProductDetails2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind call.
   */
  private InProductDetails2Activity target;

  /**
   * The eight view fields below exist only so unbind can detach listeners; the eleven views bound
   * without a listener have none.
   */
  private View view2131689830;

  private View view2131689834;

  private View view2131690238;

  private View view2131690239;

  private View view2131690244;

  private View view2131690245;

  private View view2131690246;

  private View view2131690248;

  @UiThread
  public InProductDetails2Activity_ViewBinding(InProductDetails2Activity target) {
    // Resolves everything under the decor view, so the content view has to be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InProductDetails2Activity_ViewBinding(final InProductDetails2Activity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the required lookup and the cast, so rl_top fails fast if
    // absent or not a LinearLayout.
    target.rl_top = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rl_top'", LinearLayout.class);
    // The quoted description names the handler method too, so the exception text points to both
    // the field and setIv_back when the id is missing.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'setIv_back'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view2131689830 = view;
    // The back image is the only view routed to setIv_back; every other listener here calls
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setIv_back(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more, "field 'iv_more' and method 'onViewClicked'");
    target.iv_more = Utils.castView(view, R.id.iv_more, "field 'iv_more'", ImageView.class);
    view2131689834 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // fr_back and fr_more get no listener, so only the images iv_back and iv_more respond to
    // clicks.
    target.fr_back = Utils.findRequiredViewAsType(source, R.id.fr_back, "field 'fr_back'", FrameLayout.class);
    target.fr_more = Utils.findRequiredViewAsType(source, R.id.fr_more, "field 'fr_more'", FrameLayout.class);
    target.psts_tabs = Utils.findRequiredViewAsType(source, R.id.psts_tabs, "field 'psts_tabs'", PagerSlidingTabStrip.class);
    target.vp_content = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vp_content'", NoScrollViewPager.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // service, cart, add_cart, buy, iv_kill_share and tv_kill_buy share onViewClicked with
    // iv_more, so adding a clickable view here needs a matching branch in that method.
    view = Utils.findRequiredView(source, R.id.service, "field 'service' and method 'onViewClicked'");
    target.service = Utils.castView(view, R.id.service, "field 'service'", TextView.class);
    view2131690238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cart, "field 'cart' and method 'onViewClicked'");
    target.cart = Utils.castView(view, R.id.cart, "field 'cart'", TextView.class);
    view2131690239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cart_number = Utils.findRequiredViewAsType(source, R.id.cart_number, "field 'cart_number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_cart, "field 'add_cart' and method 'onViewClicked'");
    target.add_cart = Utils.castView(view, R.id.add_cart, "field 'add_cart'", TextView.class);
    view2131690244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'onViewClicked'");
    target.buy = Utils.castView(view, R.id.buy, "field 'buy'", TextView.class);
    view2131690245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    // The description strings use the camelCase field names ivKillShare and tvKillBuy, not the
    // snake_case ids, so error messages name the fields as declared.
    view = Utils.findRequiredView(source, R.id.iv_kill_share, "field 'ivKillShare' and method 'onViewClicked'");
    target.ivKillShare = Utils.castView(view, R.id.iv_kill_share, "field 'ivKillShare'", ImageView.class);
    view2131690248 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.frKillShare = Utils.findRequiredViewAsType(source, R.id.fr_kill_share, "field 'frKillShare'", FrameLayout.class);
    // Its cached field is filled after the share icon's even though it is declared earlier; unbind
    // clears each field by name, so the order does not matter.
    view = Utils.findRequiredView(source, R.id.tv_kill_buy, "field 'tvKillBuy' and method 'onViewClicked'");
    target.tvKillBuy = Utils.castView(view, R.id.tv_kill_buy, "field 'tvKillBuy'", TextView.class);
    view2131690246 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.relayout = Utils.findRequiredViewAsType(source, R.id.relayout, "field 'relayout'", LinearLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InProductDetails2Activity target = this.target;
    // Throws on a repeated call before touching anything, so a double unbind cannot reach the
    // cached view fields, which are already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared, including those without listeners, so
    // the activity keeps no view references.
    target.rl_top = null;
    target.iv_back = null;
    target.iv_more = null;
    target.fr_back = null;
    target.fr_more = null;
    target.psts_tabs = null;
    target.vp_content = null;
    target.tv_title = null;
    target.service = null;
    target.cart = null;
    target.cart_number = null;
    target.add_cart = null;
    target.buy = null;
    target.tips = null;
    target.ivKillShare = null;
    target.frKillShare = null;
    target.tvKillBuy = null;
    target.relayout = null;
    target.llRoot = null;

    // Each of the eight listeners is detached and its cached view dropped, releasing the anonymous
    // classes that capture the activity.
    view2131689830.setOnClickListener(null);
    view2131689830 = null;
    view2131689834.setOnClickListener(null);
    view2131689834 = null;
    view2131690238.setOnClickListener(null);
    view2131690238 = null;
    view2131690239.setOnClickListener(null);
    view2131690239 = null;
    view2131690244.setOnClickListener(null);
    view2131690244 = null;
    view2131690245.setOnClickListener(null);
    view2131690245 = null;
    view2131690248.setOnClickListener(null);
    view2131690248 = null;
    view2131690246.setOnClickListener(null);
    view2131690246 = null;
  }
}
