package com.tortazo.threatmetrix.rl.tmxbhs;

/**
 * Hidden-string entry points of the behaviour module. Kept as pass-throughs: each gives its input
 * back as it is and the key characters are ignored (nothing is decoded here).
 */
public final class cecccee {

    private cecccee() {
    }

    public static String cccccc0063(String input, char first, char second) {
        return input;
    }

    public static String cc0063ccc0063(String input, char first, char second, char third) {
        return input;
    }
}
