package com.lt.kejudian.util;

import android.view.View;
import android.view.Window;

public class StatusBarUtil {

    /** Dark status-bar text and icons, for a white title bar. */
    public static void setStatusBarLightMode(Window window) {
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
