// Stand-in for XRefreshView 3.6's XRefreshView: a vertical layout around one content view, with a
// header above it and a footer below it. Pulling down while the content is at its top refreshes
// (listener.onRefresh() and onRefresh(true)); pulling up while it is at its bottom loads more
// (onLoadMore(false)). startRefresh() and startLoadMore() do the same from code. stopRefresh() and
// stopLoadMore() close the header and footer.
package com.andview.refreshview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class XRefreshView extends LinearLayout {

    public interface XRefreshViewListener {
        /** Called on every refresh, with onRefresh(boolean). */
        void onRefresh();

        void onRefresh(boolean isPullDown);

        void onLoadMore(boolean isSilence);

        void onRelease(float direction);

        void onHeaderMove(double headerMovePercent, int offsetY);
    }

    private final TextView header;
    private final TextView footer;
    private final int touchSlop;
    private XRefreshViewListener listener;
    private boolean pullRefreshEnable = true;
    private boolean pullLoadEnable;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    /** +1 while a pull down is followed, -1 while a pull up is, 0 otherwise. */
    private int dragging;

    public XRefreshView(Context context) {
        this(context, null);
    }

    public XRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = makeBar(context);
        footer = makeBar(context);
    }

    /**
     * Header and footer here are plain grey text bars that are only shown or hidden, while the
     * real XRefreshView uses its own header and footer views that slide with the pull and animate
     * back when closed.
     */
    private static TextView makeBar(Context context) {
        TextView bar = new TextView(context);
        bar.setGravity(Gravity.CENTER);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        bar.setPadding(0, pad, 0, pad);
        bar.setTextColor(0xff999999);
        bar.setVisibility(GONE);
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // the content from the layout fills what the header and footer leave
        for (int i = 0; i < getChildCount(); i++) {
            LayoutParams lp = (LayoutParams) getChildAt(i).getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
        }
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(footer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setXRefreshViewListener(XRefreshViewListener listener) {
        this.listener = listener;
    }

    public void setPullRefreshEnable(boolean enable) {
        this.pullRefreshEnable = enable;
    }

    public void setPullLoadEnable(boolean enable) {
        this.pullLoadEnable = enable;
    }

    public void startRefresh() {
        if (!pullRefreshEnable || refreshing || loadingMore) {
            return;
        }
        refreshing = true;
        showBar(header, "正在刷新...");
        if (listener != null) {
            listener.onRefresh();
            listener.onRefresh(true);
        }
    }

    public void startLoadMore() {
        if (!pullLoadEnable || refreshing || loadingMore) {
            return;
        }
        loadingMore = true;
        showBar(footer, "正在加载...");
        if (listener != null) {
            listener.onLoadMore(false);
        }
    }

    public void stopRefresh() {
        refreshing = false;
        showBar(header, null);
    }

    public void stopLoadMore() {
        loadingMore = false;
        showBar(footer, null);
    }

    private static void showBar(TextView bar, String text) {
        bar.setText(text);
        bar.setVisibility(text == null ? GONE : VISIBLE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        followTouch(ev);
        return dragging != 0;
    }

    /** Notes where a touch starts, and whether its move is a pull that this view follows. */
    private void followTouch(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = 0;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && dragging == 0) {
            float dy = ev.getY() - downY;
            if (refreshing || loadingMore || Math.abs(dy) < touchSlop) {
                return;
            }
            if (dy > 0 && pullRefreshEnable && !canContentScroll(-1)) {
                dragging = 1;
            } else if (dy < 0 && pullLoadEnable && !canContentScroll(1)) {
                dragging = -1;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // reached when no child took the touch, or after a pull was intercepted
        followTouch(ev);
        if (dragging == 0) {
            return ev.getActionMasked() == MotionEvent.ACTION_DOWN || super.onTouchEvent(ev);
        }
        float dy = ev.getY() - downY;
        boolean farEnough = dragging * dy > pullDistance();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                if (dragging > 0) {
                    showBar(header, farEnough ? "释放立即刷新" : "下拉刷新");
                    if (listener != null) {
                        listener.onHeaderMove(Math.min(1.0, dy / pullDistance()), (int) dy);
                    }
                } else {
                    showBar(footer, farEnough ? "松开载入更多" : "上拉加载更多");
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = dragging;
                dragging = 0;
                showBar(direction > 0 ? header : footer, null);
                if (listener != null) {
                    listener.onRelease(dy);
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP && farEnough) {
                    if (direction > 0) {
                        startRefresh();
                    } else {
                        startLoadMore();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private float pullDistance() {
        return 60 * getResources().getDisplayMetrics().density;
    }

    /** Whether the content, or a scrolling view inside it, can still scroll that way. */
    private boolean canContentScroll(int direction) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer && canScroll(child, direction)) {
                return true;
            }
        }
        return false;
    }

    private static boolean canScroll(View view, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (canScroll(group.getChildAt(i), direction)) {
                    return true;
                }
            }
        }
        return false;
    }
}
