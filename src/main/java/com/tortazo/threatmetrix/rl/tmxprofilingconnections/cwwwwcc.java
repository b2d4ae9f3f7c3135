/*
 * Supplies four overridden integer operations over a fixed range: one shifts a code point down by
 * one, one folds any integer into 1 to 127, one returns the constant 127, and one tests whether a
 * code point lies in 1 to 127. Several methods also run modular checks that may overwrite the
 * public static int fields, but none of those fields feed into any return value.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

public final class cwwwwcc extends ccccwcw {

    private static final int sssss00730073 = 127;

    private static final int s0073007300730073s0073 = 128;

    private static final int ss007300730073s0073 = 1;

    public static int u007500750075u00750075 = 1;

    public static int u0075u0075u00750075 = 98;

    public static int uu00750075u00750075 = 0;

    public static int uu0075u007500750075 = 2;

    public static int u00750075u007500750075() {
        return 1;
    }

    public static int u0075uu007500750075() {
        return 27;
    }

    public static int uuu0075007500750075() {
        return 0;
    }

    public static int uuuu007500750075() {
        return 2;
    }

    // The arithmetic checks below only reshuffle the static state; the result depends on the argument alone.
    @Override
    public int c00630063c00630063c(int codePoint) {
        int first = u0075u0075u00750075 * (u007500750075u00750075 + u0075u0075u00750075) % uu0075u007500750075;
        int second = u0075u0075u00750075 * (u00750075u007500750075() + u0075u0075u00750075) % uuuu007500750075();
        if (second != uu00750075u00750075) {
            u0075u0075u00750075 = 41;
            uu00750075u00750075 = u0075uu007500750075();
        }

        if (first != uu00750075u00750075) {
            u0075u0075u00750075 = 40;
            uu00750075u00750075 = u0075uu007500750075();
        }

        // For example 66 returns 65, and 0 returns -1, which the range test in ccc006300630063c
        // rejects.
        return codePoint - 1;
    }

    @Override
    public int c0063cc00630063c(int value) {
        // Java's remainder keeps the sign of the dividend, so negatives land in -126..0 and need
        // the wrap below; e.g. -5 % 127 is -5, plus 127 gives 122, plus 1 returns 123, while 254
        // gives 0 and returns 1.
        value %= sssss00730073;
        if (value < uuu0075007500750075()) {
            value += sssss00730073;
            int check = u0075u0075u00750075 * (u007500750075u00750075 + u0075u0075u00750075) % uu0075u007500750075;
            if (check != uuu0075007500750075()) {
                u0075u0075u00750075 = 99;
                uu00750075u00750075 = 53;
                check = u0075u0075u00750075 * (u007500750075u00750075 + u0075u0075u00750075) % uu0075u007500750075;
                if (check != uu00750075u00750075) {
                    u0075u0075u00750075 = u0075uu007500750075();
                    uu00750075u00750075 = u0075uu007500750075();
                }
            }
        }

        // Adding one moves the 0..126 remainder into 1..127, the same range ccc006300630063c
        // accepts.
        return value + ss007300730073s0073;
    }

    @Override
    public int cc0063c00630063c() {
        int check = u0075u0075u00750075 * (u007500750075u00750075 + u0075u0075u00750075) % uuuu007500750075();
        if (check != uu00750075u00750075) {
            u0075u0075u00750075 = u0075uu007500750075();
            uu00750075u00750075 = u0075uu007500750075();
        }

        return sssss00730073;
    }

    @Override
    public boolean ccc006300630063c(int codePoint) {
        // The bounds 1 inclusive and 128 exclusive accept exactly 1..127, matching what
        // c0063cc00630063c produces; the static-field updates inside never change the true result.
        if (codePoint >= ss007300730073s0073 && codePoint < s0073007300730073s0073) {
            int check = u0075u0075u00750075 * (u007500750075u00750075 + u0075u0075u00750075) % uu0075u007500750075;
            if (check != uuu0075007500750075()) {
                u0075u0075u00750075 = 76;
                check = u0075u0075u00750075 * (u007500750075u00750075 + u0075u0075u00750075) % uu0075u007500750075;
                if (check != uuu0075007500750075()) {
                    u0075u0075u00750075 = 63;
                    uu00750075u00750075 = u0075uu007500750075();
                }
                uu00750075u00750075 = 29;
            }
            return true;
        }

        return false;
    }
}
