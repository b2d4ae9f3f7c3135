/*
 * Stand-in for com.bumptech.glide.d_2, an obfuscated helper class of the app's bundled Glide
 * build (no published jar has it): the static helpers the app's code calls.
 */
package com.bumptech.glide;

public final class d_2 {

    private d_2() {
    }

    /** Whether the two values are equal, where null equals only null. */
    public static boolean i(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** The value, null or not empty; an empty one fails with the message. */
    public static String c(String value, String message) {
        if (value != null && value.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
        return value;
    }

    /** Logs the message at debug level under the tag, as a request's progress. */
    public static void z(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    /** Logs the message at debug level under the tag. */
    /** Logs an error with its cause. */
    public static void k(String tag, String message, Throwable error) {
        android.util.Log.e(tag, message, error);
    }

    /** Logs a warning with its cause. */
    public static void A(String tag, String message, Throwable error) {
        android.util.Log.w(tag, message, error);
    }

    /** Logs the message at error level under the tag. */
    public static void j(String tag, String message) {
        android.util.Log.e(tag, message);
    }

    public static void g(String tag, String message) {
        android.util.Log.d(tag, message);
    }

    /** The value, which must not be null; the message says what was null. */
    public static <T> T d(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /** Checks an argument condition; the message says what was wrong. */
    public static void b(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }
}
