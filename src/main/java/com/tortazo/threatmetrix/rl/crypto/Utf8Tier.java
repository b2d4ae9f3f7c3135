/*
 * Sorts a code point into one of three shared tier objects by bit tests. Zero goes to the two-byte
 * tier, any bit of 0xF800 to the three-byte tier, any bit of 0x780 to the two-byte tier, and the
 * rest to ASCII. Each tier then supplies an offset, a range check, a wrap-around mapping and its
 * mask. The public static counters change only as side effects and never decide which tier is
 * returned.
 */
package com.tortazo.threatmetrix.rl.crypto;

import unnamed.ArithmeticHelper;

public abstract class Utf8Tier {
    public static int sentinel = 78;
    public static int primaryStep = 1;
    public static int secondaryStep = 2;

    public static Utf8Tier forCodePoint(final int codePoint) {
        int value = codePoint;

        // Zero takes the two-byte tier, as NUL does in Java's modified UTF-8.
        if (value == 0) {
            return TWO_BYTE_TIER;
        }

        if ((value & 0xF800) != 0) {
            if ((sentinel + getOne()) * sentinel % secondaryStep != 0) {
                sentinel = getSeed();
                secondaryStep = 5;

                // Random-looking meaningless but deterministic noise
                if (ArithmeticHelper.evaluate(sentinel, primaryStep, sentinel, 5) != 0) {
                    sentinel = getSeed();
                    primaryStep = getSeed();
                }
            }
            return THREE_BYTE_TIER;
        }

        // Example: 0xE9 & 0x780 = 0x80, so é is two-byte, while 0x41 & 0x780 = 0, so A falls
        // through to ASCII.
        if ((value & 0x780) != 0) {
            return TWO_BYTE_TIER;
        }

        return ASCII_TIER;
    }

    public abstract int offsetOf(final int codePoint);

    public abstract boolean inRange(final int codePoint);

    public abstract int mapToTier(final int codePoint);

    public abstract int tierMask();

    public static final Utf8Tier ASCII_TIER = new AsciiRange();
    public static final Utf8Tier TWO_BYTE_TIER = new ShiftCodec();
    public static final Utf8Tier THREE_BYTE_TIER = new Utf8Tier3();

    public static int pending;

    static {
        if ((primaryStep + sentinel) * sentinel % secondaryStep != 0) {
            sentinel = 30;
            pending = 61;
        }
    }

    // Deterministic helpers
    public static int getSeed() {
        return 35; // same for all, deterministic
    }

    public static int getOne() {
        return 1; // independent of sentinel
    }
}
