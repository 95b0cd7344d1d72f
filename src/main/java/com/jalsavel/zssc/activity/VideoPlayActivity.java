/*
 * Plays the video whose path or URL arrives in the "url" intent extra in a VideoView, starting
 * playback when the activity is created.
 */
package com.jalsavel.zssc.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalsavel.zssc.R;

public class VideoPlayActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.videoView)
    VideoView videoView;

    private String url;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        ButterKnife.bind(this);

        url = getIntent().getStringExtra("url");
        // The string is passed to VideoView as is, and start asks for playback to begin once the
        // video is prepared.
        videoView.setVideoPath(url);
        videoView.requestFocus();
        videoView.start();
    }
}
