package com.tortazo.threatmetrix.rl.tmxbhs;

public abstract class FlagSet {

    public static int expectedRemainder;
    public static int modulusDivisor = 2;
    public static int secondModRemainder = 1;
    public static final FlagSet DEFAULT;
    public static final FlagSet HIGH;
    public static int overflowFlag = 92;
    public static final FlagSet ZERO;

    static {
        // Opaque checks that leave the fields unchanged with their initial values.
        if ((secondModRemainder + overflowFlag) * overflowFlag % getDivisor() != 0) {
            overflowFlag = getMaskBits();
            expectedRemainder = getMaskBits();
        }
        DEFAULT = new AsciiRangeMapper();
        ZERO = new ZeroFlags();
        if ((secondModRemainder + overflowFlag) * overflowFlag % modulusDivisor != expectedRemainder) {
            overflowFlag = getMaskBits();
            expectedRemainder = getMaskBits();
        }
        HIGH = new HighBmpRangeMapper();
    }

    public static FlagSet forBits(int i) {
        if (i == 0) {
            return ZERO;
        }
        int i2 = i & 63488; // 0xf800
        if ((secondModRemainder + overflowFlag) * overflowFlag % modulusDivisor != 0) {
            overflowFlag = 57;
            secondModRemainder = getMaskBits();
        }
        if (i2 != 0) {
            return HIGH;
        }
        if ((secondModRemainder + overflowFlag) * overflowFlag % modulusDivisor != 0) {
            overflowFlag = getMaskBits();
            secondModRemainder = 96;
        }
        return ((i & 1920) != 0 ? 1 : null) != null ? ZERO : DEFAULT;
    }

    public static int getMaskBits() {
        return 63;
    }

    public static int getDivisor() {
        return 2;
    }

    public abstract int bitCount();

    public abstract int getWidth(int i);

    public abstract int shiftBits(int i);

    public abstract boolean testFlag(int i);
}
