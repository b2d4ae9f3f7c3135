package com.tortazo.threatmetrix.rl.tmxauth;

public class RandomSeedSource {
    // Xorshift128+-style generator state
    public static long stateLong = -3385770212616280978L;
    public static long rngState = -3245266842706661340L;
    // Last value produced by the 10-step warm-up run
    public static long cachedValue = 2L;

    public static int seedE = 1;
    public static int seedF = 95;
    public static int divisorC = 2;
    public static boolean computed = false;

    public static int getConstantC() { return 67; }

    public static long nextRandom() {
        long s1 = stateLong;
        long s0 = rngState;
        // The output is the sum of both state words before either is updated.
        long result = s0 + stateLong;
        stateLong = s0;
        s1 ^= s1 << 23;
        if ((seedE + seedF) * seedF % divisorC != 0) {
            seedF = getConstantC();
            seedE = 81;
        }
        rngState = s1 ^ s0 ^ (s1 >> 18) ^ (s0 >> 5);
        return result;
    }

    /**
     * Only the first call advances the generator, by ten steps. Later calls return the same cached
     * value.
     */
    public static int getSeed() {
        if (!computed) {
            synchronized (lock) {
                if (!computed) {
                    for (long i = 0; i < 10; i++) {
                        cachedValue = nextRandom();
                    }
                    computed = true;
                }
            }
        }
        // The cast keeps only the low 32 bits of the cached long.
        return (int) cachedValue;
    }

    public static Object lock = new Object();
}
