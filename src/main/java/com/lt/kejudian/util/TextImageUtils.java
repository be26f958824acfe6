/*
 * Builds a SpannableString that can start with a drawable icon, drawn by VerticalImageSpan, placed
 * before the given text.
 */
package com.lt.kejudian.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;

import com.lt.kejudian.view.VerticalImageSpan;

public class TextImageUtils {
    private TextImageUtils mTextImageUtils;
    private TextImageUtils() {
    }

    public TextImageUtils getInstance() {
        if (mTextImageUtils == null) {
            synchronized (TextImageUtils.class) {
                if (mTextImageUtils == null) {
                    mTextImageUtils = new TextImageUtils();
                }
            }
        }
        return mTextImageUtils;
    }

    public static SpannableString getText(Context context, String str, int resId, boolean isAddImage) {
        SpannableString spanString;
        if (isAddImage) {
            // Two spaces are prepended and the span covers only index 0, so the image replaces the
            // first space and the second one separates it from the text: "abc" becomes the image
            // followed by " abc".
            spanString = new SpannableString("  " + str);
            Drawable d = context.getResources().getDrawable(resId);
            // ImageSpan draws the drawable at these bounds, here its minimum width and height.
            d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            ImageSpan span = new VerticalImageSpan(d);
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of index 0 out of the
            // image span.
            spanString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }else {
            spanString = new SpannableString(str);
        }
        return spanString;
    }
}
