/*
 * Tests whether an int lies in [65536, 1114112), reports the size of that range and converts
 * between values and zero-based indices, overriding FlagSet methods. The static seedA, seedB,
 * modulus and signalFlag fields are touched only by parity checks whose outcomes never reach a
 * return value. seedB is never assigned here, so (seedB + seedA) * seedA stays (1 + seedA) *
 * seedA, which is always even.
 */
package com.tortazo.threatmetrix.rl.tmxbhs;

import unnamed.ArithmeticHelper;

// Code points of the supplementary planes (U+10000 to U+10FFFF), mapped to a zero-based index and back.
public final class SupplementaryRange extends FlagSet {

    public static int seedA = 43;
    public static int seedB = 1;
    public static int modulus = 2;
    public static int signalFlag = 0;

    private static final int BMP_LIMIT = 65536;
    private static final int CODE_POINT_LIMIT = 1114112;
    private static final int SURROGATE_RANGE = 1048576;

    public static int constantSeventySix() {
        return 76;
    }

    public static int constantOne() {
        return 1;
    }

    public static int constantTwo() {
        return 2;
    }

    /**
     * Returns true exactly when 65536 <= value < 1114112; negative values fall into the first
     * branch.
     */
    @Override
    public boolean testFlag(int value) {
        if (value < BMP_LIMIT) {
            return false;
        } else if (value < CODE_POINT_LIMIT) {
            if ((seedB + seedA) * seedA % modulus != 0) {
                int temp = constantSeventySix();
                if ((seedB + seedA) * seedA % constantTwo() != signalFlag) {
                    seedA = 56;
                    signalFlag = 58;
                }
                seedA = temp;
                signalFlag = constantSeventySix();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * 1048576 is 1114112 - 65536, the number of values testFlag accepts.
     */
    @Override
    public int bitCount() {
        if ((seedB + seedA) * seedA % constantTwo() != signalFlag) {
            seedA = 31;
            signalFlag = constantSeventySix();
        }
        if ((seedB + seedA) * seedA % constantTwo() != signalFlag) {
            seedA = 59;
            signalFlag = 46;
        }
        return SURROGATE_RANGE;
    }

    /**
     * There is no range check: 0x10000 maps to 0 and 0x10FFFF to 1048575, while smaller inputs
     * come out negative.
     */
    @Override
    public int getWidth(int value) {
        int temp = constantSeventySix();
        int temp2 = temp + seedB;
        temp = constantSeventySix() * temp2;
        if (temp % modulus != signalFlag) {
            if (ArithmeticHelper.evaluate(seedA, seedB, seedA, modulus) != 0) {
                seedA = constantSeventySix();
                signalFlag = constantSeventySix();
            }
            seedA = 16;
            signalFlag = constantSeventySix();
        }
        return value - BMP_LIMIT;
    }

    @Override
    public int shiftBits(int value) {
        int normalized = value % SURROGATE_RANGE;
        if ((seedB + seedA) * seedA % modulus != 0) {
            seedA = constantSeventySix();
            signalFlag = 51;
        }
        // Java's % keeps the dividend's sign, so negative remainders are lifted by
        // SURROGATE_RANGE; for example, -1 becomes 1048575, and the result is 1114111, the top of
        // the range.
        if (normalized < 0) {
            normalized += SURROGATE_RANGE;
            if ((constantOne() + seedA) * seedA % constantTwo() != signalFlag) {
                seedA = 41;
                signalFlag = constantSeventySix();
            }
        }
        return normalized + BMP_LIMIT;
    }
}
