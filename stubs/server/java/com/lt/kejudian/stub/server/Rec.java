// Part of the merchant server stand-in (see MerchantServer): the real server cannot be had.
package com.lt.kejudian.stub.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One stored record of the server stand-in: an ordered map that Gson writes as a JSON object.
 * Keys are the JSON names the app's beans read. Typed getters convert loosely (numbers kept as
 * Long/Integer/Double or text all read through {@link #num}/{@link #str}).
 */
public class Rec extends LinkedHashMap<String, Object> {

    /** Builds a record from key, value pairs: {@code Rec.of("id", "1", "name", "x")}. */
    public static Rec of(Object... kv) {
        Rec r = new Rec();
        for (int i = 0; i + 1 < kv.length; i += 2) {
            r.put(String.valueOf(kv[i]), kv[i + 1]);
        }
        return r;
    }

    /** Copies a map (e.g. a seed entry) into a new record; nested values are shared. */
    public static Rec copy(Map<?, ?> m) {
        Rec r = new Rec();
        if (m != null) {
            for (Map.Entry<?, ?> e : m.entrySet()) {
                r.put(String.valueOf(e.getKey()), e.getValue());
            }
        }
        return r;
    }

    /** Sets a value and returns this record, for chaining. */
    public Rec set(String key, Object value) {
        put(key, value);
        return this;
    }

    /** The value as text, or null. Whole numbers are written without ".0". */
    public String str(String key) {
        return text(get(key));
    }

    /** The value as a long, or 0 when missing or not a number. */
    public long num(String key) {
        return toLong(get(key));
    }

    /** The value as a list (created and stored when missing). */
    @SuppressWarnings("unchecked")
    public <T> List<T> list(String key) {
        Object v = get(key);
        if (!(v instanceof List)) {
            v = new ArrayList<T>();
            put(key, v);
        }
        return (List<T>) v;
    }

    /** Text of any value: null stays null, whole doubles lose their ".0". */
    public static String text(Object v) {
        if (v == null) {
            return null;
        }
        if (v instanceof Double || v instanceof Float) {
            double d = ((Number) v).doubleValue();
            if (d == Math.rint(d) && !Double.isInfinite(d)) {
                return String.valueOf((long) d);
            }
        }
        return String.valueOf(v);
    }

    /** Long of any value: numbers, numeric text ("12", "12.0"); anything else is 0. */
    public static long toLong(Object v) {
        if (v instanceof Number) {
            return ((Number) v).longValue();
        }
        if (v == null) {
            return 0;
        }
        try {
            return (long) Double.parseDouble(String.valueOf(v).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
