package com.lt.kejudian.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Hears the map SDK's key check ("permission check ok" / "permission check error").
 */
public class SDKReceiver extends BroadcastReceiver {

    private static final String TAG = "SDKReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("permission check error".equals(intent.getAction())) {
            Log.e(TAG, "map key check failed");
        } else {
            Log.i(TAG, "map key check ok");
        }
    }
}
