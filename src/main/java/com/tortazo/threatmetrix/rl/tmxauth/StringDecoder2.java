package com.tortazo.threatmetrix.rl.tmxauth;

/**
 * Hidden-string entry points used by TmxAuthHelper. Kept as pass-throughs: each gives its input
 * back as it is and the key characters are ignored (nothing is decoded here).
 */
public final class StringDecoder2 {

    private StringDecoder2() {
    }

    public static String decodeByCode(String input, char first, char second) {
        return input;
    }

    public static String decodeWithTable(String input, char first, char second, char third) {
        return input;
    }
}
