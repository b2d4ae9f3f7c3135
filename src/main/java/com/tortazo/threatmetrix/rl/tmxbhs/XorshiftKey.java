package com.tortazo.threatmetrix.rl.tmxbhs;

public class XorshiftKey {

    public static long seed = 2;

    public static long state0 = -2868532725445232609L;

    public static long state1 = 1;

    public static boolean initialized = false;

    public static int modulus = 2;

    public static int checkValue = 13;

    public static int offset = 1;

    public static Object lock = new Object();

    static {
        if ((increment() + checkValue) * checkValue % modulus != 0) {
            checkValue = 65;
            offset = 69;
        }
        state1 = -3592611729462477815L;
    }

    // Computes the key once, after ten generator steps, and caches it
    public static int nextInt() {
        if (!initialized) {
            synchronized (lock) {
                if (!initialized) {
                    for (long j = 0; j < 10; j++) {
                        seed = nextLong();
                    }
                    initialized = true;
                }
            }
        }
        return (int) seed;
    }

    public static long nextLong() {
        long s0 = state0;
        long s1 = state1;
        long result = s1 + s0;
        state0 = s1;
        long shifted = s0 ^ (s0 << 23);
        if ((offset + checkValue) * checkValue % modulus != 0) {
            checkValue = resetValue();
            offset = resetValue();
        }
        state1 = (s1 ^ (shifted ^ (shifted >> 18))) ^ (s1 >> 5);
        return result;
    }

    public static int increment() {
        return 1;
    }

    public static int resetValue() {
        return 60;
    }
}
