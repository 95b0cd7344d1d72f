/*
 * Builds in code a 280dp rounded panel: an optional title and message, a row holding the code
 * field and a 90x36dp captcha image, and a row of up to two buttons. Instances come only from
 * create, which builds the view first, so etCode exists for getEtCode from then on. When imageUrl
 * is non-empty, Glide loads it into the ImageView; otherwise only the image's background colour
 * shows.
 */
package com.jalsavel.zssc.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/**
 * Picture-captcha dialog: shows the captcha image from imageUrl and a field for the code, read
 * with getEtCode(). An empty title, message or button text leaves that part out. A button click
 * closes the dialog and then runs the button's listener, if any.
 */
public class PopupSmsCodeDialog extends Dialog {

    private static final int COLOR_CONFIRM = 0xffE85681;
    private static final int COLOR_TEXT = 0xff333333;
    private static final int COLOR_LINE = 0xffe5e5e5;

    /**
     * Created in build and kept as a field so getEtCode can read the field, including from a
     * button listener that runs after dismiss.
     */
    private EditText etCode;

    private PopupSmsCodeDialog(Context context) {
        super(context);
    }

    /**
     * @param cancelable             the back key closes the dialog
     * @param canceledOnTouchOutside a touch outside the dialog closes it
     * @param titleBold              the title is drawn bold
     */
    public static PopupSmsCodeDialog create(Context context, String title, String msg, String imageUrl,
                                            String leftText, View.OnClickListener leftListener,
                                            String rightText, View.OnClickListener rightListener,
                                            boolean cancelable, boolean canceledOnTouchOutside, boolean titleBold) {
        PopupSmsCodeDialog dialog = new PopupSmsCodeDialog(context);
        // This must come before setContentView, because a window feature cannot be requested once
        // content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(dialog.build(title, msg, imageUrl, leftText, leftListener, rightText, rightListener, titleBold),
                new ViewGroup.LayoutParams(dialog.dp(280), ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window shows only the rounded white panel and not the default dialog
            // frame.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        return dialog;
    }

    private View build(String title, String msg, String imageUrl, String leftText, View.OnClickListener leftListener,
                       String rightText, View.OnClickListener rightListener, boolean titleBold) {
        Context context = getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);
        // The 12dp top padding spaces the first row from the panel's top, whichever row comes
        // first: title, message or code row.
        root.setPadding(0, dp(12), 0, 0);

        if (!TextUtils.isEmpty(title)) {
            TextView tvTitle = new TextView(context);
            tvTitle.setText(title);
            tvTitle.setTextColor(COLOR_TEXT);
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            tvTitle.setTypeface(titleBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            tvTitle.setGravity(Gravity.CENTER);
            tvTitle.setPadding(dp(16), dp(8), dp(16), dp(8));
            root.addView(tvTitle, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The message TextView is built only for a non-empty msg, and no field keeps it, so it
        // cannot be changed after create.
        if (!TextUtils.isEmpty(msg)) {
            TextView tvMsg = new TextView(context);
            tvMsg.setText(msg);
            tvMsg.setTextColor(0xff666666);
            tvMsg.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tvMsg.setGravity(Gravity.CENTER);
            tvMsg.setPadding(dp(20), 0, dp(20), dp(8));
            root.addView(tvMsg, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        LinearLayout codeRow = new LinearLayout(context);
        codeRow.setOrientation(LinearLayout.HORIZONTAL);
        codeRow.setGravity(Gravity.CENTER_VERTICAL);
        codeRow.setPadding(dp(20), dp(8), dp(20), dp(20));
        etCode = new EditText(context);
        etCode.setHint("请输入图片验证码");
        etCode.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        etCode.setSingleLine(true);
        // Plain single-line text input, so both letters and digits can be typed.
        etCode.setInputType(InputType.TYPE_CLASS_TEXT);
        // Width 0 with weight 1 gives the field whatever width is left after the 90dp image and
        // its 8dp margin.
        codeRow.addView(etCode, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        ImageView ivCode = new ImageView(context);
        // FIT_XY stretches the loaded image to exactly 90x36dp, ignoring its aspect ratio.
        ivCode.setScaleType(ImageView.ScaleType.FIT_XY);
        ivCode.setBackgroundColor(0xfff2f2f2);
        LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(dp(90), dp(36));
        imageParams.leftMargin = dp(8);
        codeRow.addView(ivCode, imageParams);
        if (!TextUtils.isEmpty(imageUrl)) {
            // Glide loads the image asynchronously, so the dialog can appear before the image
            // does, and the background colour shows until it arrives.
            Glide.with(context).load(imageUrl).into(ivCode);
        }
        root.addView(codeRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        View line = new View(context);
        line.setBackgroundColor(COLOR_LINE);
        root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(45)));
        boolean hasLeft = !TextUtils.isEmpty(leftText);
        boolean hasRight = !TextUtils.isEmpty(rightText);
        if (hasLeft) {
            // A lone left button gets the confirm colour; when a right button is also present, the
            // left one uses the plain text colour.
            buttons.addView(createButton(leftText, hasRight ? COLOR_TEXT : COLOR_CONFIRM, leftListener),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        if (hasLeft && hasRight) {
            View divider = new View(context);
            divider.setBackgroundColor(COLOR_LINE);
            buttons.addView(divider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        if (hasRight) {
            // The right button uses the confirm colour whether or not a left button exists.
            buttons.addView(createButton(rightText, COLOR_CONFIRM, rightListener),
                    new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // When both button texts are empty, the rule and an empty 45dp button row still stay in
        // the panel.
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
                // Closes first and then runs the listener; the EditText still holds the typed
                // text, so the listener can call getEtCode.
                dismiss();
                if (listener != null) {
                    listener.onClick(v);
                }
            }
        });
        return button;
    }

    /**
     * The code typed into the field, trimmed.
     */
    public String getEtCode() {
        // trim drops surrounding whitespace, so "  ab12 " yields "ab12"; an empty field gives "".
        return etCode.getText().toString().trim();
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 36dp at density 2.625 is 94.5, plus 0.5 gives 95.0, cast to
        // 95.
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
