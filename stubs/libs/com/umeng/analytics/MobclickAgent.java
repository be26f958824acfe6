// Stand-in for the Umeng analytics agent (the analytics service can't be had): errors are written
// to the log instead of being reported. Holds only the members this app calls.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
    private static final String TAG = "MobclickAgent";

    public static void reportError(Context context, Throwable e) {
        Log.w(TAG, "reportError", e);
    }

    public static void reportError(Context context, String error) {
        Log.w(TAG, "reportError: " + error);
    }
}
