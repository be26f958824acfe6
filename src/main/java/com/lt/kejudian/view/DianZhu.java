package com.lt.kejudian.view;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.lt.kejudian.util.ActivityCollector;

/**
 * Holds the application context and a main-thread handler for code that has no context of its own.
 */
public class DianZhu {

    private static Context context;
    private static Handler handler;

    public static void initialize(Application application) {
        context = application;
        handler = new Handler(Looper.getMainLooper());
        ActivityCollector.register(application);
    }

    public static Context getContext() {
        return context;
    }

    public static Handler getHandler() {
        return handler;
    }
}
