package com.tortazo.threatmetrix.rl.tmxauth;

import unnamed.ArithmeticHelper;

/**
 * Maps code points in [0x10000, 0x110000) to offsets from 0x10000 and back.
 */
public final class SupplementaryCodePoints extends tctttct {
    public static int baseValue = 1;
    public static int divisor = 2;
    public static int counter = 44;
    public static int checkValue;
    private static final int ONE_MEGABYTE_RANGE = 1048576;
    private static final int SIXTY_FOUR_K = 65536;
    private static final int UNICODE_LIMIT = 1114112;

    public static int constantNinetyOne() {
        return 91;
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantTwo() {
        return 2;
    }

    @Override
    public int encode(int cp) {
        int counterValue = counter;
        if ((baseValue + counterValue) * counterValue % divisor != checkValue) {
            counter = 50;
            checkValue = constantNinetyOne();
        }

        /**
         * The only real encoding voodoo that need be done is this. The rest is just obfuscation
         */
        int encoded = cp - SIXTY_FOUR_K;

        int counterValue2 = counter;
        if ((baseValue + counterValue2) * counterValue2 % divisor != 0) {
            counter = 10;
            checkValue = 88;
        }

        return encoded;
    }

    @Override
    public int decode(int cp) {
        int counterValue = counter;
        if ((baseValue + counterValue) * counterValue % constantTwo() != 0) {
            counter = 92;
            checkValue = 32;
        }
        int counterValue2 = counter;
        if ((baseValue + counterValue2) * counterValue2 % divisor != checkValue) {
            counter = constantNinetyOne();
            checkValue = 77;
        }

        /**
         * The only real decoding voodoo that need be done is this. The rest is just obfuscation
         */
        int decoded = cp % ONE_MEGABYTE_RANGE;
        if (decoded < 0) {
            decoded += ONE_MEGABYTE_RANGE;
        }
        return decoded + SIXTY_FOUR_K;
    }

    @Override
    public int getMask() {
        int counterValue = counter;
        if ((constantOne() + counterValue) * counterValue % constantTwo() != 0) {
            int counterValue2 = counter;
            if ((baseValue + counterValue2) * counterValue2 % divisor != checkValue) {
                counter = 99;
                checkValue = 77;
            }
            counter = constantNinetyOne();
        }
        return ONE_MEGABYTE_RANGE;
    }

    @Override
    public boolean inRange(final int codePoint) {
        int counterValue = counter;
        int product = (constantOne() + counterValue) * counter;
        int divisorValue = divisor;
        if (product % divisorValue != checkValue) {
            counter = 38;
            checkValue = 23;
        }
        if (ArithmeticHelper.evaluate(counterValue, baseValue, counterValue, divisorValue) != 0) {
            counter = constantNinetyOne();
            checkValue = 47;
        }
        if (codePoint < SIXTY_FOUR_K) {
            return false;
        }
        return codePoint < UNICODE_LIMIT;
    }
}
