/*
 * Collects one gallery photo for each side of an ID card and, once both are chosen, saves the two
 * file paths and opens the next step. Each image tap starts PictureSelector with its own request
 * code. onActivityResult uses that code to decide which path field and which preview to fill. The
 * next-step handler checks that both paths are set before writing them to preferences.
 */
package com.jalsavel.zssc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.jalsavel.zssc.R;
import com.jalsavel.zssc.util.CommonFunction;
import com.jalsavel.zssc.util.MyToast;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.List;

/**
 * 入职申请, ID card step: picks a photo of each side of the ID card, keeps their paths in the
 * "key" preferences and goes on to BankCardDataActivity.
 */
public class UploadIDCardActivity extends BaseActivity {
    /**
     * Request codes that route a picked image back to the right side in onActivityResult, so the
     * two values must differ.
     */
    private static final int REQUEST_FRONT = 1;
    private static final int REQUEST_BEHIND = 2;
    @BindView(R.id.iv_top_back)
    ImageView iv_top_back;
    @BindView(R.id.tv_top_title)
    TextView tv_top_title;
    @BindView(R.id.tv_next_step)
    TextView tv_next_step;
    @BindView(R.id.front_card)
    ImageView front_card;
    @BindView(R.id.behind_card)
    ImageView behind_card;
    /**
     * Null until a photo is picked for that side. A new pick for the same side replaces both the
     * path and the preview.
     */
    private String frontPath;
    private String behindPath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_id_card);
        ButterKnife.bind(this);
        tv_top_title.setText("入职申请");
        iv_top_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.iv_front_card)
    public void onFront() {
        choosePic(REQUEST_FRONT);
    }

    @OnClick(R.id.iv_behind_card)
    public void onBehind() {
        choosePic(REQUEST_BEHIND);
    }

    /**
     * Single selection with a maximum of one, so the result list holds at most one entry.
     */
    private void choosePic(int requestCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .selectionMode(PictureConfig.SINGLE)
                .forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns here and leaves any earlier path and preview in place.
        if (resultCode != RESULT_OK) {
            return;
        }
        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
        if (selectList == null || selectList.isEmpty()) {
            return;
        }
        // Only the first entry is used. For example, a result with request code 2 sets behindPath
        // and loads that file into behind_card; any other code changes nothing.
        String path = selectList.get(0).getPath();
        if (requestCode == REQUEST_FRONT) {
            frontPath = path;
            Glide.with(this).load(new File(path)).into(front_card);
        } else if (requestCode == REQUEST_BEHIND) {
            behindPath = path;
            Glide.with(this).load(new File(path)).into(behind_card);
        }
    }

    @OnClick(R.id.tv_next_step)
    public void OnClick(View v) {
        // isFastClick filters a repeated tap, so the preferences write and the activity start do
        // not run twice.
        if (CommonFunction.isFastClick()) {
            return;
        }
        if (TextUtils.isEmpty(frontPath) || TextUtils.isEmpty(behindPath)) {
            MyToast.showMsg(this, "请上传身份证正反面照片");
            return;
        }
        // commit writes synchronously, so both paths are stored before BankCardDataActivity
        // starts. Only the local file paths are saved, not the images.
        getSharedPreferences("key", Context.MODE_PRIVATE).edit()
                .putString("front_card", frontPath)
                .putString("behind_card", behindPath)
                .commit();
        // This activity is not finished, so going back returns to it with the chosen photos still
        // shown.
        startActivity(new Intent(this, BankCardDataActivity.class));
    }
}
