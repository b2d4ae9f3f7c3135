package com.tortazo.threatmetrix.rl.tmxauth;

/**
 * Hidden-string entry points of the module's initializer and build config. Kept as
 * pass-throughs: each gives its input back as it is and the key characters are ignored (nothing
 * is decoded here).
 */
public final class qqqqddd {

    private qqqqddd() {
    }

    public static String d0064d00640064d0064(String input, char first, char second) {
        return input;
    }

    public static String d0064006400640064d0064(String input, char first, char second, char third) {
        return input;
    }
}
