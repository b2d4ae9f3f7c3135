package com.tortazo.threatmetrix.rl.tmxprofiling;

/**
 * Hidden-string entry points used by ProfileXmlParser. Kept as pass-throughs: each gives its
 * input back as it is and the key characters are ignored (nothing is decoded here).
 */
public final class bffbbff {

    private bffbbff() {
    }

    public static String rr0072rrr0072r(String input, char first, char second) {
        return input;
    }

    public static String rrr0072rr0072r(String input, char first, char second, char third) {
        return input;
    }
}
