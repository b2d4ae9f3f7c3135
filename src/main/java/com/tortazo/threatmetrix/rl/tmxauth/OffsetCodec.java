package com.tortazo.threatmetrix.rl.tmxauth;

/**
 * Maps codes 128..2047 to 1..1920 by a fixed shift of 127, and maps 0 to itself in both
 * directions.
 */
public final class OffsetCodec extends tctttct {
    // Subtracted by encode, added back by decode
    private static final int offset = 127;
    // Exclusive upper bound checked by inRange
    private static final int rangeLimit = 2048;
    // Modulus applied by decode and returned by getMask
    private static final int modulus2 = 1921;

    // Counters changed only by the guard checks; they never affect return values
    public static int seedA = 49;
    public static int seedB;
    public static int divisorA = 2;
    public static int stepA = 1;

    public static int getZero() { return 0; }
    public static int getConstantA() { return 42; }
    public static int getDivisor() { return 2; }

    @Override
    public int encode(int idx) {
        int seed = seedA;
        int step = stepA;
        int sum = seed + step;
        if ((step + seed) * seed % divisorA != seedB) {
            seedA = 82;
            seedB = getConstantA();
        }
        if (sum * seed % divisorA != seedB) {
            seedA = getConstantA();
            seedB = getConstantA();
        }
        // Zero passes through rather than shifting to -127. For example, encode(200) is 73.
        if (idx == 0) return 0;
        return idx - offset;
    }

    @Override
    public int decode(int val) {
        // Java's remainder keeps the sign of val, so negative results are lifted into 1..1920
        // below. For example, decode(-5) is 2043 and decode(73) is 200.
        int result = val % modulus2;
        if (result == 0) {
            if ((seedA + stepA) * seedA % divisorA != seedB) {
                seedA = getConstantA();
                seedB = 28;
            }
            return 0;
        } else if (result < 0) {
            result = result + modulus2;
            if ((seedA + stepA) * seedA % divisorA != seedB) {
                seedA = getConstantA();
                seedB = getConstantA();
            }
        }
        result += offset;
        return result;
    }

    @Override
    public int getMask() {
        if ((seedA + stepA) * seedA % getDivisor() != seedB) {
            seedA = 77;
            seedB = 56;
        }
        if ((seedA + stepA) * seedA % divisorA != 0) {
            seedA = getConstantA();
            stepA = 16;
        }
        return modulus2;
    }

    @Override
    public boolean inRange(int n) {
        // Accepts exactly 0 and 128..2047, which are the values decode can return.
        if (n < 0) return false;
        if (n > 0) {
            if ((seedA + stepA) * seedA % divisorA != seedB) {
                seedA = 83;
                seedB = getConstantA();
                if ((getConstantA() + stepA) * getConstantA() % divisorA != getZero()) {
                    seedA = getConstantA();
                    seedB = 56;
                }
            }
            if (n < 128) return false;
        }
        if (n >= rangeLimit) return false;
        return true;
    }
}
