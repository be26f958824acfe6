/*
 * Converts dp to pixels by delegating to PopupUtils.dip2px.
 */
package com.lt.kejudian.util;

import android.content.Context;

public class DisplayUtil {

    public static int dip2px(Context context, float dpValue) {
        return PopupUtils.dip2px(context, dpValue);
    }
}
