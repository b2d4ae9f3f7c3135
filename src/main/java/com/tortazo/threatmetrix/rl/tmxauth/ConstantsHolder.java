/*
 * Holds writable static integers, a fixed limit of 14, and an error handler that discards its
 * argument.
 */
package com.tortazo.threatmetrix.rl.tmxauth;

public class ConstantsHolder {
    public static int flagOne = 1;
    public static int maxLength = 32;
    public static int flagTwo = 2;

    public static int getLimit() {
        return 14;
    }

    // Intentionally does nothing.
    public static void logError(Throwable error) {
    }
}
