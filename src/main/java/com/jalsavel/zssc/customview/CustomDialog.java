package com.jalsavel.zssc.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog around a ready-made content view, in the given theme. A width or height of 0 or less
 * means wrap the content; otherwise it is a size in pixels.
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(layout);
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = width > 0 ? width : WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }
}
