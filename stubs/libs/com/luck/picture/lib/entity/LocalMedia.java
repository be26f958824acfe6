/*
 * Stand-in for PictureSelector 2.x (not served on Maven Central): only the members this app calls.
 */
package com.luck.picture.lib.entity;

/** One picked picture: a local file copy of it that can be uploaded. */
public class LocalMedia {

    private final String compressPath;

    public LocalMedia(String compressPath) {
        this.compressPath = compressPath;
    }

    /** Path of the picture's local file (the stand-in does not shrink it). */
    public String getCompressPath() {
        return compressPath;
    }
}
