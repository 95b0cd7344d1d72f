/*
 * Helpers for clearing or deleting directory trees, measuring a folder in megabytes, and writing
 * bitmaps as JPEG files under ImageController's image directory. saveFile also registers the file
 * with the MediaStore and asks the media scanner to index it so it appears in the gallery.
 * saveFileNotShow only writes the file.
 */
package com.jalsavel.zssc.util;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /**
     * Deletes everything inside f but keeps f itself. On a regular file it does nothing, because
     * listFiles returns null; delete failures are ignored.
     */
    public static void clearFile(File f) {
        File[] childFiles = f.listFiles();
        if (childFiles == null) {
            return;
        }
        for (File childFile : childFiles) {
            if (childFile.isDirectory()) {
                clearFile(childFile);
                try {
                    childFile.delete();
                } catch (Exception e) {

                }
            } else {
                if (childFile.exists()) {
                    clearFile(childFile);
                    try {
                        childFile.delete();
                    } catch (Exception e) {
                    }
                }
            }

        }
    }

    /**
     * 删除文件，可以是单个文件或文件夹
     *
     * @param file
     * 待删除的文件
     */
    public static void deleteFile(File file) {
        // Unlike clearFile, this also removes file itself. Children are deleted first, since a
        // directory must be empty before delete succeeds.
        if (file.exists()) {// 判断文件是否存在
            if (file.isFile()) {// 判断是否是文件
                file.delete();// 删除文件
            } else if (file.isDirectory()) {// 否则如果它是一个目录
                File files[] = file.listFiles();// 声明目录下所有的文件 files[];
                for (int i = 0; i < files.length; i++) {// 遍历目录下所有的文件
                    deleteFile(files[i]);// 把每个文件用这个方法进行迭代
                }
            }
            file.delete();// 删除文件夹
        }
    }

    /**
     * 取得文件夹大小（MB）
     *
     * @param f
     * @return
     * @throws Exception
     */
    public static float getFolderSize(File f) throws Exception {
        // Adds up child file lengths in bytes and divides by 1024*1024 at the end, so a folder
        // holding one 524288-byte file gives 0.5. Adding up in float loses precision on large
        // trees.
        float size = 0;
        File[] flist = f.listFiles();
        if (flist == null) {
            return 0;
        }
        for (int i = 0; i < flist.length; i++) {
            if (flist[i].isDirectory()) {
                // 子文件夹大小以MB返回，换算回字节再累加
                size = size + getFolderSize(flist[i]) * (1024 * 1024);
            } else {
                size = size + flist[i].length();
            }
        }
        return size / (1024 * 1024);
    }

    /**
     * 保存图片
     *
     * @throws IOException
     */
    public static void saveFile(Context context, Bitmap bm, String picName) throws IOException {
        // mkdir creates only the last path level, so the parent directory must already exist.
        // picName is appended without a separator, so the store path must end with one.
        File ff = new File(ImageController.getImageStorePath());
        if (!ff.exists()) {
            ff.mkdir();
        }

        File f = new File(ImageController.getImageStorePath() + picName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
        try {
            // Writes JPEG at quality 80. Closing in finally releases the stream even if compress
            // or flush throws, and the exception still propagates to the caller.
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
        } finally {
            bos.close();
        }
        ContentValues contentValues = new ContentValues();
        String strFilePath = ImageController.getImageStorePath() + picName;
        contentValues.put(MediaStore.Images.ImageColumns.DATA, strFilePath);
        contentValues.put(MediaStore.Images.ImageColumns.DESCRIPTION, picName);
        contentValues.put(MediaStore.Images.ImageColumns.MIME_TYPE, "image/jpeg");
        context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);

        // 通知图库更新
        Uri localUri = Uri.parse("file:///" + strFilePath);
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri));
    }

    public static void saveFileNotShow(Context context, Bitmap bm, String picName) throws IOException {
        File ff = new File(ImageController.getImageStorePath());
        if (!ff.exists()) {
            ff.mkdir();
        }

        File f = new File(ImageController.getImageStorePath() + picName);
        BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(f));
        try {
            bm.compress(Bitmap.CompressFormat.JPEG, 80, bos);
            bos.flush();
        } finally {
            bos.close();
        }
    }
}
