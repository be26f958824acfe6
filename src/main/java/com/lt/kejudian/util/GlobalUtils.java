/*
 * Fetches colors, drawables and strings through the context from DianZhu.getContext, so callers
 * need no context of their own. It also formats prices and checks whether a given package is
 * installed.
 */
package com.lt.kejudian.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.lt.kejudian.view.DianZhu;


/**
 * Resource look-ups on the application context.
 */
public class GlobalUtils {

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(DianZhu.getContext(), colorRes);
    }

    public static Drawable getDrawable(int drawableRes) {
        return ContextCompat.getDrawable(DianZhu.getContext(), drawableRes);
    }

    public static String getString(int stringRes) {
        return DianZhu.getContext().getString(stringRes);
    }

    /** "¥ 12.50" */
    public static String getPrice(Object price) {
        // This is plain concatenation with no rounding: a Double 12.5 gives "¥ 12.5", and null
        // gives "¥ null".
        return "¥ " + price;
    }

    public static boolean isWeixinAvilible(Context context) {
        try {
            // The package is installed exactly when this lookup succeeds, and
            // NameNotFoundException means it is absent.
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
