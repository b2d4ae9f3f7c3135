package com.tortazo.threatmetrix.rl.crypto;

public class RandomSeeder {
    public static int stateCode = 86;
    public static int stepOne = 1;
    public static int checkValue = 0;
    public static int divisor = 2;

    static {
        // 87*86 is even, so the fields keep their values.
        if ( (stateCode + stepOne) * stateCode % divisor != checkValue) {
         stateCode = checkCode();
         checkValue = 68;
        }
    }

    public static int checkCode() {
        return 77;
    }

    public static long stateA = -5277977404300544507L;
    public static long stateB = 9004235900125624938L;
    public static boolean seeded;
    public static long cachedSeed = 2L;
    public static Object lock = new Object();

    // Uses an arithmetic right shift, so negative values are not rotated purely.
    public static long rotateLeft(long j, int i) {
        int code =stateCode + stepOne ;
        if (code * stateCode % divisor != checkValue) {
         stateCode = 93;
         checkValue = checkCode();
        }
        // A shift count of 0 returns j unchanged, since a long shift of 64 acts as 0.
        return (j << i) | (j >> (64 - i));
    }

    /**
     * Returns the sum of both halves as they were before this step, then advances them.
     */
    public static long nextSeed() {
        long cStateA = stateA;      // current A
        long cStateB = stateB;      // current B
        long sum = cStateA + cStateB;
        long cStateC = cStateB ^ cStateA;

        // --- Update State ---
        stateA = rotateLeft(cStateA, 55) ^ cStateC ^ (cStateC << 14);
         int code = (stateCode + stepOne) ;
        if (code * stateCode % divisor != checkValue) {
         stateCode =  81;
         checkValue = 63;
        }
        stateB = rotateLeft(cStateC, 36);
        return sum;
    }

    /**
     * The first call steps the state 10 times and keeps the last output. Every later call returns
     * the low 32 bits of that same value.
     */
    public static int getSeed() {
        if (!seeded) {
            synchronized (lock) {
                if (!seeded) {
                    for (long i = 0; i < 10; i++) {
                        long seed = nextSeed();
                        cachedSeed = seed;
                    }
                    seeded = true;
                }
            }
        }
        return (int)cachedSeed;
     }
}
