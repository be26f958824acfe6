/*
 * Screen width lookup that delegates to PopupUtils.getScreenWidth.
 */
package com.lt.kejudian.util;

import android.content.Context;

public class DeviceUtils {

    public static int getScreenWidth(Context context) {
        return PopupUtils.getScreenWidth(context);
    }
}
