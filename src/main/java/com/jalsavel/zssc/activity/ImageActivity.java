/*
 * Opens a screen showing one image, loaded by Glide from the "url" extra that open puts in the
 * Intent. Tapping the surrounding layout or the cancel icon closes it.
 */
package com.jalsavel.zssc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.util.CommonFunction;

/**
 * 显示单张图片
 */
public class ImageActivity extends BaseActivity {

    @BindView(R.id.layout)
    RelativeLayout layout;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.iv_cancel)
    ImageView iv_cancel;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        ButterKnife.bind(this);
        // Null when the activity is started without the "url" extra, for example by anything other
        // than open.
        String url = getIntent().getStringExtra("url");
        Glide.with(this).load(url).into(image);
    }

    @OnClick(R.id.layout)
    public void onImage() {
        // Taps following the previous one too closely are ignored; otherwise the activity
        // finishes.
        if (CommonFunction.isFastClick()) return;
        this.finish();
    }

    @OnClick(R.id.iv_cancel)
    public void onCancel() {
        if (CommonFunction.isFastClick()) return;
        finish();
    }

    /**
     * Puts the URL under the same "url" key that onCreate reads.
     */
    public static void open(Activity context, String url) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }
}
