package com.lt.kejudian.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money travels in fen (1/100 yuan) between app and server; screens show yuan.
 */
public class NumberUtils {

    /** Fen to yuan with two decimals: "1250" -> "12.50"; empty or not a number -> "0.00". */
    public static String stringToDoublePrice(String fen) {
        try {
            return new BigDecimal(fen.trim()).divide(new BigDecimal(100), 2, RoundingMode.HALF_UP).toPlainString();
        } catch (RuntimeException e) {
            return "0.00";
        }
    }

    /** Typed yuan to fen: "12.5" -> "1250"; an empty value stays as it is. */
    public static String getUpPrice(String yuan) {
        if (TextUtils.isEmpty(yuan)) {
            return yuan;
        }
        return new BigDecimal(yuan.trim()).multiply(new BigDecimal(100))
                .setScale(0, RoundingMode.HALF_UP).toPlainString();
    }

    /** A weighed quantity in grams shown in kg: 1500 -> "1.5". */
    public static String getSkuNum(int grams) {
        BigDecimal kg = new BigDecimal(grams).divide(new BigDecimal(1000), 3, RoundingMode.HALF_UP).stripTrailingZeros();
        return kg.signum() == 0 ? "0" : kg.toPlainString();
    }
}
