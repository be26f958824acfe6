/*
 * Tracks activities through application lifecycle callbacks and starts screens. Only activities
 * created after register runs are added, and destroyed ones are removed. startActivity without a
 * Context uses the newest entry, and finishAll closes them all.
 */
package com.lt.kejudian.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lt.kejudian.view.DianZhu;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities (registered by DianZhu.initialize) and starts screens.
 */
public class ActivityCollector {

    /**
     * Kept in creation order: the last element is the newest live activity, which need not be the
     * one in front.
     */
    private static final List<Activity> activities = new ArrayList<>();

    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }
    };

    /** Called once by DianZhu.initialize: from then on every created activity is kept here. */
    public static void register(Application application) {
        application.registerActivityLifecycleCallbacks(CALLBACKS);
    }

    public static void finishAll() {
        // Iterates a copy because finishing an activity leads to onActivityDestroyed, which
        // removes it from the list.
        for (Activity activity : new ArrayList<>(activities)) {
            // Skips activities already finishing, so finish is not requested twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Clears the list at once instead of waiting for the destroy callbacks; their later
        // removals then find nothing to remove.
        activities.clear();
    }

    /** Starts from the top activity, or from the application context in a new task. */
    public static void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public static void startActivity(Class<?> cls, Bundle bundle) {
        // With activities A then B alive, B is used. With none, DianZhu's context is used and the
        // NEW_TASK flag is added below.
        Context context = activities.isEmpty() ? DianZhu.getContext() : activities.get(activities.size() - 1);
        startActivity(context, cls, bundle);
    }

    public static void startActivity(Context context, Class<?> cls) {
        startActivity(context, cls, null);
    }

    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-Activity
        // context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        startActivityForResult(activity, cls, null, requestCode);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, Bundle bundle, int requestCode) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result arrives in this activity's onActivityResult under requestCode. A negative
        // code makes it a plain start with no result.
        activity.startActivityForResult(intent, requestCode);
    }
}
