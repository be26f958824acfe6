/*
 * Static helpers that read and write key-value pairs in three private SharedPreferences files:
 * "config" for typed values, "spCheckGoods" for goods-list strings and "spRoles" for role-list
 * strings. Each file has its own static handle, which the first call that touches it opens from
 * the passed Context and keeps for the life of the process. Later calls reuse that handle, so
 * their Context only matters on that first call. Writes go through apply(), so a read in the same
 * process sees the new value at once while the disk write finishes in the background.
 */
package com.lt.kejudian.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 主要功能:
 *
 * sp的工具类
 *
 */
public class SharePrefUtil {

    /**
     * Name of the file behind sp; every save, get and clear method without "Goods" or "Roles" in
     * its name works on it.
     */
    private static final String SP_NAME = "config";
    /**
     * Cached handle for the "config" file; null until the first method that uses it runs, and
     * never reset after that.
     */
    private static SharedPreferences sp;
    /**
     * Cached handle for "spRoles", opened lazily and only by the role-list methods.
     */
    private static SharedPreferences spRoles;
    /**
     * Cached handle for "spCheckGoods", opened lazily and only by the goods-list methods.
     */
    private static SharedPreferences spCheckGoods;
    private static String tag = "SharePrefUtil";

    /**
     * 保存Boolean类型的值
     *
     * @param context
     * @param key
     * @param value
     */
    public static void saveBoolean(Context context, String key, boolean value) {
        // Opens the file only once, so the Context passed on this first call must be non-null;
        // after that the cached handle is used and the argument is ignored.
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        // apply() updates the in-memory values immediately and writes to disk asynchronously, so
        // this method returns without learning whether the disk write succeeded.
        sp.edit().putBoolean(key, value).apply();
    }

    /**
     * 保存String类型的值
     *
     * @param context
     * @param key
     * @param value
     */
    public static void saveString(Context context, String key, String value) {
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().putString(key, value).apply();
    }

    /**
     * Removes every key from "config" only; the goods-list and role-list files are left as they
     * are and have their own clear methods.
     */
    public static void clear(Context context) {
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().clear().apply();
    }

    /**
     * Removes a single key from "config"; a key that is not present leaves the file unchanged.
     */
    public static void clear(Context context, String key) {
        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        sp.edit().remove(key).apply();
    }


    /**
     * 保存long的值
     *
     * @param context
     * @param key
     * @param value
     */
    public static void saveLong(Context context, String key, long value) {

        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }

        sp.edit().putLong(key, value).apply();
    }

    /**
     * 保存int的值
     *
     * @param context
     * @param key
     * @param value
     */
    public static void saveInt(Context context, String key, int value) {

        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }

        sp.edit().putInt(key, value).apply();
    }

    /**
     * 保存float的值
     *
     * @param context
     * @param key
     * @param value
     */
    public static void saveFloat(Context context, String key, float value) {

        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }

        sp.edit().putFloat(key, value).apply();
    }

    /**
     * 获取String类型的值
     *
     * @param context
     * @param key
     * @param defValue
     * @return
     */
    public static String getString(Context context, String key, String defValue) {

        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }

        // Returns defValue when the key is absent; SharedPreferences throws ClassCastException if
        // the key holds a non-String value, and the same holds for the other typed getters.
        return sp.getString(key, defValue);
    }

    /**
     * 获取int类型的值
     *
     * @param context
     * @param key
     * @param defValue
     * @return
     */
    public static int getInt(Context context, String key, int defValue) {

        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }

        return sp.getInt(key, defValue);
    }

    /**
     * 获取long类型的值
     *
     * @param context
     * @param key
     * @param defValue
     * @return
     */
    public static long getLong(Context context, String key, long defValue) {

        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }

        return sp.getLong(key, defValue);
    }

    /**
     * 获取float类型的值
     *
     * @param context
     * @param key
     * @param defValue
     * @return
     */
    public static float getFloat(Context context, String key, float defValue) {

        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }

        return sp.getFloat(key, defValue);
    }

    /**
     * 获取Boolean类型的值
     *
     * @param context
     * @param key
     * @param defValue
     * @return
     */
    public static boolean getBoolean(Context context, String key,
                                     boolean defValue) {

        if (sp == null) {
            sp = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        }
        return sp.getBoolean(key, defValue);
    }

    /**
     * Stores the string in "spCheckGoods", apart from "config", so clear(Context) does not erase
     * it; saving under an existing key replaces the old value.
     */
    public static void saveGoodsList(Context context, String key, String value) {

        if (spCheckGoods == null) {
            spCheckGoods = context.getSharedPreferences("spCheckGoods", Context.MODE_PRIVATE);
        }

        spCheckGoods.edit().putString(key, value).apply();
    }

    public static String getGoodsList(Context context, String key, String defValue) {

        if (spCheckGoods == null) {
            spCheckGoods = context.getSharedPreferences("spCheckGoods", Context.MODE_PRIVATE);
        }

        return spCheckGoods.getString(key, defValue);
    }

    /**
     * Empties the whole "spCheckGoods" file, whatever keys it holds.
     */
    public static void clearGoodsList(Context context) {

        if (spCheckGoods == null) {
            spCheckGoods = context.getSharedPreferences("spCheckGoods", Context.MODE_PRIVATE);
        }

        spCheckGoods.edit().clear().apply();
    }

    /**
     * Role strings live in "spRoles"; the same replace-on-duplicate-key and separate-clear rules
     * apply as for the goods list.
     */
    public static void saveRolesList(Context context, String key, String value) {

        if (spRoles == null) {
            spRoles = context.getSharedPreferences("spRoles", Context.MODE_PRIVATE);
        }

        spRoles.edit().putString(key, value).apply();
    }

    public static String getRolesList(Context context, String key, String defValue) {

        if (spRoles == null) {
            spRoles = context.getSharedPreferences("spRoles", Context.MODE_PRIVATE);
        }

        return spRoles.getString(key, defValue);
    }

    public static void clearRolesList(Context context) {

        if (spRoles == null) {
            spRoles = context.getSharedPreferences("spRoles", Context.MODE_PRIVATE);
        }

        spRoles.edit().clear().apply();
    }

}
