/*
 * Stand-in for PhotoView 2.x (not served on Maven Central): only the members this app calls.
 */
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/** An ImageView fitted to its bounds that reports taps on the photo. */
public class PhotoView extends ImageView {

    private OnPhotoTapListener mPhotoTapListener;
    private float mTapX = 0.5f;
    private float mTapY = 0.5f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    /** The stand-in does not zoom. */
    public boolean isZoomEnabled() {
        return false;
    }

    /** Shows the photo through this matrix; the identity keeps the fitted view. */
    public boolean setDisplayMatrix(Matrix matrix) {
        if (matrix == null || matrix.isIdentity()) {
            setScaleType(ScaleType.FIT_CENTER);
        } else {
            setScaleType(ScaleType.MATRIX);
            setImageMatrix(matrix);
        }
        return true;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
        setClickable(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            Drawable drawable = getDrawable();
            if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
                RectF shown = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                getImageMatrix().mapRect(shown);
                shown.offset(getPaddingLeft(), getPaddingTop());
                mTapX = (event.getX() - shown.left) / shown.width();
                mTapY = (event.getY() - shown.top) / shown.height();
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        if (mPhotoTapListener != null) {
            mPhotoTapListener.onPhotoTap(this, mTapX, mTapY);
            return true;
        }
        return handled;
    }
}
