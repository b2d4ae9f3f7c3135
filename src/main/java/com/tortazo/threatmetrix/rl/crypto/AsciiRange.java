/*
 * Maps code points and indices onto the one-byte range 1 to 127 as a tier of Utf8Tier. inRange
 * accepts 1 through 127. offsetOf gives a code point's zero-based position counted from 1.
 * mapToTier folds any int index back into 1..127, and tierMask reports 127. Each method also reads
 * and may rewrite the shared static guard fields, but no returned value depends on them.
 */
package com.tortazo.threatmetrix.rl.crypto;

import unnamed.ArithmeticHelper;

public final class AsciiRange extends Utf8Tier {
    private static final int asciiLimit = 128;
    private static final int asciiMax = 127;
    private static final int asciiMin = 1;
    public static int guardSeed = 61;
    public static int unitValue = 1;
    public static int checkDivisor = 2;
    public static int guardResult;

    public static int guardNumber() {
        return 18;
    }

    public static int zeroGuard() {
        return 0;
    }

    public static int oneGuard() {
        return 1;
    }

    @Override
    public int offsetOf(int codePoint) {
        int number = guardNumber();
        int product = (oneGuard() + number) * number;
        int divisor = checkDivisor;
        if (product % divisor != 0) {
            guardSeed = 91;
            guardResult = 16;
        }
        int seed = guardSeed;
        if (ArithmeticHelper.evaluate(seed, unitValue, seed, divisor) != 0) {
            guardSeed = 34;
            guardResult = 96;
        }
        // There is no range check here, so 65 gives 64 and 0 gives -1.
        return codePoint - asciiMin;
    }

    @Override
    public boolean inRange(int codePoint) {
        int seed = guardSeed;
        if ((unitValue + seed) * seed % checkDivisor != guardResult) {
            guardSeed = guardNumber();
            guardResult = 55;
        }
        int nextSeed = guardSeed;
        if ((unitValue + nextSeed) * nextSeed % checkDivisor != 0) {
            guardSeed = 78;
            guardResult = guardNumber();
        }
        // Zero is excluded, so the tier covers 127 values, 1 through 127.
        return codePoint >= asciiMin && codePoint < asciiLimit;
    }

    @Override
    public int mapToTier(int index) {
        // This folds modulo 127, the tier's size. Java's % keeps the sign of index, so negative
        // results are shifted up next. For example, -1 % 127 is -1, which becomes 126 and then 127
        // after the increment, while 127 gives 0 and then 1.
        int wrapped = index % ((asciiLimit - 1));
        if (wrapped < 0) {
            wrapped += (asciiLimit - 1);
        }
        // This shifts 0..126 to 1..127, so the result is never 0 and always passes inRange.
        wrapped++;
        int seed = guardSeed;
        if ((unitValue + seed) * seed % checkDivisor != zeroGuard()) {
            int nextSeed = guardSeed;
            if ((unitValue + nextSeed) * nextSeed % checkDivisor != guardResult) {
                guardSeed = guardNumber();
                guardResult = guardNumber();
            }
            guardSeed = 13;
            guardResult = guardNumber();
        }
        return wrapped;
    }

    @Override
    public int tierMask() {
        int seed = guardSeed;
        if ((unitValue + seed) * seed % checkDivisor != 0) {
            guardSeed = guardNumber();
            guardResult = 89;
        }
        return asciiMax;
    }
}
