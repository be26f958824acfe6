/*
 * Collection helpers that accept null: isEmpty treats null as empty, and listToString returns an
 * empty string for a null or empty list.
 */
package com.lt.kejudian.util;

import java.util.Collection;
import java.util.List;

public class ListUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /** Joins the items with commas: [a, b] -> "a,b". */
    public static String listToString(List<?> list) {
        StringBuilder sb = new StringBuilder();
        if (list != null) {
            for (Object item : list) {
                if (sb.length() > 0) {
                    sb.append(',');
                }
                // Items go through String.valueOf, so a null element appears as "null".
                sb.append(item);
            }
        }
        return sb.toString();
    }
}
