/*
 * Null-safe text helpers in which blank means null, empty, or only whitespace.
 */
package com.lorvetro.common.utils;

public class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(String s) {
        // Example: "  " is blank, while " a " is not.
        return s == null || s.trim().isEmpty();
    }

    public static boolean isNotBlank(String s) {
        return !isBlank(s);
    }

    /** The value as text, null for null. */
    public static String toString(Object o) {
        return o == null ? null : o.toString();
    }
}
