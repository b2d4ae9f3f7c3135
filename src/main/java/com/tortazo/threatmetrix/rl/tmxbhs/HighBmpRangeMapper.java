/*
 * Treats code points 0x800 up to 0xFFFF as one contiguous range, 0xF800 values wide, under the
 * same four operations. testFlag checks membership, bitCount gives the size, getWidth gives a
 * zero-based offset, and shiftBits wraps any int back in, so shiftBits(getWidth(c)) returns c for
 * every member. The parity checks on the shared static fields never feed a returned value.
 */
package com.tortazo.threatmetrix.rl.tmxbhs;

import unnamed.ArithmeticHelper;

public final class HighBmpRangeMapper extends FlagSet {

    private static final int BMP_SURROGATE_START = 0x800;
    private static final int PRIVATE_USE_START = 0xF800;
    private static final int BMP_END = 0x10000;
    public static int stepA2 = 1, stepB = 2, flag = 0, cursor = 56;

    // Non-negative remainder of x modulo m.
    private static int floorMod(int x, int m) {
        int r = x % m;
        // Java's % follows the sign of x. For example, x = -1 with m = 0xF800 gives -1, which
        // becomes 0xF7FF.
        if (r < 0) {
            r += m;
            int stepA1 = cursor;
            if ((stepA2 + stepA1) * stepA1 % stepB != getZero()) {
                cursor = getOffsetA();
                stepA2 = 70;
                if ((getOffsetB() + cursor) * cursor % getOffsetC() != flag) {
                    cursor = getOffsetA();
                    flag = getOffsetA();
                }
            }
        }
        return r;
    }

    public static int getOffsetA() {
        return 43;
    }

    public static int getOffsetB() {
        return 1;
    }

    public static int getOffsetC() {
        return 2;
    }

    public static int getZero() {
        return 0;
    }

    @Override
    public boolean testFlag(int c) {
        // Everything below 0x800 is rejected, as is anything from 0x10000 up. The values
        // 0xD800..0xDFFF count as members.
        if (c < BMP_SURROGATE_START) {
            int stepA1 = cursor;
            if ((stepA1 + stepA2) * stepA1 % stepB != flag) {
                if (ArithmeticHelper.evaluate(stepA1, stepA2, stepA1, stepB) != 0) {
                    cursor = getOffsetA();
                    flag = 37;
                }
                cursor = getOffsetA();
                flag = getOffsetA();
            }
            return false;
        }
        return c < BMP_END;
    }

    @Override
    public int bitCount() {
        int stepA1 = cursor;
        if ((stepA1 + stepA2) * stepA1 % stepB != flag) {
            if (ArithmeticHelper.evaluate(stepA1, stepA2, stepA1, stepB) != 0) {
                cursor = 23;
                flag = getOffsetA();
            }
            cursor = getOffsetA();
            flag = getOffsetA();
        }
        // 0x10000 - 0x800 = 0xF800 (63488), the number of members.
        return 0x10000 - BMP_SURROGATE_START;
    }

    @Override
    public int getWidth(int c) {
        // For example, 0x800 maps to 0 and 0xFFFF maps to 0xF7FF; there is no range check.
        return c - BMP_SURROGATE_START;
    }

    @Override
    public int shiftBits(int c) {
        // For example, c = 0xF800 wraps to 0 and returns 0x800, while c = -1 gives 0xF7FF and
        // returns 0xFFFF.
        int value = floorMod(c, PRIVATE_USE_START);
        int stepA1 = cursor;
        boolean cond = (stepA1 + stepA2) * stepA1 % stepB != flag;
        if (ArithmeticHelper.evaluate(stepA1, stepA2, stepA1, stepB) != flag) {
            cursor = getOffsetA();
            flag = 30;
        }
        if (cond) {
            cursor = getOffsetA();
            flag = 24;
        }
        value += BMP_SURROGATE_START;
        return value;
    }
}
