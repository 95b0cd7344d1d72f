/*
 * Draws six boxes, with 1 px divider views between them, inside a white bordered background. The
 * typed characters are held in a StringBuilder whose length always equals the number of filled
 * boxes. add and remove keep this true by writing or clearing the box at that length's last index.
 * A listener fires once the sixth character arrives.
 */
package com.jalsavel.zssc.customview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Six-box display of the pay password, filled from the number pad with add() and remove(). Each
 * typed digit shows as a dot; the sixth digit reports the whole password to the listener.
 */
public class PayEditText extends LinearLayout {

    private static final int LENGTH = 6;

    public interface OnInputFinishedListener {
        void onInputFinished(String password);
    }

    /**
     * Holds the actual characters; the boxes only ever show a dot or nothing.
     */
    private final StringBuilder password = new StringBuilder();
    private final TextView[] boxes = new TextView[LENGTH];
    private OnInputFinishedListener listener;

    public PayEditText(Context context) {
        this(context, null);
    }

    public PayEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PayEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        border.setStroke(1, 0xffcccccc);
        setBackground(border);
        // Dividers are added before every box except the first, so six boxes and five 1 px lines
        // share the width equally through weight 1.
        for (int i = 0; i < LENGTH; i++) {
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(0xffcccccc);
                addView(line, new LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextColor(0xff333333);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            // Sets a minimum height of 45 dp, truncated rather than rounded.
            box.setMinHeight((int) (45 * getResources().getDisplayMetrics().density));
            boxes[i] = box;
            addView(box, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
    }

    public void setOnInputFinishedListener(OnInputFinishedListener listener) {
        this.listener = listener;
    }

    /**
     * Appends one character while fewer than six are typed.
     */
    public void add(String value) {
        // Once six characters are held, further input is ignored until remove is called.
        if (password.length() >= LENGTH) {
            return;
        }
        password.append(value);
        // The new length minus one is the box for this character: the fifth digit fills boxes[4],
        // and the sixth fills boxes[5].
        boxes[password.length() - 1].setText("●");
        // Fires only on the call that reaches exactly six, so the listener hears the password once
        // per completed entry.
        if (password.length() == LENGTH && listener != null) {
            listener.onInputFinished(password.toString());
        }
    }

    /**
     * Deletes the last typed character, if any.
     */
    public void remove() {
        if (password.length() == 0) {
            return;
        }
        // Clears the box before deleting, while the length still points at the last filled box.
        boxes[password.length() - 1].setText("");
        password.deleteCharAt(password.length() - 1);
    }

    /**
     * The characters typed so far.
     */
    public String getText() {
        return password.toString();
    }
}
