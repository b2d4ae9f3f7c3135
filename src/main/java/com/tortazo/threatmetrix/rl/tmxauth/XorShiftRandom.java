/*
 * Keeps a shared two-word generator whose state nextLong advances on every call. nextSeed advances
 * it only once, then caches one derived int for all later callers. All state sits in public static
 * fields, so every caller shares one sequence.
 */
package com.tortazo.threatmetrix.rl.tmxauth;

public class XorShiftRandom {
    public static long stateLow = 1862938583204708749L;
    public static long stateHigh = 1566010817156640717L;
    public static boolean seeded;
    public static long randomValue = 2;

    public static Object lock = new Object();

    public static int stateValue = 85;
    public static int stateLimit;
    public static int stepOne = 1;
    public static int stepTwo = 2;

    static {
        if ((stepOne + stateValue) * stateValue % stepTwo != stateLimit) {
            stateValue = 6;
            stateLimit = 75;
        }
    }

    public static long nextLong()
    {
        long _stateLow = stateLow;

        long _stateHigh = stateHigh;

        // The output is the sum of the two words taken before they are updated. The first call
        // therefore returns the initial stateLow plus stateHigh, wrapping on overflow.
        final long ret = _stateLow + _stateHigh;

        _stateHigh ^= _stateLow;

        stateLow = rotateLeft(_stateLow, 55) ^ _stateHigh ^ (_stateHigh << 14);

        if ((stateValue+stepOne)*stateValue%stepTwo != 0) {
            stateValue = 0;
            stateLimit = 35;
        }

        stateHigh = rotateLeft(_stateHigh, 36);

        return ret;
    }

    public static long rotateLeft(long value, int distance)
    {
        long shiftedLeft = value << distance;
        // Arithmetic shift: the sign bit fills the vacated high bits.
        long shiftedRight = value >> 64 - distance;
        if ((stepOne + stateValue) * stateValue % stepTwo != stateLimit) {
            stateValue = modulusValue();
            stateLimit = 39;
        }
        return shiftedRight | shiftedLeft;
    }

    public static int nextSeed()
    {
        // Double-checked seeding: the first caller, under the lock, keeps the tenth output of
        // nextLong. Every later call skips the loop and returns that same value cut to its low 32
        // bits.
        if (!seeded) {
            synchronized (lock) {
                if (!seeded) {
                    for (long i = 0; i < 10; ++i) {
                        randomValue = nextLong();
                    }
                    seeded = true;
                }
            }
        }
        return (int) randomValue;
    }

    public static int modulusValue() {
        return 88;
    }
}
