// Stand-in for PictureSelector 2.x: the gallery kinds (images or videos) passed to openGallery.
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
