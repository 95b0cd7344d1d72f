/*
 * Connects a GoodsInfoFragment to its goods page layout. The constructor finds each view by id
 * under source and stores it in a fragment field. For six clickable views it also adds a debounced
 * listener that passes the tapped view to the fragment's single OnClick handler. The binding keeps
 * its own references to those six views, so unbind can still remove their listeners after it nulls
 * every fragment field. Construct once, then call unbind at most once.
 */
package com.jalsavel.zssc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.customview.NoScrollListView;
import com.jalsavel.zssc.customview.SlideDetailsLayout;
import com.youth.banner.Banner;

public class GoodsInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value marks the binding as already cleared.
   */
  private GoodsInfoFragment target;

  /**
   * Each of these six fields holds one view that got a click listener, so the listener can be
   * removed even after the matching fragment field is null.
   */
  private View currentGoodsView;

  private View moreCommentsView;

  private View moreRecommendView;

  private View fabUpSlideView;

  private View llConcernedView;

  private View llKillConcernedView;

  /**
   * Must run on the main thread, as UiThread states. source is the root that ids are searched
   * under, and target is final so the anonymous listeners can capture it.
   */
  @UiThread
  public GoodsInfoFragment_ViewBinding(final GoodsInfoFragment target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the raw lookup just long enough to cast it into the
    // fragment field, store it in the binding and attach the listener.
    View view;
    // A missing id, or a view of another class, makes ButterKnife throw an IllegalStateException
    // whose message carries the quoted field string, so a layout without any of these views fails
    // at bind time.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.frame = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frame'", FrameLayout.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.tv_goods_title = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tv_goods_title'", TextView.class);
    target.tv_fare = Utils.findRequiredViewAsType(source, R.id.tv_fare, "field 'tv_fare'", TextView.class);
    target.tv_sales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tv_sales'", TextView.class);
    // The description names both the field and OnClick, so a failed lookup points at the handler
    // too. The cast runs before the listener is set, so a cast failure leaves no listener
    // attached.
    view = Utils.findRequiredView(source, R.id.ll_current_goods, "field 'current_goods' and method 'OnClick'");
    target.current_goods = Utils.castView(view, R.id.ll_current_goods, "field 'current_goods'", LinearLayout.class);
    currentGoodsView = view;
    // DebouncingOnClickListener ignores taps that arrive before clicks are re-enabled after the
    // previous one, so a quick double tap calls OnClick once. p0 is the tapped view, which lets
    // one handler tell the six sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.vp_recommend = Utils.findRequiredViewAsType(source, R.id.vp_recommend, "field 'vp_recommend'", ConvenientBanner.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.cb_layout = Utils.findRequiredViewAsType(source, R.id.cb_layout, "field 'cb_layout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.more_comments, "field 'more_comments' and method 'OnClick'");
    target.more_comments = Utils.castView(view, R.id.more_comments, "field 'more_comments'", TextView.class);
    moreCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.more_recommend, "field 'more_recommend' and method 'OnClick'");
    target.more_recommend = Utils.castView(view, R.id.more_recommend, "field 'more_recommend'", TextView.class);
    moreRecommendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The floating button goes to the shared OnClick here, whereas the detail page binds its
    // button to a separate onViewClicked.
    view = Utils.findRequiredView(source, R.id.fab_up_slide, "field 'fab_up_slide' and method 'OnClick'");
    target.fab_up_slide = Utils.castView(view, R.id.fab_up_slide, "field 'fab_up_slide'", FloatingActionButton.class);
    fabUpSlideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The cast checks sv_switch against the project's SlideDetailsLayout class, so replacing that
    // layout element with another view type fails here.
    target.sv_switch = Utils.findRequiredViewAsType(source, R.id.sv_switch, "field 'sv_switch'", SlideDetailsLayout.class);
    target.scroll = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'scroll'", ScrollView.class);
    // ll_concerned and ll_kill_concerned are both clickable and both reach the same OnClick, while
    // the matching icon and label views are bound as plain fields without listeners.
    view = Utils.findRequiredView(source, R.id.ll_concerned, "field 'll_concerned' and method 'OnClick'");
    target.ll_concerned = Utils.castView(view, R.id.ll_concerned, "field 'll_concerned'", LinearLayout.class);
    llConcernedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.tv_concerned = Utils.findRequiredViewAsType(source, R.id.tv_concerned, "field 'tv_concerned'", TextView.class);
    target.iv_concerned = Utils.findRequiredViewAsType(source, R.id.iv_concerned, "field 'iv_concerned'", ImageView.class);
    target.tv_current_goods = Utils.findRequiredViewAsType(source, R.id.tv_current_goods, "field 'tv_current_goods'", TextView.class);
    target.tv_comment_count = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tv_comment_count'", TextView.class);
    target.tv_good_comment = Utils.findRequiredViewAsType(source, R.id.tv_good_comment, "field 'tv_good_comment'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollListView.class);
    // scrollView is a NestedScrollView found under the sv_goods_info id, and it is a separate view
    // from the ScrollView bound to scroll above.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_goods_info, "field 'scrollView'", NestedScrollView.class);
    target.ll_layout = Utils.findRequiredViewAsType(source, R.id.ll_layout, "field 'll_layout'", LinearLayout.class);
    // The kill fields, including tvHours, tvMinute and tvSeconds, are required like all the rest,
    // so each of these ids must exist in the layout whether or not it is shown.
    target.tvKillPrice = Utils.findRequiredViewAsType(source, R.id.tv_kill_price, "field 'tvKillPrice'", TextView.class);
    target.tvOriginalPrice = Utils.findRequiredViewAsType(source, R.id.tv_original_price, "field 'tvOriginalPrice'", TextView.class);
    target.killTimeTitle = Utils.findRequiredViewAsType(source, R.id.kill_time_title, "field 'killTimeTitle'", TextView.class);
    target.tvHours = Utils.findRequiredViewAsType(source, R.id.tv_hours, "field 'tvHours'", TextView.class);
    target.tvMinute = Utils.findRequiredViewAsType(source, R.id.tv_minute, "field 'tvMinute'", TextView.class);
    target.tvSeconds = Utils.findRequiredViewAsType(source, R.id.tv_seconds, "field 'tvSeconds'", TextView.class);
    target.rlKill = Utils.findRequiredViewAsType(source, R.id.rl_kill, "field 'rlKill'", RelativeLayout.class);
    target.ivCommentRight = Utils.findRequiredViewAsType(source, R.id.iv_comment_right, "field 'ivCommentRight'", ImageView.class);
    target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
    target.recommend = Utils.findRequiredViewAsType(source, R.id.recommend, "field 'recommend'", TextView.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.llPullUp = Utils.findRequiredViewAsType(source, R.id.ll_pull_up, "field 'llPullUp'", LinearLayout.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.tvKillTitle = Utils.findRequiredViewAsType(source, R.id.tv_kill_title, "field 'tvKillTitle'", TextView.class);
    target.ivKillConcerned = Utils.findRequiredViewAsType(source, R.id.iv_kill_concerned, "field 'ivKillConcerned'", ImageView.class);
    target.tvKillConcerned = Utils.findRequiredViewAsType(source, R.id.tv_kill_concerned, "field 'tvKillConcerned'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_kill_concerned, "field 'llKillConcerned' and method 'OnClick'");
    target.llKillConcerned = Utils.castView(view, R.id.ll_kill_concerned, "field 'llKillConcerned'", LinearLayout.class);
    llKillConcernedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.llKillTitle = Utils.findRequiredViewAsType(source, R.id.ll_kill_title, "field 'llKillTitle'", LinearLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.tvPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tvPrice2'", TextView.class);
    target.videoShowImg = Utils.findRequiredViewAsType(source, R.id.video_show_img, "field 'videoShowImg'", ImageView.class);
  }

  /**
   * A second call throws, because the first call sets this.target to null before it clears
   * anything. Subclasses that override this must call super, as CallSuper states.
   */
  @Override
  @CallSuper
  public void unbind() {
    GoodsInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must match every assignment in the constructor, or the fragment keeps a reference
    // to a view after unbind.
    target.banner = null;
    target.frame = null;
    target.tv_price = null;
    target.tv_goods_title = null;
    target.tv_fare = null;
    target.tv_sales = null;
    target.current_goods = null;
    target.vp_recommend = null;
    target.webView = null;
    target.cb_layout = null;
    target.more_comments = null;
    target.more_recommend = null;
    target.fab_up_slide = null;
    target.sv_switch = null;
    target.scroll = null;
    target.ll_concerned = null;
    target.tv_concerned = null;
    target.iv_concerned = null;
    target.tv_current_goods = null;
    target.tv_comment_count = null;
    target.tv_good_comment = null;
    target.listView = null;
    target.scrollView = null;
    target.ll_layout = null;
    target.tvKillPrice = null;
    target.tvOriginalPrice = null;
    target.killTimeTitle = null;
    target.tvHours = null;
    target.tvMinute = null;
    target.tvSeconds = null;
    target.rlKill = null;
    target.ivCommentRight = null;
    target.llComment = null;
    target.recommend = null;
    target.llRecommend = null;
    target.llPullUp = null;
    target.layout = null;
    target.tvKillTitle = null;
    target.ivKillConcerned = null;
    target.tvKillConcerned = null;
    target.llKillConcerned = null;
    target.llKillTitle = null;
    target.videoView = null;
    target.tvPrice2 = null;
    target.videoShowImg = null;

    // Listeners are removed through the binding's own references after the fields are cleared.
    // This ends each view's hold on its anonymous listener, and through it on the fragment.
    currentGoodsView.setOnClickListener(null);
    currentGoodsView = null;
    moreCommentsView.setOnClickListener(null);
    moreCommentsView = null;
    moreRecommendView.setOnClickListener(null);
    moreRecommendView = null;
    fabUpSlideView.setOnClickListener(null);
    fabUpSlideView = null;
    llConcernedView.setOnClickListener(null);
    llConcernedView = null;
    // Nulling each reference after removing its listener means the binding itself keeps no view
    // alive once unbind returns.
    llKillConcernedView.setOnClickListener(null);
    llKillConcernedView = null;
  }
}
