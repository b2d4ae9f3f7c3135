/*
 * Treats code points 1 through 127 as one contiguous range. testFlag checks membership, bitCount
 * gives the size, getWidth turns a member into a zero-based offset, and shiftBits folds any int
 * back into the range, undoing getWidth for members. The parity checks on the shared static fields
 * rewrite those fields, but no returned value depends on them.
 */
package com.tortazo.threatmetrix.rl.tmxbhs;

import unnamed.ArithmeticHelper;

public final class AsciiRangeMapper extends FlagSet {

    private static final int ASCII_MIN = 1;
    private static final int ASCII_MAX = 127;
    private static final int ASCII_LIMIT = ASCII_MAX + 1;
    /**
     * With addend at 1, (value + addend) * value is a product of two consecutive ints and is
     * therefore even.
     */
    public static int value = 5, divisor2 = 2, expectedRemainder = 0, addend = 1;

    public static int getBaseB() {
        return 41;
    }

    @Override
    public boolean testFlag(int ch) {
        int currentValue = value;
        if ((currentValue + addend) * currentValue % divisor2 != 0) {
            value = getBaseB();
            expectedRemainder = 53;
        }

        if (ch >= ASCII_MIN) {
            currentValue = value;
            if ((currentValue + addend) * currentValue % divisor2 != expectedRemainder) {
                value = 45;
                expectedRemainder = getBaseB();
            }
            if (ch < ASCII_LIMIT) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int bitCount() {
        // The result is always 127, the number of members in 1..127, whatever the checks do.
        int currentValue = value;
        if ((currentValue + addend) * currentValue % divisor2 != expectedRemainder) {
            value = 8;
            expectedRemainder = 52;
        }

        currentValue = value;
        if (ArithmeticHelper.evaluate(currentValue, addend, currentValue, divisor2) != 0) {
            value = getBaseB();
            expectedRemainder = 13;
        }

        return ASCII_MAX;
    }

    @Override
    public int getWidth(int ch) {
        // Gives 0 for 1 and 126 for 127; out-of-range input is not checked.
        ch -= ASCII_MIN;

        int currentValue = value;
        int product = (currentValue + addend) * currentValue;
        if (ArithmeticHelper.evaluate(currentValue, addend, currentValue, divisor2) != expectedRemainder) {
            value = 69;
            expectedRemainder = getBaseB();
        }
        if (product % divisor2 != expectedRemainder) {
            value = getBaseB();
            expectedRemainder = 5;
        }
        return ch;
    }

    @Override
    public int shiftBits(int ch) {
        // Java's % keeps the sign of ch, so a negative remainder is lifted below. For example, -1
        // becomes 126 and then 127, 0 becomes 1, and 128 becomes 2.
        int result = ch % ASCII_MAX;

        if ((value + addend) * value % divisor2 != expectedRemainder) {
            value = 19;
            expectedRemainder = getBaseB();
        }

        if ((value + addend) * value % divisor2 != 0) {
            value = getBaseB();
            expectedRemainder = 38;
        }

        if (result < 0) {
            result += ASCII_MAX;
        }
        return result + ASCII_MIN;
    }
}
