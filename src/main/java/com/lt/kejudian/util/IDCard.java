/*
 * Validation runs in this order: normalize the input, match one of the two formats, and take the
 * birth date out of it. Then it checks the province code and the date, and finally, for
 * 18-character numbers only, compares the weighted checksum.
 */
package com.lt.kejudian.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Checks a mainland resident ID number: 18 characters (17 digits and a check digit 0-9/X, GB 11643)
 * or the old 15 digits; the province code and the birth date must be real.
 */
public class IDCard {

    /**
     * Weight for each of the first 17 digits; the sum of digit times weight picks the expected
     * check character.
     */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /**
     * Indexed by the sum mod 11: remainder 0 expects '1', 2 expects 'X', and 10 expects '2'.
     */
    private static final String CHECK_CODES = "10X98765432";
    /**
     * The commas around each code let the contains check below match only a whole two-digit code.
     */
    private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,"
            + "50,51,52,53,54,61,62,63,64,65,71,81,82,";

    public static boolean IDCardValidate(String idCard) throws ParseException {
        if (idCard == null) {
            return false;
        }
        // Upper-casing lets a lower-case x check character pass.
        String id = idCard.trim().toUpperCase();
        String birth;
        if (id.matches("\\d{17}[0-9X]")) {
            birth = id.substring(6, 14);
        } else if (id.matches("\\d{15}")) {
            // A 15-digit number stores a two-digit year, which is always read as 19xx.
            birth = "19" + id.substring(6, 12);
        } else {
            return false;
        }
        if (!PROVINCES.contains("," + id.substring(0, 2) + ",") || !isDate(birth)) {
            return false;
        }
        if (id.length() == 15) {
            return true;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Only the first 17 characters enter the sum, and all of them are digits here, so
            // subtracting '0' gives each digit's value.
            sum += (id.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES.charAt(sum % 11) == id.charAt(17);
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects dates such as 19990230 instead of rolling them into March.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            // Also rejects birth dates in the future and years before 1900.
            return date.getTime() <= System.currentTimeMillis() && Integer.parseInt(yyyyMMdd.substring(0, 4)) >= 1900;
        } catch (ParseException e) {
            return false;
        }
    }
}
