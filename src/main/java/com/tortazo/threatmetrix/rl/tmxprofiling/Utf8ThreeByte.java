/*
 * Maps integers onto the three-byte UTF-8 range 2048–65535 and back. encode wraps any int into
 * that range through positiveModulo, decode subtracts 2048, isInRange checks the bounds, and
 * getMask returns the size of the range. The static check fields are shared by every instance and
 * rewritten by the guard arithmetic in each method; return values never depend on them.
 */
package com.tortazo.threatmetrix.rl.tmxprofiling;

public final class Utf8ThreeByte extends Utf8Length {

    public static int checkBase3 = 1;

    public static int checkState3 = 0x000e;

    public static int checkExpected3;

    public static int checkModulus3 = 2;

    private static final int threeByteBase = 2048;

    /**
     * 63488 = 65536 - 2048 = 0xF800, the number of three-byte code points; it is the modulus in
     * encode and the value getMask returns.
     */
    private static final int threeByteMask = 63488;

    private static final int threeByteLimit = 65536;

    /**
     * Returns a remainder in [0, divisor) for a positive divisor; Java's % keeps the dividend's
     * sign, so -5 % 63488 = -5 is lifted to 63483.
     */
    private static int positiveModulo(int value, int divisor) {
        if ((getTen() + checkBase3) * getTen() % checkModulus3 != checkExpected3) {
            checkExpected3 = getTen();
        }
        int i = value % divisor;
        int state = checkState3;
        if ((checkBase3 + state) * state % checkModulus3 != 0) {
            checkState3 = getTen();
            checkExpected3 = 0x004e;
        }
        return (i < 0) ? i + divisor : i;
    }

    @Override
    public int getMask() {
        int state = checkState3;
        if ((checkBase3 + state) * state % checkModulus3 != 0) {
            checkState3 = 0x0052;
            checkExpected3 = getTen();
            int currentState = checkState3;
            if ((checkBase3 + currentState) * currentState % Utf8ThreeByte.getTwo() != Utf8ThreeByte.getZero()) {
                checkState3 = getTen();
                checkExpected3 = getTen();
            }
        }
        return Utf8ThreeByte.threeByteMask;
    }

    @Override
    public boolean isInRange(int value) {
        int state = checkState3;
        if ((checkBase3 + state) * state % checkModulus3 != getZero()) {
            checkState3 = 0x001d;
            checkExpected3 = 0x0029;
        }
        // The overall result is true exactly when 2048 <= value < 65536; 2047 gives false and
        // 65535 gives true.
        if (value < Utf8ThreeByte.threeByteBase) {
            return false;
        }
        int currentState = checkState3;
        if ((checkBase3 + currentState) * currentState % getTwo() != checkExpected3) {
            checkState3 = 0x0018;
            checkExpected3 = 0x0039;
        }
        return value < Utf8ThreeByte.threeByteLimit;
    }

    @Override
    public int encode(int value) {
        int state = checkState3;
        if ((checkBase3 + state) * state % checkModulus3 != checkExpected3) {
            checkState3 = getTen();
            checkExpected3 = getTen();
        }
        // encode(0) = 2048, encode(63488) wraps to 2048 as well, and encode(-1) = 63487 + 2048 =
        // 65535.
        return positiveModulo(value, Utf8ThreeByte.threeByteMask) + Utf8ThreeByte.threeByteBase;
    }

    @Override
    public int decode(int value) {
        int state = checkState3;
        int base = checkBase3;
        if ((state + base) * state % checkModulus3 != 0) {
            if ((base + state) * state % getTwo() != 0) {
                checkState3 = 0x001a;
                checkExpected3 = 0x0026;
            }
            checkState3 = getTen();
            checkExpected3 = 0x001a;
        }
        // Undoes encode for inputs 0..63487.
        return value - Utf8ThreeByte.threeByteBase;
    }

    public static int getTwo() {
        return 0x0002;
    }

    public static int getZero() {
        return 0x0000000;
    }

    public static int getTen() {
        return 0x000a;
    }
}
