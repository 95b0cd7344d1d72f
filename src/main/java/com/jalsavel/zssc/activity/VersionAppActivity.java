/*
 * Shows the app's version screen: the version name from APKVersionCodeUtils, a link to
 * ProtocolActivity, and a back image that finishes the activity. After the first layout pass, the
 * background image is set to the screen width with a content-sized height, capped at five screen
 * widths tall.
 */
package com.jalsavel.zssc.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsavel.zssc.R;
import com.jalsavel.zssc.util.APKVersionCodeUtils;

public class VersionAppActivity extends BaseActivity {


    @BindView(R.id.version_top_back)
    ImageView back;
    @BindView(R.id.version_app_text)
    TextView version_app_text;
    @BindView(R.id.version_app_protocol)
    TextView version_app_protocol;
    @BindView(R.id.version_app_back)
    RelativeLayout version_app_back;
    @BindView(R.id.version_img_background)
    ImageView img_background;
    private String versionName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_app);
        ButterKnife.bind(this);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VersionAppActivity.this.finish();
            }
        });
        version_app_protocol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProtocolActivity.open(VersionAppActivity.this);
            }
        });
        // Read once per creation and shown after a fixed prefix.
        versionName = APKVersionCodeUtils.getVerName(this);
        version_app_text.setText("版本号: "+versionName);

        //修改背景图片
        img_background.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes the resize run once; without it, every later
                // layout pass would set the params again.
                img_background.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                //拿到屏幕宽度
                WindowManager wm = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
                DisplayMetrics outMetrics = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(outMetrics);
                // The full display width is used, not the width of the parent view.
                int width = outMetrics.widthPixels;
                int height = outMetrics.heightPixels;
                //获取图片的布局参数
                ViewGroup.LayoutParams para = img_background.getLayoutParams();
                para.width = width;
                para.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                img_background.setLayoutParams(para);
                img_background.setMaxWidth(width);
                // On a 1080-pixel-wide screen the image is capped at 1080 pixels wide and 5400
                // tall.
                img_background.setMaxHeight(width*5);
            }
        });
    }

}
