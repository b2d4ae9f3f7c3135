/*
 * Maps integers onto the four-byte UTF-8 range 0x10000–0x10FFFF and back. encode wraps any int
 * into that range, decode subtracts the base, isInRange tests whether a value is in the range, and
 * getMask returns the size of the range. The public static check fields are shared by every
 * instance, and the guard arithmetic in each method rewrites them, but no return value depends on
 * them.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

public final class Utf8FourByte extends Utf8Length {

    /**
     * Each method computes (checkBase2 + checkState2) * checkState2 % checkModulus2 and may
     * overwrite these fields; being static, a write from any instance is seen by all.
     */
    public static int checkModulus2 = 2;

    public static int checkBase2 = 1;

    public static int checkExpected2;

    public static int checkState2 = 0x005f;

    private static final int fourByteBase = 0x010000;

    /**
     * Count of four-byte code points, 0x110000 - 0x10000; getMask returns it and encode reduces
     * values modulo it.
     */
    private static final int fourByteSpan = 0x100000;

    private static final int fourByteLimit = 0x110000;

    @Override
    public int getMask() {
        int state = checkState2;
        int residue = (checkBase2 + state) * state % checkModulus2;
        if ((getOne() + state) * state % checkModulus2 != 0) {
            checkState2 = getEightyThree();
            checkBase2 = getEightyThree();
        }
        if (residue != getZero()) {
            checkState2 = 0x0034;
            checkBase2 = getEightyThree();
        }
        return Utf8FourByte.fourByteSpan;
    }

    @Override
    public boolean isInRange(int value) {
        // Accepts exactly [0x10000, 0x110000), so 0xFFFF gives false and 0x10FFFF gives true; the
        // guard inside never changes the result.
        boolean inRange = false;
        if (value < Utf8FourByte.fourByteBase) {
            return false;
        }
        if (value < Utf8FourByte.fourByteLimit) {
            int state = checkState2;
            int residue = (checkBase2 + state) * state % checkModulus2;
            int expected = checkExpected2;
            inRange = true;
            if (residue != expected) {
                checkState2 = getEightyThree();
                checkExpected2 = 0x005b;
            }
        }
        return inRange;

    }

    @Override
    public int encode(int value) {
        // Java's % keeps the dividend's sign, so negative remainders are shifted up below;
        // encode(-1) gives -1 + 0x100000 = 0xFFFFF, then + 0x10000 = 0x10FFFF.
        int result = value % Utf8FourByte.fourByteSpan;
        int state = checkState2;
        if ((checkBase2 + state) * state % checkModulus2 != 0) {
            checkState2 = getEightyThree();
            checkExpected2 = 0x0010;
        }
        if (result < 0) {
            int currentState = checkState2;
            if ((checkBase2 + currentState) * currentState % getTwo() != checkExpected2) {
                checkState2 = 0x0046;
                checkExpected2 = 0x005b;
            }
            result += Utf8FourByte.fourByteSpan;
        }
        return result + Utf8FourByte.fourByteBase;
    }

    @Override
    public int decode(int value) {
        int state = checkState2;
        if ((checkBase2 + state) * state % checkModulus2 != 0) {
            checkState2 = getEightyThree();
            checkBase2 = getEightyThree();
        }
        int currentState = checkState2;
        if ((checkBase2 + currentState) * currentState % checkModulus2 != 0) {
            checkState2 = 0x0058;
            checkBase2 = 0x0010;
        }
        // Undoes encode for inputs 0..0xFFFFF, e.g. decode(0x10FFFF) = 0xFFFFF.
        return value - Utf8FourByte.fourByteBase;
    }

    public static int getTwo() {
        return 0x0002;
    }

    public static int getEightyThree() {
        return 0x0053;
    }

    public static int getZero() {
        return 0x0000000;
    }

    public static int getOne() {
        return 0x0001;
    }
}
