/*
 * Holds a fixed brand-name string and returns the device's Build.BRAND.
 */
package com.lt.kejudian.util;

import android.os.Build;

public class SystemUtil {

    public static String deviceName = "HUAWEI";

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

}
