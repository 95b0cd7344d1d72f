package com.jalsavel.zssc.util;

import android.os.Environment;

import java.io.File;

/**
 * Where the app keeps its image files: a "zssc" folder at the root of external storage.
 */
public class ImageController {

    /**
     * The image folder, ending with a separator so that a file name can be appended. The folder
     * is created when missing.
     */
    public static String getImageStorePath() {
        String path = Environment.getExternalStorageDirectory().getPath() + File.separator
                + "zssc" + File.separator;
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return path;
    }
}
