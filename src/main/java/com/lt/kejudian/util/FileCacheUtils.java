/*
 * Deletes everything inside the app's internal and external cache directories, but keeps the
 * directories themselves.
 */
package com.lt.kejudian.util;

import android.content.Context;

import java.io.File;

/**
 * Clears the app's cache dirs (internal and external).
 */
public class FileCacheUtils {

    public static void cleanInternalCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    private static void deleteContents(File dir) {
        // A null directory, such as an absent external cache, or one whose listing fails, is
        // skipped.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Subdirectories are emptied first because File.delete does not remove a non-empty
                // directory.
                deleteContents(file);
            }
            file.delete();
        }
    }
}
