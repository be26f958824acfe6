package com.lt.kejudian.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

import com.lt.kejudian.view.DianZhu;

import java.util.List;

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
        return "¥ " + price;
    }

    public static boolean isWeixinAvilible(Context context) {
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packages) {
            if ("com.tencent.mm".equals(info.packageName)) {
                return true;
            }
        }
        return false;
    }
}
