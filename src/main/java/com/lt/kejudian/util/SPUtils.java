/*
 * Wraps SharedPreferences with one cached instance per file name, created on first request through
 * the application context. Each put and remove opens a new editor and goes through save, which
 * writes asynchronously with apply unless isCommit asks for a synchronous commit. When a key is
 * missing the short getters return fixed fallbacks: an empty string, -1 for numbers, false, or an
 * empty set.
 */
package com.lt.kejudian.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.lt.kejudian.view.DianZhu;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * One SharedPreferences file per name; SPStaticUtils is its static façade.
 */
public final class SPUtils {

    /**
     * Cache keyed by file name. It is only read and written inside the synchronized getInstance,
     * so concurrent first calls end up sharing one instance.
     */
    private static final Map<String, SPUtils> SP_UTILS_MAP = new HashMap<>();
    private final SharedPreferences sp;

    private SPUtils(String spName) {
        // MODE_PRIVATE makes the file accessible only to this app.
        sp = DianZhu.getContext().getSharedPreferences(spName, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance() {
        // File name used when no name is given.
        return getInstance("spUtils");
    }

    public static synchronized SPUtils getInstance(String spName) {
        SPUtils spUtils = SP_UTILS_MAP.get(spName);
        if (spUtils == null) {
            spUtils = new SPUtils(spName);
            SP_UTILS_MAP.put(spName, spUtils);
        }
        return spUtils;
    }

    /**
     * commit blocks until written and returns a result, while apply returns at once and writes in
     * the background. In both cases later reads already see the new value.
     */
    private static void save(SharedPreferences.Editor editor, boolean isCommit) {
        if (isCommit) {
            editor.commit();
        } else {
            editor.apply();
        }
    }

    public void put(String key, String value) {
        put(key, value, false);
    }

    public void put(String key, String value, boolean isCommit) {
        // Each put opens and saves its own editor, so several puts are separate writes rather than
        // one batch.
        save(sp.edit().putString(key, value), isCommit);
    }

    public void put(String key, int value) {
        put(key, value, false);
    }

    public void put(String key, int value, boolean isCommit) {
        save(sp.edit().putInt(key, value), isCommit);
    }

    public void put(String key, long value) {
        put(key, value, false);
    }

    public void put(String key, long value, boolean isCommit) {
        save(sp.edit().putLong(key, value), isCommit);
    }

    public void put(String key, float value) {
        put(key, value, false);
    }

    public void put(String key, float value, boolean isCommit) {
        save(sp.edit().putFloat(key, value), isCommit);
    }

    public void put(String key, boolean value) {
        put(key, value, false);
    }

    public void put(String key, boolean value, boolean isCommit) {
        save(sp.edit().putBoolean(key, value), isCommit);
    }

    public void put(String key, Set<String> values) {
        put(key, values, false);
    }

    public void put(String key, Set<String> values, boolean isCommit) {
        save(sp.edit().putStringSet(key, values), isCommit);
    }

    public String getString(String key) {
        return getString(key, "");
    }

    public String getString(String key, String defaultValue) {
        return sp.getString(key, defaultValue);
    }

    public int getInt(String key) {
        // -1 also stands for a missing key, so a stored -1 cannot be told apart from an absent
        // key; use contains for that.
        return getInt(key, -1);
    }

    public int getInt(String key, int defaultValue) {
        return sp.getInt(key, defaultValue);
    }

    public long getLong(String key) {
        return getLong(key, -1L);
    }

    public long getLong(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    public float getFloat(String key) {
        return getFloat(key, -1f);
    }

    public float getFloat(String key, float defaultValue) {
        return sp.getFloat(key, defaultValue);
    }

    public boolean getBoolean(String key) {
        return getBoolean(key, false);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sp.getBoolean(key, defaultValue);
    }

    public Set<String> getStringSet(String key) {
        // A missing key gives an empty set that cannot be modified.
        return getStringSet(key, java.util.Collections.<String>emptySet());
    }

    public Set<String> getStringSet(String key, Set<String> defaultValue) {
        return sp.getStringSet(key, defaultValue);
    }

    public Map<String, ?> getAll() {
        // Returns every key in this file together with its value.
        return sp.getAll();
    }

    public boolean contains(String key) {
        return sp.contains(key);
    }

    public void remove(String key) {
        remove(key, false);
    }

    public void remove(String key, boolean isCommit) {
        save(sp.edit().remove(key), isCommit);
    }

    public void clear() {
        clear(false);
    }

    /**
     * Removes every key in this file only; other preference files are not touched.
     */
    public void clear(boolean isCommit) {
        save(sp.edit().clear(), isCommit);
    }
}
