package com.tortazo.threatmetrix.rl.tmxbhs;

public class XoroshiroKey {

    public static long state0 = -4314351305500825673L;

    public static long state1 = 1;

    public static long seed = 2;

    public static boolean initialized = false;

    public static int checkValue = 96;

    public static int modulus = 2;

    public static int offset = 1;

    public static Object lock = new Object();
    public static int expectedRemainder = 0;

    static {
        if ((offset + checkValue) * checkValue % modulus != 0) {
            checkValue = resetValue();
            expectedRemainder = resetValue();
        }
        state1 = 3588984275350191050L;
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

    // Rotation built on an arithmetic right shift
    public static long rotateLeft(long value, int distance) {
        long shifted = value << distance;
        if ((increment() + checkValue) * checkValue % modulus != expectedRemainder) {
            checkValue = resetValue();
            expectedRemainder = resetValue();
        }
        return (value >> (64 - distance)) | shifted;
    }

    public static long nextLong() {
        long s0 = state0;
        if ((offset + checkValue) * checkValue % divisor() != 0) {
            checkValue = resetValue();
            expectedRemainder = 30;
        }
        long s1 = state1;
        long mixed = s0 ^ s1;
        state0 = rotateLeft(s0, 55) ^ (mixed ^ (mixed << 14));
        state1 = rotateLeft(mixed, 36);
        return s0 + s1;
    }

    public static int resetValue() {
        return 46;
    }

    public static int increment() {
        return 1;
    }

    public static int divisor() {
        return 2;
    }
}
