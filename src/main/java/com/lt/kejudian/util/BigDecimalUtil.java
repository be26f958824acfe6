/*
 * Exact decimal arithmetic on numbers given as strings. Each argument must be a valid BigDecimal
 * literal, otherwise the constructor throws NumberFormatException.
 */
package com.lt.kejudian.util;

import java.math.BigDecimal;

public class BigDecimalUtil {

    public static BigDecimal add(String v1, String v2) {
        return new BigDecimal(v1).add(new BigDecimal(v2));
    }

    public static BigDecimal sub(String v1, String v2) {
        return new BigDecimal(v1).subtract(new BigDecimal(v2));
    }

    public static BigDecimal mul(String v1, String v2) {
        // "0.05" x "100" gives 5, not 5.00, and toString() stays plain (10, not 1E+1)
        return new BigDecimal(new BigDecimal(v1).multiply(new BigDecimal(v2)).stripTrailingZeros().toPlainString());
    }
}
