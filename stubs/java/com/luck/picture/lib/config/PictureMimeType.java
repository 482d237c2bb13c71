package com.luck.picture.lib.config;

/**
 * Stand-in for PictureSelector's media kinds (PictureSelector 2.x is not served): which kind of
 * media the gallery offers.
 */
public final class PictureMimeType {

    private static final int TYPE_IMAGE = 1;
    private static final int TYPE_VIDEO = 2;

    public static int ofImage() {
        return TYPE_IMAGE;
    }

    public static int ofVideo() {
        return TYPE_VIDEO;
    }
}
