/*
 * Builds the dialog's whole view in code and places it in a window fixed at 280dp wide whose own
 * background is made transparent. Only the rounded white panel drawn by build is visible.
 * Instances come only from create, which builds the view before returning, so tvMsg is always set
 * by then while tvRight is set only when a right button exists. The setters change that built view
 * afterwards and can run before or after show.
 */
package com.jalsavel.zssc.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Centred message dialog with a title, a message and up to two buttons. An empty title, message
 * or button text leaves that part out. A button click closes the dialog and then runs the
 * button's listener, if any.
 */
public class PopupDialog extends Dialog {

    /**
     * Used for a lone button of either side and for the right button's fill in setConfirmback.
     */
    private static final int COLOR_CONFIRM = 0xffE85681;
    private static final int COLOR_TEXT = 0xff333333;
    private static final int COLOR_MSG = 0xff666666;
    private static final int COLOR_LINE = 0xffe5e5e5;

    /**
     * Kept for the setters that run after build; tvRight stays null when rightText is empty.
     */
    private TextView tvMsg;
    private TextView tvRight;

    private PopupDialog(Context context) {
        super(context);
    }

    /**
     * @param cancelable             the back key closes the dialog
     * @param canceledOnTouchOutside a touch outside the dialog closes it
     * @param titleBold              the title is drawn bold
     */
    public static PopupDialog create(Context context, String title, String msg,
                                     String leftText, View.OnClickListener leftListener,
                                     String rightText, View.OnClickListener rightListener,
                                     boolean cancelable, boolean canceledOnTouchOutside, boolean titleBold) {
        // requestWindowFeature has to come before setContentView, which is why it is the first
        // call on the new dialog.
        PopupDialog dialog = new PopupDialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // These LayoutParams fix the panel at 280dp wide; the height follows the content.
        dialog.setContentView(dialog.build(title, msg, leftText, leftListener, rightText, rightListener, titleBold),
                new ViewGroup.LayoutParams(dialog.dp(280), ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background keeps the default dialog frame from showing around
            // the panel's rounded corners.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }

    private View build(String title, String msg, String leftText, View.OnClickListener leftListener,
                       String rightText, View.OnClickListener rightListener, boolean titleBold) {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);

        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = new TextView(context);
            tvTitle.setText(title);
            tvTitle.setTextColor(COLOR_TEXT);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setTypeface(titleBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            // Bottom padding is 20dp when no message follows, matching the message's own bottom
            // padding, and 8dp when the message sits right below.
            tvTitle.setPadding(dp(16), dp(20), dp(16), TextUtils.isEmpty(msg) ? dp(20) : dp(8));
            root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        tvMsg = new TextView(context);
        tvMsg.setText(msg);
        tvMsg.setTextColor(COLOR_MSG);
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvMsg.setLineSpacing(dp(3), 1f);
        // The 24dp top padding applies only without a title, which otherwise provides the space
        // above the message.
        tvMsg.setPadding(dp(20), TextUtils.isEmpty(title) ? dp(24) : 0, dp(20), dp(20));
        // tvMsg is built even for an empty message, and only hidden, so setMsgTextSize and
        // setTextCenter always have a view to work on.
        tvMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        // A short message sits in the middle; the lines of a long one start on the left until
        // setTextCenter is called.
        LinearLayout.LayoutParams msgParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        msgParams.gravity = Gravity.CENTER_HORIZONTAL;
        root.addView(tvMsg, msgParams);

        View line = new View(context);
        line.setBackgroundColor(COLOR_LINE);
        // A 1px rule separates the text from the button row.
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(45)));
        boolean hasLeft = !TextUtils.isEmpty(leftText);
        boolean hasRight = !TextUtils.isEmpty(rightText);
        if (hasLeft) {
            // With two buttons both use the plain text colour; a single button on either side gets
            // the confirm colour.
            buttons.addView(createButton(leftText, hasRight ? COLOR_TEXT : COLOR_CONFIRM, leftListener),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        if (hasLeft && hasRight) {
            View divider = new View(context);
            divider.setBackgroundColor(COLOR_LINE);
            // The 1px divider is added only when both buttons exist.
            buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (hasRight) {
            tvRight = createButton(rightText, hasLeft ? COLOR_TEXT : COLOR_CONFIRM, rightListener);
            buttons.addView(tvRight, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // With no buttons the rule and the empty row are hidden, so the panel ends with the
        // message.
        if (!hasLeft && !hasRight) {
            line.setVisibility(View.GONE);
            buttons.setVisibility(View.GONE);
        }
        return root;
    }

    private TextView createButton(String text, int color, final View.OnClickListener listener) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes on every button click, even when the listener is null, and it
                // closes before the listener runs.
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return button;
    }

    /**
     * Gives the right (confirm) button a filled background with white text.
     */
    public void setConfirmback() {
        if (tvRight == null) {
            return;
        }
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(COLOR_CONFIRM);
        float r = dp(8);
        // A child count of 1 means the right button is alone in the row. Then both bottom corners
        // are rounded, otherwise only the bottom-right, so the fill follows the panel's 8dp
        // corners. The radii array holds x/y pairs for top-left, top-right, bottom-right and
        // bottom-left.
        boolean alone = ((ViewGroup) tvRight.getParent()).getChildCount() == 1;
        bg.setCornerRadii(new float[]{0, 0, 0, 0, r, r, alone ? r : 0, alone ? r : 0});
        tvRight.setBackground(bg);
        tvRight.setTextColor(Color.WHITE);
    }

    /**
     * Message text size in sp.
     */
    public void setMsgTextSize(int size) {
        // tvMsg always exists after create, so this is safe to call even when the message was
        // empty and the view is hidden.
        tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /**
     * Centres every line of the message.
     */
    public void setTextCenter() {
        tvMsg.setGravity(Gravity.CENTER);
    }

    private int dp(float value) {
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
