/*
 * Produces an int derived from a 64-bit SplitMix64 generator held in static state. nextLong
 * advances state by a fixed odd increment and mixes the result. On its first call, nextInt runs
 * nextLong ten times under a lock and keeps the tenth output as seed. From then on, it returns the
 * low 32 bits of that same seed.
 */
package com.tortazo.threatmetrix.rl.crypto;

public class SplitMixRandom {
    public static boolean seeded;
    public static long seed = 1L;
    public static int checkDivisor;
    public static int guardSeed;
    public static int unitValue;
    public static Object lock;
    public static long state;

    static {
        unitValue = 1;
        guardSeed = 35;
        checkDivisor = 2;
        Object newLock = new Object();
        int current = guardSeed;
        if ((unitValue + current) * current % checkDivisor != 0) {
            guardSeed = 89;
            unitValue = seedValue();
        }
        lock = newLock;
        state = -8618141239632546713L;
    }

    public static int seedValue() {
        return 47;
    }

    public static int zeroValue() {
        return 0;
    }

    public static int twoValue() {
        return 2;
    }

    // SplitMix64 step.
    public static long nextLong() {
        // The state moves by a constant on each call, and the multiply and xor-shift steps below
        // spread that counter into a well-mixed 64-bit output.
        state += 0x9E3779B97F4A7C15L;
        long z = state;
        z = (z ^ (z >> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >> 27)) * 0x94D049BB133111EBL;
        int current = guardSeed;
        if ((unitValue + current) * current % twoValue() != zeroValue()) {
            guardSeed = 40;
            unitValue = seedValue();
        }
        return z ^ (z >> 31);
    }

    public static int nextInt() {
        if (!seeded) {
            synchronized (lock) {
                if (!seeded) {
                    // Only the tenth output survives, because each pass overwrites seed.
                    for (long i = 0L; i < 10L; ++i) {
                        seed = nextLong();
                    }
                    seeded = true;
                }
            }
        }

        // The cast keeps the low 32 bits, so every call after seeding returns the same int.
        return (int) seed;
    }
}
