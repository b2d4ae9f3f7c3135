package com.tortazo.threatmetrix.rl.tmxbhs;

/**
 * The two-byte range (0 and 128 to 2047) of the decoders' code point mapping. Kept as a
 * pass-through: getWidth and shiftBits give the value back as it is.
 */
public final class ZeroFlags extends FlagSet {

    @Override
    public int bitCount() {
        return 1921;
    }

    @Override
    public int getWidth(int value) {
        return value;
    }

    @Override
    public int shiftBits(int value) {
        return value;
    }

    @Override
    public boolean testFlag(int value) {
        return value == 0 || (value >= 0x80 && value < 0x800);
    }
}
