/*
 * Receives image-open calls from page script in a WebView and opens ViewPagerImageActivity for
 * that image. Each call resets the images list to the single tapped address and passes it both as
 * the "image" extra and as the one-item "url" list extra.
 */
package com.jalsavel.zssc.network;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.jalsavel.zssc.activity.ViewPagerImageActivity;

import java.util.ArrayList;

/**
 * 网页内的JS调用
 * 区分放大图片
 */
public class JavascriptInterface {

    private final ArrayList<String> images;
    private Activity context;

    public JavascriptInterface(Activity context) {
        this.context = context;
        images = new ArrayList<>();
    }

    /**
     * 放大图片 【图片地址，原图】
     *
     * @param img
     */
    @android.webkit.JavascriptInterface
    public void openImage(String img) {
        if (images != null)
            images.clear();
        images.add(img);

        Log.d("img", "openImage: img=" + img);

        Intent intent = new Intent(context, ViewPagerImageActivity.class);
        intent.putExtra("image", img);
        intent.putStringArrayListExtra("url", images);
        context.startActivity(intent);
    }

}
