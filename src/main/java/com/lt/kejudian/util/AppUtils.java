/*
 * Reads the installed package's version data and sizes TabLayout tabs to their titles. Both
 * version getters go through getPackageInfo, which turns a failed lookup into null, so they fall
 * back to 0 or an empty string. setTabWidth defers its work with post, walks the tab strip, and
 * uses findText to reach each tab's title view.
 */
package com.lt.kejudian.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AppUtils {

    public static long getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // versionCode is an int widened to long, and 0 means the package info could not be read.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * Looks up this app's own package with no extra flags, and NameNotFoundException gives null.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * Makes each tab as wide as its title (with a 10dp margin each side), so the indicator
     * matches the text.
     */
    public static void setTabWidth(final TabLayout tabLayout) {
        // Posting defers the work until the TabLayout is attached and its tab views exist.
        tabLayout.post(() -> {
            // Child 0 of the TabLayout is taken as the strip holding one view per tab, and the
            // cast relies on that structure.
            ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
            int margin = DisplayUtil.dip2px(tabLayout.getContext(), 10);
            for (int i = 0; i < strip.getChildCount(); i++) {
                View tabView = strip.getChildAt(i);
                // A tab with no TextView anywhere in its hierarchy keeps its original size.
                TextView textView = findText(tabView);
                if (textView == null) {
                    continue;
                }
                tabView.setPadding(0, 0, 0, 0);
                // Padding was just cleared, so the tab becomes exactly as wide as the measured
                // pixel width of its title text.
                int width = (int) textView.getPaint().measureText(textView.getText().toString());
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                params.width = width;
                // Weight 0 stops the LinearLayout from stretching the tab past its fixed width.
                // The margins use the 10dp value converted above.
                params.weight = 0;
                params.leftMargin = margin;
                params.rightMargin = margin;
                tabView.setLayoutParams(params);
                tabView.invalidate();
            }
        });
    }

    /**
     * Depth-first search that checks the view itself before its children and returns the first
     * TextView found, or null if there is none.
     */
    private static TextView findText(View view) {
        if (view instanceof TextView) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
