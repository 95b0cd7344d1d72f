/*
 * Shows a set of images full screen as a swipeable banner, with the URL list taken from the "url"
 * string-list extra. The banner's frame is made square to the screen width. A tap on a banner
 * page, the cancel icon or the layout view closes the screen.
 */
package com.jalsavel.zssc.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.util.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;

//查看大图 banner图片
public class ImageBannerActivity extends BaseActivity {
    @BindView(R.id.frame)
    FrameLayout frame;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.iv_cancel)
    ImageView iv_cancel;
    int width, height;

    ArrayList<String> images = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_banner);
        ButterKnife.bind(this);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        width = dm.widthPixels;
        height = dm.heightPixels;

        // The cast requires the frame's parent to be a LinearLayout, otherwise ClassCastException.
        // Setting the height to the screen width makes the frame square: a 1080 px wide screen
        // gives a 1080 by 1080 frame.
        LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) frame.getLayoutParams();
        param.height = width;
        frame.setLayoutParams(param);

        // Replaces the empty initial list; it is null if the extra is missing.
        images = getIntent().getStringArrayListExtra("url");

        banner.setBannerStyle(2);
        banner.setImageLoader(new GlideImageLoader());
        banner.setImages(images);
        banner.setBannerAnimation(Transformer.DepthPage);
        // Autoplay is off, so pages change only when the user swipes.
        banner.isAutoPlay(false);
        banner.setIndicatorGravity(7);
        banner.start();
        // Tapping any banner page closes the screen, the same as the cancel icon.
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                finish();
            }
        });
    }

    @OnClick(R.id.iv_cancel)
    public void onCancel() {
        finish();
    }

    /**
     * R.id.layout has no matching field here; the binding class attaches this handler by id alone.
     */
    @OnClick(R.id.layout)
    public void onImage() {
        finish();
    }
}
