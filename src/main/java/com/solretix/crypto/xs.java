package com.solretix.crypto;

/** Holds the result of the device checks of the last configure; a is null before any. */
public final class xs {
    // Counters of the obfuscated control flow (d even, e odd).
    public static int d;
    public static int e = 1;

    private static final xs INSTANCE = new xs();

    public volatile lt a;

    public static xs a() {
        return INSTANCE;
    }
}
