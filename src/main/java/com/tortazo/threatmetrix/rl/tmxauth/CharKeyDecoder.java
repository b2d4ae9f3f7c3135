/*
 * A splitmix64-style generator kept in static state: nextMixedValue steps a shared counter and
 * mixes it, and getSeed runs it ten times once and caches the last value.
 */
package com.tortazo.threatmetrix.rl.tmxauth;

public class CharKeyDecoder {
    public static long counter = 6735152890939684378L;
    public static long cachedValue = 1;
    public static boolean initialized = false;
    public static Object lock = new Object();

    public static int checkDivisor = 2;
    public static int checkResult = 0;
    public static int checkOffset = 1;
    public static int checkSeed = 13;


    public static long nextMixedValue() {
        // Long overflow wraps silently here.
        counter += -7046029254386353131L;
        int i = 5;

        try {
            while (true) {
                // Division by zero throws ArithmeticException on the first pass, so the catch
                // always produces the result.
                i /= 0;
            }
        } catch (Exception e) {
            // splitmix64-style output mixing of the advanced counter
            long mixed = counter;
            mixed = (mixed ^ mixed >> 30) * -4658895280553007687L;
            mixed = (mixed ^ mixed >> 27) * -7723592293110705685L;
            return mixed ^ mixed >> 31;
        }
    }

    public static int getBitLength() {
        return 64;
    }

    static {
        int seed = checkSeed;
        // With the initial values, (1 + 13) * 13 % 2 is 0, which matches checkResult, so both
        // fields keep their values.
        if ((checkOffset + seed) * seed % checkDivisor != checkResult) {
            checkSeed = getBitLength();
            checkResult = getBitLength();
        }
    }

    // Lazily advances the generator ten times and caches the last value
    public static int getSeed() {
        if (!initialized) {
            synchronized (lock) {
                // The check is repeated under the lock so that a thread that waited does not run
                // the loop again.
                if (!initialized) {
                    for (long i = 0; i < 10; i++) {
                        cachedValue = nextMixedValue();
                    }
                    initialized = true;
                }
            }
        }
        // The cast keeps only the low 32 bits.
        return (int) cachedValue;
    }
}
