/*
 * Builds a bottom-anchored menu dialog in code with no layout file. The constructor stacks one
 * white 50dp row per string, with thin dividers between them, then a separate 取消 row, and finally
 * sizes the window to full width at the bottom. All item rows share the caller's listener, and
 * tapping an item row does not dismiss the dialog, so that listener must do it. The 取消 row and a
 * touch outside do close it.
 */
package com.jalsavel.zssc.customview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Menu sheet at the bottom of the screen: one row per item plus a 取消 row. Each item row is a
 * LinearLayout whose first child is the TextView with the item's text; the click listener gets
 * that row.
 */
public class BottomDialog extends Dialog {

    public BottomDialog(Context context, ArrayList<String> items, View.OnClickListener listener) {
        super(context);
        // Has to come before setContentView; Android rejects window feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xfff2f2f2);
        for (int i = 0; i < items.size(); i++) {
            // Dividers go only between rows: one item gets none, and an empty list shows just the
            // 取消 row.
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(0xffe5e5e5);
                root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            LinearLayout row = createRow(items.get(i), 0xff333333);
            // The listener receives the row view, not an index or text; the text is the TextView
            // that is the row's first child.
            row.setOnClickListener(listener);
            // addView without params keeps the 50dp-high params that createRow already set on the
            // row.
            root.addView(row);
        }
        LinearLayout cancel = createRow("取消", 0xff999999);
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(50));
        cancelParams.topMargin = dp(8);
        // Replaces createRow's params so the 8dp top margin shows the grey root background as a
        // gap above 取消.
        cancel.setLayoutParams(cancelParams);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        root.addView(cancel);
        setContentView(root);

        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background with MATCH_PARENT width lets the grey root span the
            // screen edge to edge.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
    }

    /**
     * Rows are white on the grey root, so dividers and margins read as grey lines and gaps.
     */
    private LinearLayout createRow(String text, int color) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(Color.WHITE);
        row.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(50)));
        TextView tv = new TextView(getContext());
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        row.addView(tv, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return row;
    }

    private int dp(float value) {
        // Rounds to the nearest pixel: 50 dp at density 2.75 is 137.5 + 0.5 = 138 pixels.
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }
}
