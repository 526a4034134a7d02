package com.dalvara.utils;

/**
 * Checks for null-or-empty text and for mobile numbers.
 */
public class StringUtil {
    public static boolean isMobileNO(String text) {
        // The whole string must be a 1 plus ten digits: 13900000000 passes, 1390000000 does not.
        return text.matches("1\\d{10}");
    }

    public static boolean isNull(String text) {
        return text == null || text.length() == 0;
    }
}
