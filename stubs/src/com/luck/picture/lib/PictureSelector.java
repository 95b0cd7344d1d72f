// Stand-in for PictureSelector 2.x: create(activity).openGallery(kind)...forResult(code) starts
// PictureSelectorActivity for a result; it hands back the files of the device's pictures folder,
// which obtainMultipleResult turns into LocalMedia in the caller's onActivityResult.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelector {

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<LocalMedia>();
        ArrayList<String> paths = data == null ? null
                : data.getStringArrayListExtra(PictureSelectorActivity.EXTRA_RESULT);
        if (paths != null) {
            for (String path : paths) {
                result.add(new LocalMedia(path));
            }
        }
        return result;
    }
}
