package com.lt.kejudian.util;

import android.text.TextUtils;

public class OtherUtils {

    private static final long MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    /** true when this click comes within a second of the last one. */
    public static boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < MIN_DELAY_TIME;
        lastClickTime = now;
        return fast;
    }

    /** A mainland mobile number: 11 digits starting with 1[3-9]. */
    public static boolean isMobileNO(String mobile) {
        return !TextUtils.isEmpty(mobile) && mobile.matches("1[3-9]\\d{9}");
    }
}
