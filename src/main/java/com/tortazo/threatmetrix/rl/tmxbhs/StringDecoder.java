package com.tortazo.threatmetrix.rl.tmxbhs;

/**
 * Hidden-string entry points of the behaviour module's bridge, settings and streams. Kept as
 * pass-throughs: each gives its input back as it is and the key characters are ignored (nothing
 * is decoded here).
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    public static String decode(String input, char first, char second) {
        return input;
    }

    public static String decodeTwoKeys(String input, char first, char second) {
        return input;
    }

    public static String decodeWithTwoKeys(String input, char first, char second) {
        return input;
    }

    public static String decodeExtended(String input, char first, char second, char third) {
        return input;
    }

    public static String decodeThreeKeys(String input, char first, char second, char third) {
        return input;
    }

    public static String decodeWithThreeKeys(String input, char first, char second, char third) {
        return input;
    }
}
