/*
 * Writes a bitmap or raw bytes to a file and returns the written path, or "" when writing fails.
 * The bitmap overloads compress to JPEG at quality 100 and all lead into the byte[] overload.
 */
package com.jalsavel.zssc.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtilcll {

    public static String saveFile(Context context, String fileName, Bitmap bitmap) {
        // Passing an empty path makes the byte[] overload choose a timestamped directory.
        return saveFile(context, "", fileName, bitmap);
    }

    public static String saveFile(Context context, String path, String fileName, Bitmap bitmap) {
        byte[] bytes = bitmapToBytes(bitmap);
        return saveFile(context, path, fileName, bytes);
    }

    public static byte[] bitmapToBytes(Bitmap mbitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        mbitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] photoBytes = baos.toByteArray();
        return photoBytes;
    }

    public static String saveFile(Context context, String path, String fileName, byte[] bytes) {
        String saveFilePath = "";

        // Without a path, files go to "<external storage>/zssc/<yyyyMMddHHmmss>/", so calls within
        // the same second share one directory.
        String date = new SimpleDateFormat("yyyyMMddHHmmss",Locale.CHINA).format(new Date());
        if (path == null || path.trim().length() == 0) {
            path = Environment.getExternalStorageDirectory() + "/zssc/"+ date+ "/";
        }
        FileOutputStream fos = null;
        try {
            File dir = new File(path);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            // "" + fileName turns a null name into "null". The path is recorded before writing and
            // reset to "" if opening, writing or closing fails.
            saveFilePath = new File(path, "" + fileName).getPath();
            fos = new FileOutputStream(new File(path, "" + fileName));
            fos.write(bytes);
        } catch (Exception e) {
            saveFilePath = "";
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    saveFilePath = "";
                }
            }
        }
        return saveFilePath;
    }

}
