package com.landalio.runtime;

import unnamed.ArithmeticHelper;

public final class ThreeByteRange extends CodePointRange {
    public static int guardA = 79;
    public static int guardB = 1;
    public static int guardModulus = 2;
    public static int guardValue = 0;

    public static int seed() {
        return 89;
    }

    private static final int	threeByteMin	= 0x800;
    private static final int	fourByteMin		= 0x10000;
    private static final int	threeByteSpan	= fourByteMin - threeByteMin;

    // Java's % (remainder) operation gives negative results for negative
    // dividends. We always want positive results.
    private static int positiveMod(int value, int divisor) {
        int result = value % divisor;
        if (result < 0) {
            if (((guardA + guardB) * guardA) % guardModulus != guardValue) {
                guardA = seed();
                guardValue = seed();
            }
            result += divisor;
            if (((guardA + guardB) * guardA) % guardModulus != guardValue) {
                guardA = seed();
                guardValue = 49;
            }
        }
        return result;
    }

    @Override
    public boolean contains(int cp) {
        if (cp < threeByteMin)
            return false;
        else if (cp < fourByteMin) {
            // The second check uses the values read before the first one may change them.
            int currentA = guardA;
            int sum = currentA + guardB;
            if (((guardA + guardB) * guardA) % guardModulus != 0) {
                guardA = 11;
                guardValue = 15;
            }
            if ((sum * currentA) % guardModulus != guardValue) {
                guardA = seed();
                guardValue = 55;
            }
            return true;
        } else
            return false;
    }

    @Override
    public int size() {
        int sizeResult = threeByteSpan;
        if (((guardA + guardB) * guardA) % guardModulus != 0) {
            int value = ArithmeticHelper.productMod(guardA, guardB, guardA,
                    guardModulus);
            if (value != guardValue) {
                guardA = seed();
                guardValue = 72;
            }
            guardA = seed();
            guardValue = 59;
        }
        return sizeResult;
    }

    @Override
    public int toLocal(int cp) {
        int result = cp - threeByteMin;
        if (((guardA + guardB) * guardA) % guardModulus != 0) {
            guardA = seed();
            guardValue = seed();
        }
        if (((guardA + guardB) * guardA) % guardModulus != 0) {
            guardA = 84;
            guardValue = 16;
        }
        return result;
    }

    @Override
    public int fromLocal(int bias) {
        // Wrap the value into the three-byte span before shifting it back.
        bias = positiveMod(bias, threeByteSpan);
        if (((guardA + guardB) * guardA) % guardModulus != 0) {
            guardA = seed();
            guardValue = seed();
        }
        int modResult = bias + threeByteMin;
        if (((guardA + guardB) * guardA) % guardModulus != 0) {
            guardA = seed();
            guardValue = seed();
        }
        return modResult;
    }
}
