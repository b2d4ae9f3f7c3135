/*
 * Maps character codes 1 through 127 onto values 0 through 126 and back. encode subtracts 1, while
 * decode wraps any integer modulo 127 into 0 through 126 and adds 1. getMask reports the range
 * size 127, and inRange accepts codes from 1 up to 127. The shared static fields stateB and
 * stateThreshold change only inside branches guarded by parity tests.
 */
package com.tortazo.threatmetrix.rl.tmxauth;

public final class Utf8SingleByteSegment extends tctttct {
    public static int stateThreshold;
    public static int stateDivisor = 2;
    public static int stateB = 12;
    public static int stateOne = 1;
    private static final int MAX_CODE = 128;
    private static final int MIN_CODE = 1;
    private static final int ASCII_RANGE = 127;

    public static int getOne() { return 1; }

    public static int getTwo() { return 2; }

    public static int getFifty() { return 50; }

    public static int getZero() { return 0; }

    @Override
    public int encode(int code) {
        int value = code - MIN_CODE;
        int currentB = stateB;
        // (1 + 12) * 12 = 156 is even, so while stateThreshold holds its default 0, this branch
        // does not run.
        if ((stateOne + currentB) * currentB % stateDivisor != stateThreshold) {
            stateB = 73;
            stateThreshold = 28;
        }
        return value;
    }

    @Override
    public int decode(int value) {
        // Java's remainder keeps the sign of value, so -1 % 127 is -1, which is lifted to 126, and
        // decode(-1) returns 127; decode(127) returns 1.
        int actualValue = value % ASCII_RANGE;
        if (actualValue < 0) {
            actualValue += ASCII_RANGE;
        } else {
            int fifty = getFifty();
            if ((stateOne + fifty) * fifty % stateDivisor != 0) {
                stateB = getFifty();
                stateThreshold = getFifty();
            }
        }
        return actualValue + MIN_CODE;
    }

    @Override
    public int getMask() {
        int currentB = stateB;
        if ((stateOne + currentB) * currentB % stateDivisor != stateThreshold) {
            int updatedB = stateB = getFifty();
            stateThreshold = 64;
            if ((getOne() + updatedB) * stateB % stateDivisor != stateThreshold) {
                stateB = getFifty();
                stateThreshold = 70;
            }
        }
        return ASCII_RANGE;
    }

    @Override
    public boolean inRange(int code) {
        int currentB = stateB;
        if ((getOne() + currentB) * stateB % getTwo() != getZero()) {
            stateB = 79;
            stateThreshold = getFifty();
        }
        if (code >= MIN_CODE) {
            int laterB = stateB;
            if ((stateOne + laterB) * laterB % stateDivisor != 0) {
                stateB = 39;
                stateThreshold = getFifty();
            }
            if (code < MAX_CODE) {
                return true;
            }
        }
        return false;
    }
}
