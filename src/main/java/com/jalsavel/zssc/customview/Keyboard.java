/*
 * Builds a grid of TextView keys from a string array, starting a new horizontal row every third
 * key. Rows and keys are separated by 1 px margins, so the grey background of this layout shows
 * through as grid lines. A tap reports the key's index and text to the listener set with
 * setOnClickKeyboardListener.
 */
package com.jalsavel.zssc.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Number pad of the pay-password screen: the keys set with setKeyboardKeys, three to a row.
 * A click reports the key's position in that array and its text.
 */
public class Keyboard extends LinearLayout {

    private static final int COLUMNS = 3;

    public interface OnClickKeyboardListener {
        void onKeyClick(int position, String value);
    }

    private OnClickKeyboardListener listener;

    public Keyboard(Context context) {
        this(context, null);
    }

    public Keyboard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Keyboard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackgroundColor(0xffd9d9d9);
    }

    public void setOnClickKeyboardListener(OnClickKeyboardListener listener) {
        this.listener = listener;
    }

    /**
     * Clears the previous keys first, so it can be called again to swap layouts. For example, 12
     * keys give four rows of three, and 10 keys leave the last row with one key stretched to full
     * width, because every key has weight 1.
     */
    public void setKeyboardKeys(final String[] keys) {
        removeAllViews();
        LinearLayout row = null;
        for (int i = 0; i < keys.length; i++) {
            // Indices 0, 3, 6 and so on open a new row, so row is never null when a key is added.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(54));
                rowParams.topMargin = 1;
                addView(row, rowParams);
            }
            // The index is captured per key, and keys is final, so each listener reports its own
            // key even after the loop ends.
            final int position = i;
            TextView key = new TextView(getContext());
            key.setText(keys[i]);
            key.setGravity(Gravity.CENTER);
            key.setTextColor(0xff333333);
            // Only a single digit counts as a number key; any other text gets the smaller font and
            // grey background.
            boolean digit = keys[i].matches("\\d");
            key.setTextSize(TypedValue.COMPLEX_UNIT_SP, digit ? 22 : 16);
            key.setBackgroundColor(digit ? Color.WHITE : 0xffeeeeee);
            key.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onKeyClick(position, keys[position]);
                    }
                }
            });
            LayoutParams keyParams = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
            if (i % COLUMNS != 0) {
                keyParams.leftMargin = 1;
            }
            row.addView(key, keyParams);
        }
    }

    /**
     * Converts dp to pixels, rounded to nearest: 54 dp at density 2.75 gives 148.5 + 0.5,
     * truncated to 149.
     */
    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
