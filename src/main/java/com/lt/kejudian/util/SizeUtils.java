package com.lt.kejudian.util;

import android.content.res.Resources;

public class SizeUtils {

    public static int dp2px(int dpValue) {
        return (int) (dpValue * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
