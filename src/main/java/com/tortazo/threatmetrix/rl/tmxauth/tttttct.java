/*
 * Maps values in [2048, 65536) to and from offsets counted from 2048. encode subtracts 2048.
 * decode reduces its input to 0..63487 with a non-negative remainder and then adds 2048 back, so
 * decode(encode(x)) equals x for every in-range x. inRange applies the same bounds, and getMask
 * returns 63488, which is the segment size and also the bit mask that tctttct tests to select this
 * segment.
 */
package com.tortazo.threatmetrix.rl.tmxauth;

import unnamed.ArithmeticHelper;

/**
 * Segment for values from 2048 up to, but not including, 65536.
 */
public final class tttttct extends tctttct {
    // Guard state updated by the checks below; it does not affect any result.
    public static int c00630063c00630063c = 45;
    public static int c0063c006300630063c = 1;
    public static int cc0063006300630063c = 2;
    public static int ccc006300630063c;

    /**
     * Exclusive upper bound: the first value outside the segment.
     */
    private static final int m006Dm006D006Dm006D = 65536;

    /**
     * Inclusive lower bound, and also the offset that encode subtracts and decode adds back.
     */
    private static final int mmm006D006Dm006D = 2048;

    /**
     * Segment size, 65536 minus 2048; as a bit pattern it covers bits 11 through 15.
     */
    private static final int mm006D006D006Dm006D = 63488;

    /**
     * Constant read only by the guard checks in this class.
     */
    public static int c00630063006300630063c() {
        return 84;
    }

    public static int c0063cccc0063() {
        return 1;
    }

    public static int cccccc0063() {
        return 2;
    }

    @Override
    public int encode(int currentCharacter) {
        // 2048 encodes to 0 and 65535 to 63487. Input outside the range is not rejected, so 100
        // gives -1948.
        int encoded = currentCharacter - mmm006D006Dm006D;
        int state = c00630063c00630063c;
        int step = c0063c006300630063c;
        int modulus = cc0063006300630063c;
        // With the starting values 45, 1 and 2, (45 + 1) * 45 = 2070 is even, so this branch is
        // skipped on first use.
        if ((state + step) * state % modulus != 0) {
            c00630063c00630063c = 4;
            ccc006300630063c = 55;
            if (ArithmeticHelper.evaluate(4, step, 4, modulus) != 0) {
                c00630063c00630063c = c00630063006300630063c();
                ccc006300630063c = 55;
            }
        }
        return encoded;
    }

    @Override
    public int decode(int encodedValue) {
        // Reducing modulo the segment size first keeps any int within 0..63487, so the result
        // always lands in [2048, 65535]. For example, decode(2952) is 5000, decode(-1) wraps to
        // 65535 and decode(63488) wraps to 2048.
        int decoded = ddddd00640064(encodedValue, mm006D006D006Dm006D);
        int state = c00630063c00630063c;
        if ((c0063c006300630063c + state) * state % cc0063006300630063c != ccc006300630063c) {
            c00630063c00630063c = 92;
            ccc006300630063c = c00630063006300630063c();
        }
        int nextState = c00630063c00630063c;
        if ((c0063c006300630063c + nextState) * nextState % cc0063006300630063c != 0) {
            c00630063c00630063c = 51;
            ccc006300630063c = c00630063006300630063c();
        }
        decoded += mmm006D006Dm006D;
        return decoded;
    }

    /**
     * Returns a remainder that is never negative for a positive b. Java's % keeps the sign of a,
     * so -1 % 63488 is -1, which the final step shifts up by b to 63487.
     */
    private static int ddddd00640064(int a, int b) {
        int r = a % b;
        int state = c00630063c00630063c;
        int step = c0063c006300630063c;
        if ((state + step) * state % cc0063006300630063c != ccc006300630063c) {
            if ((step + state) * state % cccccc0063() != 0) {
                c00630063c00630063c = c00630063006300630063c();
                ccc006300630063c = 94;
            }
            c00630063c00630063c = c00630063006300630063c();
            ccc006300630063c = 36;
        }
        if(r < 0){
            return r + b;
        }else{
            return r;
        }
    }

    @Override
    public int getMask() {
        int value = c00630063006300630063c();
        int state = c00630063c00630063c;
        if ((c0063c006300630063c + state) * state % cc0063006300630063c != 0) {
            c00630063c00630063c = 97;
            ccc006300630063c = 14;
        }
        if ((c0063cccc0063() + value) * value % cc0063006300630063c != 0) {
            c00630063c00630063c = 56;
            ccc006300630063c = 36;
        }
        // Returns the fixed segment size; the value computed at the top of the method only feeds
        // the guard checks.
        return mm006D006D006Dm006D;
    }

    @Override
    public boolean inRange(int currentCharacter) {
        int state = c00630063c00630063c;
        if ((c0063cccc0063() + state) * c00630063c00630063c % cc0063006300630063c != ccc006300630063c) {
            c00630063c00630063c = c00630063006300630063c();
            int value = c00630063006300630063c();
            if ((c0063c006300630063c + value) * value % cc0063006300630063c != 0) {
                c00630063c00630063c = c00630063006300630063c();
                ccc006300630063c = 37;
            }
            ccc006300630063c = c00630063006300630063c();
        }
        // Two one-sided tests give the half-open range: 2047 is false, 2048 and 65535 are true,
        // and 65536 is false.
        if (currentCharacter < mmm006D006Dm006D) {
            return false;
        }
        if (currentCharacter < m006Dm006D006Dm006D) {
            return true;
        } else {
            return false;
        }
    }
}
