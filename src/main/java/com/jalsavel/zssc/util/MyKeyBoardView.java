/*
 * Builds the whole keypad in code: a 44dp bar with cancel and confirm at either end, then four
 * 50dp rows of three keys each. Every key is a TextView whose click sends its code to the single
 * listener set through setOnKeyboardActionListener; when no listener is set, clicks are dropped.
 * Codes 0-9 stand for the digit itself and the negative KEY_ constants for actions, so the sign of
 * a code also picks a key's label, text size and background.
 */
package com.jalsavel.zssc.util;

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
 * Digit keypad for typing the points to use: a bar with 取消 and 确定 over the keys 1-9, 清空, 0
 * and 删除. Each key press goes to the listener (KeyboardUtil).
 */
public class MyKeyBoardView extends LinearLayout {

    /**
     * Negative values, so they never clash with the digits 0-9 that go through the same onKey
     * call.
     */
    public static final int KEY_CANCEL = -1;
    public static final int KEY_OK = -2;
    public static final int KEY_DELETE = -3;
    public static final int KEY_CLEAR = -4;

    public interface OnKeyboardActionListener {
        /**
         * @param code 0-9 for a digit, or one of the KEY_ constants
         */
        void onKey(int code);
    }

    private OnKeyboardActionListener listener;

    public MyKeyBoardView(Context context) {
        this(context, null);
    }

    public MyKeyBoardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyKeyBoardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        setBackgroundColor(0xffd9d9d9);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setBackgroundColor(0xfff7f7f7);
        bar.addView(createKey("取消", KEY_CANCEL, 0xff999999, 0xfff7f7f7),
                new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // An empty view of weight 1 takes all spare width, pushing cancel to the left end and
        // confirm to the right.
        bar.addView(new View(context), new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(createKey("确定", KEY_OK, 0xffE85681, 0xfff7f7f7),
                new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(44)));

        int[][] rows = {{1, 2, 3}, {4, 5, 6}, {7, 8, 9}, {KEY_CLEAR, 0, KEY_DELETE}};
        for (int[] codes : rows) {
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(HORIZONTAL);
            for (int i = 0; i < codes.length; i++) {
                int code = codes[i];
                // The only negative codes in rows are KEY_CLEAR and KEY_DELETE, so any negative
                // code that is not clear gets the delete label.
                String label = code >= 0 ? String.valueOf(code) : (code == KEY_CLEAR ? "清空" : "删除");
                TextView key = createKey(label, code, 0xff333333, code >= 0 ? Color.WHITE : 0xffeeeeee);
                // Width 0 with weight 1 splits each row into three equal keys. The 1px left margin
                // on the second and third keys and each row's 1px top margin let the view's own
                // background show through as grid lines.
                LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                if (i > 0) {
                    params.leftMargin = 1;
                }
                row.addView(key, params);
            }
            LayoutParams rowParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
            rowParams.topMargin = 1;
            addView(row, rowParams);
        }
    }

    public void setOnKeyboardActionListener(OnKeyboardActionListener listener) {
        this.listener = listener;
    }

    private TextView createKey(String label, final int code, int textColor, int background) {
        TextView key = new TextView(getContext());
        key.setText(label);
        key.setTextColor(textColor);
        // Digit keys are drawn at 22sp and action keys at 16sp.
        key.setTextSize(TypedValue.COMPLEX_UNIT_SP, code >= 0 ? 22 : 16);
        key.setGravity(Gravity.CENTER);
        key.setPadding(dp(16), 0, dp(16), 0);
        key.setBackgroundColor(background);
        key.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so a listener set or replaced after
                // the keys are built still receives the presses.
                if (listener != null) {
                    listener.onKey(code);
                }
            }
        });
        return key;
    }

    private int dp(float value) {
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 44dp at density 1.33 is
        // 58.52, plus 0.5 gives 59.02, cast to 59.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
