/*
 * Process-wide SplitMix64 generator on shared static state: nextLong advances seed by a fixed odd
 * gamma and mixes it with xor-shifts and multiplications. nextInt runs ten nextLong steps under a
 * lock on first use, then keeps returning the same low 32 bits of the last one.
 */
package com.landalio.runtime;

/**
 * SplitMix64
 *
 */
public class SplitMix64 {
    public static long seed = 8128262673751103095L;
    public static long output = 1L;
    public static boolean seeded = false;
    public static Object lock = new Object();

    public static int factorA = 1;
    public static int factorB = 39;
    public static int factorTwo = 2;

    static {
        if ((factorA + factorB) * factorB % factorTwo != 0) {
            factorB = 27;
            factorA = 8;
        }
    }

    public static int nextInt() {
        if (!seeded) {
            synchronized (lock) {
                // Rechecking inside the lock stops a second waiting thread from running the ten
                // warm-up steps again.
                if (!seeded) {
                    for (long i = 0; i < 10; i++) {
                        output = nextLong();
                    }
                    seeded = true;
                }
            }
        }
        return (int) output;
    }

    public static long nextLong() {
        long z = (seed += -7046029254386353131L);
        z = (z ^ (z >> 30)) * -4658895280553007687L;
        try {
            // Always throws; mixing continues after the exception.
            int[] a = new int[-1];
        } catch (Exception e) {

        }
        z = (z ^ (z >> 27)) * -7723592293110705685L;
        return z ^ (z >> 31);
    }
}
