/*
 * Stand-in for PictureSelector 2.x (not served on Maven Central): only the members this app calls.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {

    private PictureMimeType() {
    }

    /** The gallery shows images. */
    public static int ofImage() {
        return 1;
    }
}
