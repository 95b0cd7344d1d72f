// Stand-in for LabelsView's LabelsView: shows one TextView label per string, in rows that wrap to
// the next line, and tells its OnLabelClickListener which label was tapped (the TextView, its
// string and its index in the list).
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

public class LabelsView extends ViewGroup {

    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    private OnLabelClickListener onLabelClickListener;

    public LabelsView(Context context) {
        super(context);
    }

    /**
     * The AttributeSet is only passed to ViewGroup; label attributes that the real LabelsView
     * reads from XML, such as text size, text colour, label background and word or line margins,
     * are ignored, and every label gets the fixed look set in setLabels.
     */
    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LabelsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Replaces the labels shown with one per string, in order. */
    public void setLabels(List<String> labels) {
        removeAllViews();
        if (labels == null) {
            return;
        }
        int padH = dp(10);
        int padV = dp(5);
        for (int i = 0; i < labels.size(); i++) {
            final TextView label = new TextView(getContext());
            final String text = labels.get(i);
            final int position = i;
            label.setText(text);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            label.setTextColor(0xff333333);
            label.setPadding(padH, padV, padH, padV);
            GradientDrawable background = new GradientDrawable();
            background.setColor(0xfff0f0f0);
            background.setCornerRadius(dp(14));
            label.setBackground(background);
            label.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onLabelClickListener != null) {
                        onLabelClickListener.onLabelClick(label, text, position);
                    }
                }
            });
            addView(label);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.onLabelClickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int room = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        boolean unbounded = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int space = dp(10);
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            if (x > 0 && !unbounded && x + child.getMeasuredWidth() > room) {
                y += rowHeight + space;
                x = 0;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth();
            widest = Math.max(widest, x);
            x += space;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        setMeasuredDimension(
                resolveSize(widest + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(y + rowHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int room = r - l - getPaddingLeft() - getPaddingRight();
        int space = dp(10);
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > 0 && x + w > room) {
                y += rowHeight + space;
                x = 0;
                rowHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            x += w + space;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
