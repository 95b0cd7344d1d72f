/*
 * Places the picture through three matrices. baseMatrix fits it into the view, userMatrix holds
 * zoom and pan, and drawMatrix is base followed by user and is the one drawn. Pinch, double tap
 * and drag change only userMatrix. Every change goes through applyMatrix, which corrects the edges
 * and writes the result back to userMatrix. A new drawable or a new size rebuilds the fit and
 * discards the zoom.
 */
package com.jalsavel.zssc.customview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image view for the full-screen gallery: the picture is fitted to the view, can be pinched to
 * zoom (1x to 4x) and dragged while zoomed; a double tap switches between 1x and 2x, and a single
 * tap counts as a click. While the picture is not zoomed, horizontal swipes are left to the
 * ViewPager.
 */
public class TounChImageView extends ImageView {

    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix baseMatrix = new Matrix();
    /**
     * Starts as identity, so a scale of 1 here means the picture is simply fitted.
     */
    private final Matrix userMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * Scratch array for reading matrix values, reused to avoid allocating on every gesture.
     */
    private final float[] values = new float[9];
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public TounChImageView(Context context) {
        this(context, null);
    }

    public TounChImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TounChImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        super.setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = detector.getScaleFactor();
                // Clamps the step so the total scale stays within 1 to 4. For example, at 3.5 a
                // pinch of 1.5 would reach 5.25, so the factor becomes 4 / 3.5, about 1.14.
                if (scale * factor < 1f) {
                    factor = 1f / scale;
                } else if (scale * factor > MAX_SCALE) {
                    factor = MAX_SCALE / scale;
                }
                // Scales around the fingers' focus point, so the spot under the pinch stays in
                // place.
                userMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                applyMatrix();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // A single tap counts as a click only after the double-tap window has passed.
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // When zoomed at all it returns to 1; when not, it goes to 2. For example, at 3
                // the factor is 1/3, centred on the tap point.
                float target = getScale() > 1f ? 1f : DOUBLE_TAP_SCALE;
                float factor = target / getScale();
                userMatrix.postScale(factor, factor, e.getX(), e.getY());
                applyMatrix();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drags are ignored at 1x, so the fitted picture cannot be moved.
                if (getScale() > 1f) {
                    // distanceX and distanceY are the previous position minus the current one,
                    // hence the negation to follow the finger.
                    userMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While zoomed in, the ViewPager must not take the drag for a page swipe.
        if (getParent() != null) {
            // Also blocks interception as soon as a second finger is down, so a pinch that starts
            // at 1x is not taken as a swipe.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1f || event.getPointerCount() > 1);
        }
        scaleDetector.onTouchEvent(event);
        // During a pinch the gesture detector is skipped, so the moving fingers do not also pan or
        // count as taps.
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // Always consumes the event, so this view keeps receiving the whole gesture.
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        resetMatrix();
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        // Always MATRIX: the view places the picture itself.
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetMatrix();
    }

    private void resetMatrix() {
        if (baseMatrix == null) {
            // Called from ImageView's constructor, before this class is set up.
            return;
        }
        Drawable d = getDrawable();
        int viewW = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewH = getHeight() - getPaddingTop() - getPaddingBottom();
        baseMatrix.reset();
        userMatrix.reset();
        // Without a drawable, a laid-out size or an intrinsic size, baseMatrix stays identity and
        // the picture is drawn at its own size.
        if (d != null && viewW > 0 && viewH > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            // CENTER fits the picture whole and keeps its aspect ratio. For example, a 2000×1000
            // image in a 1000×1600 view is scaled by 0.5 and centred vertically.
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, viewW, viewH), Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    private float getScale() {
        // Reads the user zoom only; the same factor is used on both axes, so MSCALE_X stands for
        // the whole scale.
        userMatrix.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /**
     * Keeps the zoomed picture over the view: no gap at an edge while it is larger than the view,
     * centred on an axis where it is smaller.
     */
    private void applyMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(userMatrix);
        Drawable d = getDrawable();
        if (d != null) {
            RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            int viewW = getWidth() - getPaddingLeft() - getPaddingRight();
            int viewH = getHeight() - getPaddingTop() - getPaddingBottom();
            float dx = 0;
            float dy = 0;
            // An axis that fits is centred: with viewW 1000, width 600 and left 100, dx is 200 −
            // 100 = 100. A wider picture is only shifted far enough to close a gap at the left or
            // right edge.
            if (rect.width() <= viewW) {
                dx = (viewW - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < viewW) {
                dx = viewW - rect.right;
            }
            if (rect.height() <= viewH) {
                dy = (viewH - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < viewH) {
                dy = viewH - rect.bottom;
            }
            // The correction is also stored in userMatrix, so later drags start from a position
            // already in bounds.
            userMatrix.postTranslate(dx, dy);
            drawMatrix.postTranslate(dx, dy);
        }
        setImageMatrix(drawMatrix);
    }
}
