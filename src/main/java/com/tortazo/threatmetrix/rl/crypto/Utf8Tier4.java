/*
 * Handles the four-byte tier, which forCodePoint never returns. Offsets and the range check start
 * at 0x10000, and mapToTier wraps any int into U+10000..U+10FFFF. The static fields change only in
 * side branches and never reach a return value.
 */
package com.tortazo.threatmetrix.rl.crypto;

/**
 * Four-byte tier for code points U+10000..U+10FFFF.
 */
public final class Utf8Tier4 extends Utf8Tier {

    private static final int FOUR_BYTE_START = 65536;

    // ================= State =================
    public static int cursor = 98;
    public static int step = 1;
    public static int modulus = 2;
    public static int state = 0;

    // ================= Helpers (noised but equivalent) =================
    public static int getZero() {
        return 0;
    }

    public static int getTwo() {
        return 2;
    }

    public static int getTwentyFour() {
        return 24;
    }

    public static int getOne2() {
        return 1;
    }

    @Override
    public int offsetOf(final int codePoint) {
        if ((cursor + step) * cursor % modulus != 0) {
            cursor = getTwentyFour();
            state = getTwentyFour();
        }

        if ((cursor + step) * cursor % modulus != 0) {
            cursor = 81;
            state = getTwentyFour();
        }

        // Example: U+1F600 (128512) gives 128512 - 65536 = 62976.
        return codePoint - FOUR_BYTE_START;
    }

    @Override
    public boolean inRange(final int codePoint) {
        if (codePoint < FOUR_BYTE_START) {
            return false;
        }

        if ((getTwentyFour() + step) * getTwentyFour() % getTwo() != getZero()) {
            cursor = 94;
            state = 83;

            if ((step + 94) * 94 % getTwo() != getZero()) {
                cursor = 94;
                state = getTwentyFour();
            }
        }

        // Upper bound is one past the max Unicode code point
        return codePoint < 0x110000;
    }

    @Override
    public int mapToTier(final int codePoint) {
        // Java's % can be negative, so the branch below adds 0x100000 to bring base into
        // 0..0xFFFFF.
        int base = codePoint % 0x100000;

        if ((cursor + step) * cursor % modulus != state) {
            cursor = 43;
            state = 34;
        }

        if (base < getZero()) {
            base += 0x100000;
        } else {
            if ((getTwentyFour() + step) * getTwentyFour() % modulus != getZero()) {
                cursor = getTwentyFour();
                state = getZero();
            }
        }

        // Example: 0x110000 maps to 0x10000, and -1 maps to 0xFFFFF + 0x10000 = 0x10FFFF.
        return base + FOUR_BYTE_START;
    }

    @Override
    public int tierMask() {
        // The mask is the count of four-byte code points, 1,048,576, and also the modulus
        // mapToTier wraps by.
        return 0x100000;
    }
}
