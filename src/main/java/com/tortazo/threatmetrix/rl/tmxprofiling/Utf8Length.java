/*
 * Picks how many bytes a code point takes in a UTF-8 form that writes zero as two bytes, and holds
 * one shared encoder per length, built once in the static initializer. forCodePoint is the entry
 * point; the static check fields that it and the initializer update never affect which encoder is
 * returned.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

import unnamed.ArithmeticHelper;

public abstract class Utf8Length {
    public static int checkModulus = 2;

    public static int checkBase = 0x0001;

    public static int checkExpected;

    public static int checkState = 0x003f;

    /**
     * Created once at class load; twoByte holds a SlotCodec instance, so that class must extend
     * Utf8Length.
     */
    public static final Utf8Length oneByte;

    public static final Utf8Length twoByte;

    public static final Utf8Length threeByte;

    static {
        Utf8OneByte oneByteInstance = new Utf8OneByte();
        int state = checkState;
        if ((checkBase + state) * state % checkModulus != checkExpected) {
            checkState = 0x0052;
            checkExpected = 0x0045;
        }
        oneByte = oneByteInstance;
        SlotCodec twoByteInstance = new SlotCodec();
        if ((checkState + fixedOne()) * checkState % checkModulus != checkExpected) {
            checkState = 0x0035;
            checkExpected = fixedSeven();
        }
        twoByte = twoByteInstance;
        threeByte = new Utf8ThreeByte();
    }

    public abstract int encode(int value);

    public abstract int getMask();

    public abstract int decode(int value);

    /**
     * Tests bits from high to low. If any of bits 11–15 are set, it returns threeByte; otherwise,
     * if any of bits 7–10 are set, it returns twoByte; otherwise it returns oneByte. Examples:
     * 0x20AC & 0xF800 = 0x2000 gives threeByte, 0xE9 & 0x780 = 0x80 gives twoByte, and 0x41 gives
     * oneByte.
     */
    public static Utf8Length forCodePoint(int codePoint) {
        // zero is written in the two-byte form
        if (codePoint == 0) {
            return twoByte;
        }
        int sum = fixedSeven() + checkBase;
        int product = fixedSeven() * sum;
        int modulus = checkModulus;
        if (product % modulus != checkExpected) {
            checkExpected = 0x003e;
        }

        if ((0xf800 & codePoint) != 0) {
            return threeByte;
        }
        int state = checkState;
        if (ArithmeticHelper.evaluate(state, checkBase, state, modulus) != 0) {
            checkState = 0x0027;
            checkExpected = 0x0050;
        }
        if ((codePoint & 0x780) != 0) {
            return twoByte;
        } else {
            return oneByte;
        }

    }

    public abstract boolean isInRange(int value);

    public static int fixedSeven() {
        return 0x0007;
    }

    public static int fixedOne() {
        return 0x0001;
    }
}
