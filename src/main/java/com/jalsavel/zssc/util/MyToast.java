/*
 * Shows short centred messages through one shared Toast whose custom view is built on the first
 * call and afterwards only has its text replaced. clearResult cancels that toast and drops it, so
 * the next showMsg builds a fresh one. showDebugMsg opens a dismissible alert dialog instead, and
 * does so only while the debug flag is on.
 */
package com.jalsavel.zssc.util;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jalsavel.zssc.R;

public class MyToast {

    /**
     * The shared toast, null before the first showMsg and again after each clearResult.
     */
    private static Toast result;

    public static void showMsg(Context context, CharSequence content) {
        if (context == null)
            return;
        // First-call path: builds a vertical layout with a 150x150 image slot above white, size-18
        // text on the msg_background drawable, shown at screen centre.
        if (result == null) {
            result = new Toast(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);

            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(
                    150, 150);
            imageParams.gravity = Gravity.CENTER_HORIZONTAL;
            ImageView imageView = new ImageView(context);


            imageView.setLayoutParams(imageParams);


            layout.addView(imageView);

            TextView text = new TextView(context);
            // The tag lets the reuse path find this TextView again without keeping it in a field.
            text.setTag("text");
            text.setText(content);
            text.setTextColor(Color.WHITE);
            text.setTextSize(18);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_HORIZONTAL;
            text.setLayoutParams(layoutParams);
            text.setBackgroundResource(R.drawable.msg_background);

            layout.addView(text);

            result.setView(layout);
            result.setDuration(Toast.LENGTH_SHORT);
            result.setGravity(Gravity.CENTER, 0, 0);
        } else {
            // Reuse path: only the text changes; duration, gravity and the context from the first
            // build stay as they were.
            TextView text = (TextView) result.getView().findViewWithTag("text");
            text.setText(content);
        }
        result.show();
    }

    public static void clearResult() {
        if (result != null) {
            result.cancel();
            // Nulling it makes the next showMsg rebuild the toast with that caller's context.
            result = null;
        }
    }

    public static void showDebugMsg(Context context, CharSequence content) {
        // Checked before the context, so with debug off nothing is shown even for a valid context.
        if (!ConstantValue.DEBUG) {
            return;
        }
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The single button only cancels the dialog, and setCancelable(true) also lets the back
        // key dismiss it.
        builder.setMessage(content).setCancelable(true)
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(final DialogInterface dialog, final int id) {
                        dialog.cancel();
                    }
                });

        final AlertDialog alert = builder.create();
        alert.show();
    }
}
