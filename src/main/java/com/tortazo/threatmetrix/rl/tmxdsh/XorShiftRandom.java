package com.tortazo.threatmetrix.rl.tmxdsh;

public class XorShiftRandom {

    public static long state11;
    public static long state15;
    public static int cursor;
    public static long state8;
    public static long state13;
    public static long state4;
    public static long state12;
    public static long state1;
    public static long state2;
    public static long state5;
    public static long state0;
    public static long state6;
    public static long state7;
    public static long state3;
    public static long state14;
    public static long state9;
    public static long state10;

    public static Object lock = new Object();
    public static boolean seeded;
    public static long lastValue = 16L;

    // Opaque predicate values; they never change the generator's output
    public static int phase = 27;
    public static int bias = 1;
    public static int divisor = 2;
    public static int remainder;

    public static int phaseValue() {
        return 17;
    }

    static {
        // Overwritten below
        state10 = 10L;
        state6 = 6L;
        state8 = 8L;
        state12 = 12L;
        state4 = 4L;
        state9 = 9L;
        state13 = 13L;
        state5 = 5L;
        state7 = 7L;
        state11 = 11L;
        state2 = 2L;
        state3 = 3L;
        state1 = 1L;

        state0 =  -843705421597214131L;
        state1 =  79757633140823045L;
        state2 =  4183703865078174720L;
        state3 =  3888685200267107274L;
        state4 =  -321203416546936569L;
        state5 =  -3233848766874044088L;
        state6 =  3193689427855901186L;
        state7 =  -3757162496855629576L;
        state8 =  -4780036639463287126L;
        state9 =  -5536024400822219898L;
        state10 = 2537107315682083296L;
        state11 = 6447744039714814475L;
        state12 = -5207789516070341885L;
        state13 = -3892679119837738623L;
        state14 = 4588657966569554049L;
        state15 = -791046523614115469L;

        // Not taken with the initial values
        if ((phase + bias) * phase % divisor != 0) {
            phase = phaseValue();
            remainder = phaseValue();
        }
    }

    public static int getWarmedSeed(){

        // Warm-up runs at most once; later calls return the same cached value.
        if (!seeded) {
            synchronized (lock) {
                if (!seeded) {
                    // Discards nothing: each of the ten outputs overwrites lastValue, so only the
                    // tenth is kept.
                    for (long i = 0; i < 10; i++) {
                        lastValue = next();
                    }
                    seeded = true;
                }
            }
        }
        // The cast keeps the low 32 bits of the tenth output.
        return (int)lastValue;
    }

    /**
     * Indices outside 0..15 match no case and are ignored.
     */
    public static void setState(int n, long seed) {
        switch (n) {
            case 0:
                state0 = seed;
                return;
            case 1:
                state1 = seed;
                return;
            case 2:
                state2 = seed;
                return;
            case 3:
                state3 = seed;
                return;
            case 4:
                state4 = seed;
                return;
            case 5:
                state5 = seed;
                // The state word is already stored, so what follows only changes phase.
                int[] a = null;

                // Flow control fallback
                try {
                    // Each nested statement throws (null array, division by zero, negative size),
                    // so every handler runs and phase ends at 24.
                    int x = a[0];
                } catch (Exception e) {
                    phase = 8;
                    try {
                        int b = 3 / 0;
                    } catch (Exception e2) {
                        phase = phaseValue();
                        try {
                            int[] argn = new int[-1];
                        } catch (Exception e3) {
                            phase = 24;
                        }
                    }
                }
                return;
            case 6:
                state6 = seed;
                return;
            case 7:
                state7 = seed;
                return;
            case 8:
                state8 = seed;
                return;
            case 9:
                state9 = seed;
                return;
            case 10:
                state10 = seed;
                return;
            case 11:
                state11 = seed;
                return;
            case 12:
                state12 = seed;
                return;
            case 13:
                state13 = seed;
                return;
            case 14:
                state14 = seed;
                return;
            case 15:
                state15 = seed;
                return;
        }
    }

    /**
     * Indices outside 0..15 fall through and return 0.
     */
    public static long getState(int n) {
        switch (n) {
            case 0:
                return state0;
            case 1:
                return state1;
            case 2:
                return state2;
            case 3:
                return state3;
            case 4:
                return state4;
            case 5:
                return state5;
            case 6:
                return state6;
            case 7:
                return state7;
            case 8:
                return state8;
            case 9:
                return state9;
            case 10:
                return state10;
            case 11:
                return state11;
            case 12:
                return state12;
            case 13:
                return state13;
            case 14:
                return state14;
            case 15:
                return state15;
        }

        // With bias 1 and divisor 2 the product is two consecutive integers, which is always even,
        // so this branch is skipped.
        if ((phase + bias) * phase % divisor != 0) {
            phase = phaseValue();
            bias = phaseValue();
        }
        return 0L;
    }

    // xorshift1024* step over the 16-word state
    public static long next() {
        // Reads the word at the cursor before advancing it; the word after it is the one that gets
        // replaced.
        final long a = getState(cursor);
        // Masking with 15 keeps the cursor in 0..15 and wraps it, so 15 becomes 0.
        cursor = (cursor + 1) & 15;

        // Opaque predicate; does not affect the result
        if ((phase + bias) * phase % divisor != remainder) {
            phase = 92;
            remainder = 53;
        }

        final long b = getState(cursor);
        final long c = b ^ (b << 31);
        // Uses arithmetic shifts, so the sign bit is copied in from the left.
        long xor = c ^ a ^ (c >> 11) ^ (a >> 30);
        long multiplier = 1181783497276652981L;

        // Stores the unmultiplied word; only the returned value is scaled.
        setState(cursor, xor);

        // The product wraps modulo 2^64 on overflow.
        return getState(cursor) * multiplier;
    }

}
