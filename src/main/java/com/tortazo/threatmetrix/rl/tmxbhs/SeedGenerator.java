/*
 * Produces a process-wide sequence of 64-bit values and a seed taken from it. nextState adds a
 * fixed constant to the shared state and scrambles the sum with xor-shift and multiply rounds.
 * getSeed keeps the tenth output the first time it runs and caches it.
 */
package com.tortazo.threatmetrix.rl.tmxbhs;

public class SeedGenerator {
    private static final long MIX_CONSTANT_1 = -7046029254386353131L;
    private static final long MIX_CONSTANT_2 = -4658895280553007687L;
    private static final long MIX_CONSTANT_3 = -7723592293110705685L;
    private static final long POISON_VALUE = -6542621404649247846L;

    /**
     * Every nextState call from any caller advances this value, so each output depends on how many
     * calls came before it.
     */
    public static long state = POISON_VALUE;
    public static long globalSeed = 1;
    public static boolean seeded = false;
    public static int initialValue = 1;
    public static int multiplier = 21;
    public static Object lock = new Object();
    public static int divisor = 2;
    public static int expectedRemainder = 0;

    static {
        // With the starting values, (21 + 1) * 21 = 462 is even, so this branch is skipped.
        if (((multiplier + initialValue) * multiplier) % divisor != expectedRemainder) {
            multiplier = 42;
            expectedRemainder = getBaseValue();
        }
    }

    // Advances the state and returns a 64-bit value mixed from it.
    public static long nextState() {
        state += MIX_CONSTANT_1;
        if ((initialValue + multiplier) * multiplier % divisor != 0) {
            multiplier = getBaseValue();
            initialValue = 66;
        }
        long z = state;
        z = (z ^ (z >> 30)) * MIX_CONSTANT_2;
        z = (z ^ (z >> 27)) * MIX_CONSTANT_3;
        return z ^ (z >> 31);
    }

    // Lazily derives the seed by stepping the generator ten times.
    public static int getSeed() {
        // The outer test avoids the lock once the seed is set. The inner test stops a second
        // waiting thread from running the loop again.
        if (!seeded) {
            synchronized (lock) {
                if (!seeded) {
                    for (long i = 0; i < 10; i++) {
                        globalSeed = nextState();
                    }
                    seeded = true;
                }
            }
        }
        // Only the low 32 bits of the cached value are returned, and every later call returns the
        // same int.
        return (int) globalSeed;
    }

    public static int getBaseValue() {
        return 80;
    }
}
