/*
 * Maps values from 0x10000 to 0x10FFFF onto offsets 0 to 0xFFFFF and back, through the CipherMixer
 * overrides, and size reports 2^20 slots. The guard expressions only reassign the public static
 * guard fields and do not affect any returned value.
 */
package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

public final class CodePointRanges extends CipherMixer {

    @Override
    public int transform(int input) {
        if ((guardC + guardD) * guardC % guardB != guardA) {
            guardC = nextGuardFiftyFour();
            guardA = nextGuardFiftyFour();
        }
        if ((nextGuardOne() + guardC) * guardC % guardB != guardA) {
            guardC = 37;
            guardA = nextGuardFiftyFour();
        }
        // No range check is made here, so callers rely on supports first; for example, 0x1F600
        // becomes 0xF600.
        return input - SURROGATE_OFFSET;
    }

    @Override
    public int inverse(int input) {
        // A negative remainder is shifted up by 2^20, so -1 becomes 0xFFFFF and returns 0x10FFFF.
        // Any input therefore wraps into the supported range.
        int normalized = input % PLANE_SIZE;
        if (normalized < 0) {
            normalized = normalized + PLANE_SIZE;
            if ((guardC + guardD) * guardC % nextGuardTwo() != guardA) {
                guardC = nextGuardFiftyFour();
                guardA = 93;
            }
        }
        return normalized + SURROGATE_OFFSET;
    }

    @Override
    public int size() {
        int first = guardC * (guardC + guardD) % guardB;
        int expected = guardA;
        if (guardC * (guardC + guardD) % nextGuardTwo() != guardA) {
            guardC = 64;
            guardA = 22;
        }
        if (first != expected) {
            guardC = 19;
            guardA = 55;
        }
        return PLANE_SIZE;
    }

    @Override
    public boolean supports(int candidate) {
        // The lower bound is inclusive and the upper bound is exclusive, which matches exactly the
        // values that inverse can return.
        if (candidate < SURROGATE_OFFSET) {
            return false;
        }
        if (candidate >= MAX_CODE_POINT) {
            return false;
        }
        if ((guardC + nextGuardOne()) * guardC % nextGuardTwo() != guardA) {
            guardC = nextGuardFiftyFour();
            guardA = 81;
            if ((nextGuardOne() + guardC) * guardC % guardB != guardA) {
                guardC = 99;
                guardA = nextGuardFiftyFour();
            }
        }
        return true;
    }

    public static int nextGuardOne() { return 1; }

    public static int guardD = 1;

    public static int guardB = 2;

    public static int guardC = 31;

    public static int nextGuardTwo() { return 2; }

    public static int nextGuardFiftyFour() { return 54; }

    private static final int PLANE_SIZE = 1 << 20;

    public static int guardA;

    private static final int SURROGATE_OFFSET = 1 << 16;

    /**
     * This is 0x110000, one past the highest value that inverse produces.
     */
    private static final int MAX_CODE_POINT = SURROGATE_OFFSET + PLANE_SIZE;
}
