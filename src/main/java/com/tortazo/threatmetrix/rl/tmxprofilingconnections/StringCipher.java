package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

/**
 * Entry points of this module's hidden-string decoding. Kept as pass-throughs: each gives its
 * input back as it is and the key characters are ignored (nothing is decoded here).
 */
public final class StringCipher {

    private StringCipher() {
    }

    public static String decode(String input, char first, char second) {
        return input;
    }

    public static String decodeSecond(String input, char first, char second) {
        return input;
    }

    public static String decodeExtended(String input, char first, char second, char third) {
        return input;
    }

    public static String decodeFirst(String input, char first, char second, char third) {
        return input;
    }

    public static String decodeTriple(String input, char first, char second, char third) {
        return input;
    }
}
