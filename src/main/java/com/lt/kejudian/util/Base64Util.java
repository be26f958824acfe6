package com.lt.kejudian.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * Standard Base64 of UTF-8 text (no line breaks).
 */
public class Base64Util {

    public static String encodeData(String data) {
        if (data == null) {
            return null;
        }
        return Base64.encodeToString(data.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
