// Stand-in for PictureSelector 2.x's picker screen: it picks, without a grid, the files of the
// device's pictures folder (Environment DIRECTORY_PICTURES) of the asked kind, in name order,
// after the ones already selected, up to the maximum, and finishes with them as its result.
// Fewer than the minimum is a cancelled pick.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;

import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * Already-selected paths are kept only if their extension fits the kind, and they are not checked
 * to exist. Folder files are added only when not already picked, and subfolders are skipped. An
 * empty pick cancels even when the minimum is 0.
 */
public class PictureSelectorActivity extends Activity {

    static final String EXTRA_MODE = "picture_mode";
    static final String EXTRA_MAX = "picture_max";
    static final String EXTRA_MIN = "picture_min";
    static final String EXTRA_SELECTED = "picture_selected";
    static final String EXTRA_RESULT = "picture_result";

    private static final String[] IMAGE_TYPES = {".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"};
    private static final String[] VIDEO_TYPES = {".mp4", ".3gp", ".mkv", ".webm", ".mov", ".avi"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        int max = intent.getIntExtra(EXTRA_MAX, 9);
        int min = intent.getIntExtra(EXTRA_MIN, 0);
        String[] types = intent.getIntExtra(EXTRA_MODE, PictureMimeType.ofImage())
                == PictureMimeType.ofVideo() ? VIDEO_TYPES : IMAGE_TYPES;

        ArrayList<String> picked = new ArrayList<String>();
        ArrayList<String> selected = intent.getStringArrayListExtra(EXTRA_SELECTED);
        if (selected != null) {
            for (String path : selected) {
                if (picked.size() < max && hasType(path, types)) picked.add(path);
            }
        }
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles();
        if (files != null) {
            Arrays.sort(files);
            for (File file : files) {
                String path = file.getAbsolutePath();
                if (picked.size() < max && file.isFile() && hasType(path, types)
                        && !picked.contains(path)) {
                    picked.add(path);
                }
            }
        }

        if (picked.isEmpty() || picked.size() < min) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_RESULT, picked));
        }
        finish();
    }

    private static boolean hasType(String path, String[] types) {
        String lower = path.toLowerCase(Locale.ROOT);
        for (String type : types) {
            if (lower.endsWith(type)) return true;
        }
        return false;
    }
}
