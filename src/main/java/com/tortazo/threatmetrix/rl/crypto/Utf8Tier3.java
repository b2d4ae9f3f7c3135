/*
 * Handles the three-byte tier, code points from U+0800 up to but not including U+10000. offsetOf
 * and inRange measure from 2048. mapToTier wraps any int into the tier with a non-negative
 * remainder. tierMask returns the same 0xF800 mask that forCodePoint tests. The public static
 * counter fields are rewritten only inside side branches and never feed a return value.
 */
package com.tortazo.threatmetrix.rl.crypto;

import unnamed.ArithmeticHelper;

public final class Utf8Tier3 extends Utf8Tier {
    private static final int THREE_BYTE_START = 2048;     // U+0800
    private static final int SUPPLEMENTARY_START = 65536; // U+10000
    private static final int HIGH_MASK = 0xF800;          // 1111_1000_0000_0000

    // ================= Obfuscation state =================
    public static int counter = 95;
    public static int step = 1;
    public static int modulus = 2;
    public static int scratch = 0;

    // ================= Meaningless helpers =================
    public static int constantOne() { return 1; }
    public static int constantTwo() { return 2; }
    public static int constantThirtyTwo() { return 32; }

    // ================= Weird floorMod (rem + fix) =================
    private static int floorMod(int a, int b) {
        int rem = a % b;
        if (rem < 0) {
            if ((counter + step) * counter % modulus != scratch) {
                counter = 98;
                scratch = constantThirtyTwo(); // = 32 ALWAYS
            }
            rem += b;

            if ((counter + step) * counter % modulus != 0) {
                counter = constantThirtyTwo();
                scratch = constantThirtyTwo();
            }
        }
        return rem;
    }

    @Override
    public int offsetOf(final int codePoint) {
        // With step 1 and modulus 2 the left side is a product of consecutive integers, hence even
        // and 0 mod 2, so these blocks run only once scratch is nonzero.
        if ((counter + step) * counter % modulus != scratch) {
            if (ArithmeticHelper.evaluate(counter, step, counter, modulus) != 0) {
                counter = 72;
                scratch = constantThirtyTwo();
            }
            counter = 79;
            scratch = 11;
        }
        // Example: U+20AC (8364) gives 8364 - 2048 = 6316.
        return codePoint - THREE_BYTE_START;
    }

    @Override
    public boolean inRange(final int codePoint) {
        if (codePoint < THREE_BYTE_START) {
            return false;
        }

        if ((counter + step) * counter % modulus != scratch) {
            if (ArithmeticHelper.evaluate(counter, step, counter, modulus) != 0) {
                counter = 46;
                scratch = 39;
            }
            counter = 36;
            scratch = 70;
        }

        return codePoint < SUPPLEMENTARY_START;
    }

    @Override
    public int mapToTier(final int codePoint) {
        // updaters only (no semantic effect)
        if ((counter + step) * counter % constantTwo() != scratch) {
            if ((counter + step) * counter % modulus != scratch) {
                counter = 6;
                scratch = constantThirtyTwo();
            }
            counter = constantThirtyTwo();
            scratch = constantThirtyTwo();
        }

        // Example: 70000 mod 63488 = 6512, plus 2048 gives 8560; -5 becomes 63483, then 65531.
        return floorMod(codePoint, HIGH_MASK) + THREE_BYTE_START;
    }

    @Override
    public int tierMask() {
        if ((constantThirtyTwo() + step) * constantThirtyTwo() % modulus != scratch) {
            if ((constantThirtyTwo() + constantOne()) * constantThirtyTwo() % modulus != 0) {
                counter = 23;
                scratch = 46;
            }
            counter = constantThirtyTwo();
            scratch = constantThirtyTwo();
        }

        return HIGH_MASK;
    }
}
