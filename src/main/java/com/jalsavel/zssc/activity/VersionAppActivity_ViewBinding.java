/*
 * Binds the five annotated views of VersionAppActivity from its layout with ButterKnife. No click
 * listeners are attached here, since the activity sets its own. unbind nulls the fields once and
 * throws if called again.
 */
package com.jalsavel.zssc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalsavel.zssc.R;

public class VersionAppActivity_ViewBinding implements Unbinder {
    private VersionAppActivity target;

    @UiThread
    public VersionAppActivity_ViewBinding(VersionAppActivity target) {
        // The window's decor view is the search root, so the content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VersionAppActivity_ViewBinding(VersionAppActivity target, View source) {
        this.target = target;

        // The field back is bound to version_top_back; each lookup throws IllegalStateException
        // naming the field if the id is missing or the view has another class.
        target.back = Utils.findRequiredViewAsType(source, R.id.version_top_back, "field 'back'", ImageView.class);
        target.version_app_text = Utils.findRequiredViewAsType(source, R.id.version_app_text, "field 'version_app_text'", TextView.class);
        target.version_app_protocol = Utils.findRequiredViewAsType(source, R.id.version_app_protocol, "field 'version_app_protocol'", TextView.class);
        target.version_app_back = Utils.findRequiredViewAsType(source, R.id.version_app_back, "field 'version_app_back'", RelativeLayout.class);
        target.img_background = Utils.findRequiredViewAsType(source, R.id.version_img_background, "field 'img_background'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VersionAppActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a repeated unbind fail instead of clearing the fields twice.
        this.target = null;

        target.back = null;
        target.version_app_text = null;
        target.version_app_protocol = null;
        target.version_app_back = null;
        target.img_background = null;
    }
}
