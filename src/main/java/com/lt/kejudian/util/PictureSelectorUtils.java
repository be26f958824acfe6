package com.lt.kejudian.util;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * Opens the picture picker; the picked files come back to the activity's onActivityResult with
 * the request code (read them with PictureSelector.obtainMultipleResult). The crop settings
 * (enableCrop, aspect x:y) are not applied: the picker in use has no cropper.
 */
public class PictureSelectorUtils {

    public static void getImg(Activity activity, boolean enableCrop, int requestCode) {
        pick(activity, 1, requestCode);
    }

    public static void getNoCropImg(Activity activity, int requestCode) {
        pick(activity, 1, requestCode);
    }

    public static void getRatioImg(Activity activity, int aspectX, int aspectY, int requestCode) {
        pick(activity, 1, requestCode);
    }

    /** Up to maxSelect goods pictures at once. */
    public static void getGoodsRatioImg(Activity activity, int aspectX, int aspectY, int requestCode, int maxSelect) {
        pick(activity, maxSelect, requestCode);
    }

    private static void pick(Activity activity, int maxSelect, int requestCode) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxSelect)
                .forResult(requestCode);
    }
}
