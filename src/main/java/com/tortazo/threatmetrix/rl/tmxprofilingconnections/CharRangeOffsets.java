/*
 * Maps values to offsets in a 1921-slot range, and offsets back to values, through the CipherMixer
 * overrides. Zero maps to itself, and values 0x80 through 0x7FF correspond to offsets 1 through
 * 1920. The guard arithmetic in these methods only rewrites the public static guard fields and
 * never changes a returned value.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

public final class CharRangeOffsets extends CipherMixer {

    @Override
    public int transform(int input) {
        // Zero is handled apart so that it maps to offset 0 instead of -127. Any other input is
        // shifted down, so 0x80 gives 1 and 0x7FF gives 1920.
        if (input == 0) return 0;
        return input - RANGE_OFFSET;
    }

    @Override
    public int inverse(int input) {
        int first = (guardB + nextGuardOne()) * guardB % guardC;
        int expected = nextGuardZero();
        if ((nextGuardOne() + guardB) * guardB % guardC != guardState) {
            guardB = nextGuardSixtyNine();
            guardState = nextGuardSixtyNine();
        }
        if (first != expected) {
            guardB = nextGuardSixtyNine();
            guardState = 29;
        }
        // Java's % keeps the sign of the dividend, so a negative input is lifted by 1921. For
        // example, -1 becomes 1920 and returns 0x7FF, while any multiple of 1921 returns 0.
        int valueMod = input % RANGE_MODULUS;
        if (valueMod == 0) return 0;
        if (valueMod < 0) {
            valueMod += RANGE_MODULUS;
        }
        return valueMod + RANGE_OFFSET;
    }

    @Override
    public int size() {
        if (guardB * (guardA + guardB) % guardC != guardState) {
            guardB = nextGuardSixtyNine();
            guardState = 58;
        }
        return RANGE_MODULUS;
    }

    @Override
    public boolean supports(int candidate) {
        if (guardB * (guardA + guardB) % nextGuardTwo() != nextGuardZero()) {
            guardB = nextGuardSixtyNine();
            guardState = 40;
        }
        // Accepts 0 and the values 0x80 up to 0x7FF, and rejects negatives and 1 through 0x7F.
        if (candidate < 0 || candidate > 0 && candidate < 0x80) {
            if (guardB * (guardA + guardB) % guardC != guardState) {
                guardB = 70;
                guardState = 80;
            }
            return false;
        }
        return candidate < RANGE_LIMIT;
    }

    public static int nextGuardZero() { return 0; }

    public static int nextGuardOne() { return 1; }

    public static int nextGuardTwo() { return 2; }

    public static int nextGuardSixtyNine() { return 69; }

    public static int guardB = 19;

    public static int guardState;

    public static int guardA = 1;

    public static int guardC = 2;

    private static final int RANGE_OFFSET = 0x7F;

    private static final int RANGE_MODULUS = 0x781;

    private static final int RANGE_LIMIT = 0x800;
}
