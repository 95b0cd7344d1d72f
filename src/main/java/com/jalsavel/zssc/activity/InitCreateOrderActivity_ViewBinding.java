/*
 * Connects InitCreateOrderActivity's view fields to the views of its layout and routes clicks on
 * four of those views to the activity's handlers. The constructor looks up each required view by
 * id under a root view and stores it in the matching activity field. For the address row, the
 * show-more row, the commit button and the promotion row, it also keeps the view locally and
 * attaches a debouncing click listener that calls the activity method. unbind reverses this: it
 * may be called only once, sets every bound field to null and detaches the four listeners.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.customview.NoScrollListView;

public class InitCreateOrderActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity, set in the constructor and nulled by unbind, which uses the null value
     * to detect a second call.
     */
    private InitCreateOrderActivity target;

    /**
     * Views that received click listeners, kept here so unbind can still detach the listeners
     * after the activity's own fields have been set to null.
     */
    private View viewLlAddress;
    private View viewShowMore;
    private View viewTvCommitOrder;
    private View viewRlPromotion;

    @UiThread
    public InitCreateOrderActivity_ViewBinding(InitCreateOrderActivity target) {
        // Uses the window's decor view as the lookup root, so every id is searched across the
        // whole window; the content view must already be set, or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InitCreateOrderActivity_ViewBinding(final InitCreateOrderActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is absent under source or the view has another
        // type; the quoted text only names the field in that error message.
        target.tvHasBeenDeducted = Utils.findRequiredViewAsType(source, R.id.tv_has_been_deducted, "field 'tvHasBeenDeducted'", TextView.class);
        target.ivTopBack = Utils.findRequiredViewAsType(source, R.id.iv_top_back, "field 'ivTopBack'", ImageView.class);
        target.tvTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_top_title, "field 'tvTopTitle'", TextView.class);
        target.ivRightTvLeft = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_left, "field 'ivRightTvLeft'", ImageView.class);
        target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
        target.ivRightTvRight = Utils.findRequiredViewAsType(source, R.id.iv_right_tv_right, "field 'ivRightTvRight'", ImageView.class);
        target.ivTopRight = Utils.findRequiredViewAsType(source, R.id.iv_top_right, "field 'ivTopRight'", ImageView.class);
        target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.tv_consignee, "field 'tvConsignee'", TextView.class);
        target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
        target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        // A clickable view is found once, cast into the activity field and also kept in
        // viewLlAddress, so one object carries both the field and the listener.
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onAddress'");
        target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        viewLlAddress = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a fast double tap calls onAddress once; target is final so the anonymous
        // listener can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddress();
            }
        });

        target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
        target.rlPayType = Utils.findRequiredViewAsType(source, R.id.rl_pay_type, "field 'rlPayType'", RelativeLayout.class);
        target.tvBeans = Utils.findRequiredViewAsType(source, R.id.tv_beans, "field 'tvBeans'", TextView.class);
        target.tvNewGoodsTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_new_goods_total_price, "field 'tvNewGoodsTotalPrice'", TextView.class);
        target.tvFreightPrice = Utils.findRequiredViewAsType(source, R.id.tv_freight_price, "field 'tvFreightPrice'", TextView.class);
        target.tvBadBalance = Utils.findRequiredViewAsType(source, R.id.tv_bad_balance, "field 'tvBadBalance'", TextView.class);
        target.tvOrderTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_total_price, "field 'tvOrderTotalPrice'", TextView.class);
        target.llBad = Utils.findRequiredViewAsType(source, R.id.ll_bad, "field 'llBad'", LinearLayout.class);
        target.llCreateOrder = Utils.findRequiredViewAsType(source, R.id.ll_create_order, "field 'llCreateOrder'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.show_more, "field 'showMore' and method 'onViewClicked'");
        target.showMore = Utils.castView(view, R.id.show_more, "field 'showMore'", RelativeLayout.class);
        viewShowMore = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });

        // The commit button goes through the same debounced path, which keeps a quick double tap
        // from calling onCommit twice in a row.
        view = Utils.findRequiredView(source, R.id.tv_commit_order, "field 'tvCommitOrder' and method 'onCommit'");
        target.tvCommitOrder = Utils.castView(view, R.id.tv_commit_order, "field 'tvCommitOrder'", TextView.class);
        viewTvCommitOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCommit();
            }
        });

        target.nslOrderCart = Utils.findRequiredViewAsType(source, R.id.nsl_order_cart, "field 'nslOrderCart'", NoScrollListView.class);
        target.tvActivityTitle = Utils.findRequiredViewAsType(source, R.id.tv_activity_title, "field 'tvActivityTitle'", TextView.class);
        target.tvPromotion = Utils.findRequiredViewAsType(source, R.id.tv_promotion, "field 'tvPromotion'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_promotion, "field 'rlPromotion' and method 'onRlPromotion'");
        target.rlPromotion = Utils.castView(view, R.id.rl_promotion, "field 'rlPromotion'", RelativeLayout.class);
        viewRlPromotion = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRlPromotion();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        InitCreateOrderActivity target = this.target;
        // A second unbind finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, which is what makes a repeated call detectable.
        this.target = null;

        // Nulling each field drops the activity's references to its views; activity code that
        // reads them after unbind sees null.
        target.tvHasBeenDeducted = null;
        target.ivTopBack = null;
        target.tvTopTitle = null;
        target.ivRightTvLeft = null;
        target.tvTopRight = null;
        target.ivRightTvRight = null;
        target.ivTopRight = null;
        target.tvConsignee = null;
        target.tvTel = null;
        target.tvDefault = null;
        target.tvAddress = null;
        target.llAddress = null;
        target.tvPayType = null;
        target.rlPayType = null;
        target.tvBeans = null;
        target.tvNewGoodsTotalPrice = null;
        target.tvFreightPrice = null;
        target.tvBadBalance = null;
        target.tvOrderTotalPrice = null;
        target.llBad = null;
        target.llCreateOrder = null;
        target.showMore = null;
        target.tvCommitOrder = null;
        target.nslOrderCart = null;
        target.tvActivityTitle = null;
        target.tvPromotion = null;
        target.rlPromotion = null;

        // Listeners are removed from the kept views because each anonymous listener holds the
        // activity; without this, a view that stays alive would keep calling into it.
        viewLlAddress.setOnClickListener(null);
        viewLlAddress = null;
        viewShowMore.setOnClickListener(null);
        viewShowMore = null;
        viewTvCommitOrder.setOnClickListener(null);
        viewTvCommitOrder = null;
        viewRlPromotion.setOnClickListener(null);
        viewRlPromotion = null;
    }
}
