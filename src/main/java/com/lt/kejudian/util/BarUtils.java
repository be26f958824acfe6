/*
 * Changes the activity window's status bar: its background color, and whether its icons are drawn
 * dark or light.
 */
package com.lt.kejudian.util;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class BarUtils {

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // Translucent status must be cleared and system-bar background drawing enabled, otherwise
        // the color set next does not show.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** true: dark icons on a light bar; false: light icons. */
    public static void setStatusBarLightMode(Activity activity, boolean isLightMode) {
        View decor = activity.getWindow().getDecorView();
        // Reads the current flags and toggles only the light-status-bar bit, so the other system
        // UI flags on the decor view are kept.
        int vis = decor.getSystemUiVisibility();
        if (isLightMode) {
            vis |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        } else {
            vis &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(vis);
    }
}
