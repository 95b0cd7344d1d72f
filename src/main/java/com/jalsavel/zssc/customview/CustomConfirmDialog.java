/*
 * Builds a centred dialog in code: a message, a divider and a 45dp row holding cancel and confirm
 * buttons, both hidden until their setters run. Callers chain setMessage, setCancelButton and
 * setConfirmButton, each returning the dialog, before showing it. Calling a setter again replaces
 * that button's text and click handler.
 */
package com.jalsavel.zssc.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Confirmation dialog with a message, a cancel button and a confirm button, set up by chained
 * calls. Either button closes the dialog before its listener runs.
 */
public class CustomConfirmDialog extends Dialog {

    public interface OnConfirmClickListener {
        /**
         * Runs after the dialog has already been dismissed.
         */
        void doConfirm();
    }

    /**
     * Built once in the constructor; the setters only change text, visibility and listeners.
     */
    private final TextView tvMessage;
    private final TextView tvCancel;
    private final TextView tvConfirm;

    public CustomConfirmDialog(Context context) {
        super(context);
        // Must precede setContentView, since Android refuses window features after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        // White with 8dp rounded corners; the transparent window set below keeps those corners
        // visible.
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);

        tvMessage = new TextView(context);
        tvMessage.setTextColor(0xff333333);
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tvMessage.setGravity(Gravity.CENTER);
        tvMessage.setPadding(dp(20), dp(28), dp(20), dp(28));
        root.addView(tvMessage, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(0xffe5e5e5);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        tvCancel = createButton(0xff999999);
        // Hidden until setCancelButton runs. With width 0 and weight 1, a shown button takes half
        // the row, or all of it while the other stays GONE.
        tvCancel.setVisibility(View.GONE);
        buttons.addView(tvCancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        tvConfirm = createButton(0xffE85681);
        tvConfirm.setVisibility(View.GONE);
        buttons.addView(tvConfirm, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        // The 45dp row stays even when both buttons are hidden, leaving an empty strip under the
        // divider.
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(45)));

        // Fixed at 280dp wide; the height follows the message length.
        setContentView(root, new ViewGroup.LayoutParams(dp(280), ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    private TextView createButton(int color) {
        TextView button = new TextView(getContext());
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        return button;
    }

    /**
     * Returns this so the calls can be chained.
     */
    public CustomConfirmDialog setMessage(String message) {
        tvMessage.setText(message);
        return this;
    }

    public CustomConfirmDialog setConfirmButton(String text, final OnConfirmClickListener listener) {
        tvConfirm.setText(text);
        tvConfirm.setVisibility(View.VISIBLE);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before doConfirm runs, and a null listener turns the button
                // into a plain close.
                dismiss();
                if (listener != null) {
                    listener.doConfirm();
                }
            }
        });
        return this;
    }

    public CustomConfirmDialog setCancelButton(String text, final View.OnClickListener listener) {
        tvCancel.setText(text);
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    // The caller's listener gets the cancel TextView as its view.
                    listener.onClick(v);
                }
            }
        });
        return this;
    }

    /**
     * Same rounding as in BottomDialog: 280 dp at density 3 is 840 + 0.5, truncated to 840.
     */
    private int dp(float value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
