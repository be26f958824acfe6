/*
 * Ready-made Glide RequestOptions for plain centre-cropped, circular and rounded-corner images.
 */
package com.lt.kejudian.util;

import android.content.Context;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide request options shared by the screens.
 */
public class OptionsUtils {

    public static RequestOptions defaultOptions() {
        return new RequestOptions().centerCrop();
    }

    public static RequestOptions circleCrop() {
        return RequestOptions.circleCropTransform();
    }

    /** Centre-cropped with corners of radius dp. */
    public static RequestOptions transform(Context context, int radius) {
        // The image is centre-cropped first and then rounded, so the corners fall on the cropped
        // edges. radius is in dp and is converted to pixels by DisplayUtil.dip2px.
        return new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(DisplayUtil.dip2px(context, radius)));
    }
}
