/*
 * Stand-in for PhotoView 2.x (not served on Maven Central): only the members this app calls.
 */
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

/** A tap on the photo; x and y are fractions (0..1) of the shown image. */
public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
