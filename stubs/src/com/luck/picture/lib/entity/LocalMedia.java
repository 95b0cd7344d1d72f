// Stand-in for PictureSelector 2.x: one picked media file, known by its path.
package com.luck.picture.lib.entity;

public class LocalMedia {

    private final String path;

    public LocalMedia(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
