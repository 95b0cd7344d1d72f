/*
 * Lays out its first two children one screen-height apart and moves both with a shared
 * translationY of minus mOffset. mOffset runs from 0 (first page shown) to the measured height
 * (second page shown). dispatchTouchEvent watches vertical drags before the children see them, and
 * takes over only when the current page cannot scroll further in the drag's direction. When the
 * finger lifts, animateTo settles on one page and the status is set. onLayout restores the offset
 * that matches that status whenever no animation is running.
 */
package com.jalsavel.zssc.customview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two pages stacked vertically, each as tall as this layout: the first child (goods info) and
 * the second (details). Pulling up at the bottom of the first page slides the second one in
 * (OPEN); pulling down at the top of the second page slides back (CLOSE). A pull shorter than a
 * fifth of the height springs back. The listener hears every change of status.
 */
public class SlideDetailsLayout extends ViewGroup {

    public enum Status {
        /** The first page is shown. */
        CLOSE,
        /** The second page is shown. */
        OPEN
    }

    public interface OnSlideDetailsListener {
        void onStatucChanged(Status status);
    }

    /**
     * A pull must exceed this fraction of the height: with a height of 1000 px, more than 200 px.
     */
    private static final float SWITCH_PERCENT = 0.2f;
    private static final long DURATION = 300;

    private Status mStatus = Status.CLOSE;
    private OnSlideDetailsListener mListener;
    /**
     * Current slide distance in pixels, applied to every child by applyOffset.
     */
    private float mOffset;
    private float mDownX;
    private float mDownY;
    /**
     * Y position at the moment the drag took over, which may lie past the slop distance from
     * mDownY.
     */
    private float mDragStartY;
    private boolean mDragging;
    private final int mTouchSlop;
    private ValueAnimator mAnimator;

    public SlideDetailsLayout(Context context) {
        this(context, null);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideDetailsLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnSlideDetailsListener(OnSlideDetailsListener listener) {
        mListener = listener;
    }

    /**
     * Slides to the second page.
     */
    public void smoothOpen(boolean smooth) {
        animateTo(getMeasuredHeight(), smooth, Status.OPEN);
    }

    /**
     * Slides back to the first page.
     */
    public void smoothClose(boolean smooth) {
        animateTo(0, smooth, Status.CLOSE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Each child is forced to exactly this layout's size, so each page fills the whole view.
        int childWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        // Only the first two children are placed: child 0 at 0 to height, and child 1 at height to
        // 2 × height.
        for (int i = 0; i < getChildCount() && i < 2; i++) {
            getChildAt(i).layout(0, i * height, width, (i + 1) * height);
        }
        // A running animation owns mOffset; otherwise a relayout snaps the pages back to the
        // position of mStatus.
        if (mAnimator == null || !mAnimator.isRunning()) {
            mOffset = mStatus == Status.OPEN ? height : 0;
        }
        applyOffset();
    }

    private void applyOffset() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(-mOffset);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With fewer than two pages, or while sliding, touches pass straight to the children.
        if (getChildCount() < 2 || (mAnimator != null && mAnimator.isRunning())) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    float dy = ev.getY() - mDownY;
                    float dx = ev.getX() - mDownX;
                    // A drag takes over only once it has moved past the touch slop and is more
                    // vertical than horizontal.
                    if (Math.abs(dy) > mTouchSlop && Math.abs(dy) > Math.abs(dx)) {
                        // From the first page, an upward pull counts only when that page, or
                        // something visible inside it, cannot scroll further down; from the second
                        // page, a downward pull counts only when it cannot scroll further up.
                        boolean pullUp = mStatus == Status.CLOSE && dy < 0 && !canScroll(getChildAt(0), 1);
                        boolean pullDown = mStatus == Status.OPEN && dy > 0 && !canScroll(getChildAt(1), -1);
                        if (pullUp || pullDown) {
                            mDragging = true;
                            mDragStartY = ev.getY();
                            // The page stops handling this gesture from here on.
                            MotionEvent cancel = MotionEvent.obtain(ev);
                            cancel.setAction(MotionEvent.ACTION_CANCEL);
                            super.dispatchTouchEvent(cancel);
                            cancel.recycle();
                        }
                    }
                }
                if (mDragging) {
                    float base = mStatus == Status.OPEN ? getMeasuredHeight() : 0;
                    // The offset is the page's resting offset plus how far the finger moved up,
                    // clamped to 0 to height. For example, when CLOSE with a height of 1000, a 150
                    // px pull up gives 150.
                    mOffset = Math.max(0, Math.min(getMeasuredHeight(), base + mDragStartY - ev.getY()));
                    applyOffset();
                    // Returning true keeps the rest of the moves from reaching the children.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // Measures how far the drag went from the resting position of the current
                    // page.
                    float pulled = mStatus == Status.CLOSE ? mOffset : getMeasuredHeight() - mOffset;
                    boolean switchPage = ev.getActionMasked() == MotionEvent.ACTION_UP
                            && pulled > getMeasuredHeight() * SWITCH_PERCENT;
                    // Opens when a long enough pull leaves CLOSE, or a short one leaves OPEN;
                    // closes otherwise. Example: with a height of 1000 in CLOSE, a pull of 150
                    // gives switchPage false, so false == true fails and it springs closed. A pull
                    // of 250 opens. CANCEL never counts as long enough, so it always returns to
                    // the current page.
                    if (switchPage == (mStatus == Status.CLOSE)) {
                        smoothOpen(true);
                    } else {
                        smoothClose(true);
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Whether the view, or a visible view inside it, can still scroll in the direction
     * (1 = towards its end, -1 = towards its start).
     */
    private boolean canScroll(View view, int direction) {
        // Hidden views are skipped even if they could scroll.
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        // Searches the whole subtree, so a scrolling list nested inside a page also blocks the
        // slide.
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

    private void animateTo(float target, boolean smooth, final Status status) {
        if (mAnimator != null) {
            // A stopped slide reports nothing; the new one reports against the status it left.
            mAnimator.removeAllListeners();
            mAnimator.cancel();
        }
        // mStatus changes at once, before any animation, so touches and layout already treat the
        // target page as current.
        final boolean changed = mStatus != status;
        mStatus = status;
        // An instant move, or a move to where it already is, applies the offset and notifies right
        // away.
        if (!smooth || mOffset == target) {
            mOffset = target;
            applyOffset();
            if (changed && mListener != null) {
                mListener.onStatucChanged(status);
            }
            return;
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        mAnimator.setDuration(DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mOffset = (Float) animation.getAnimatedValue();
                applyOffset();
            }
        });
        mAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The listener is told only when the status really changed, and only if this
                // animation was not replaced first.
                if (changed && mListener != null) {
                    mListener.onStatucChanged(status);
                }
            }
        });
        mAnimator.start();
    }
}
