package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

/**
 * Hidden-string entry points used by PinnedHttpsClient. Kept as pass-throughs: each gives its
 * input back as it is and the key characters are ignored (nothing is decoded here).
 */
public final class ShortArray {

    private ShortArray() {
    }

    public static String atomicDecipher(String input, char first, char second) {
        return input;
    }

    public static String atomicDecipherExtended(String input, char first, char second, char third) {
        return input;
    }
}
