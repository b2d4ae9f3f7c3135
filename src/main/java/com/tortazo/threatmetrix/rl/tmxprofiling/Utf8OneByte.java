package com.tortazo.threatmetrix.rl.tmxprofiling;

/**
 * The one-byte range (1 to 127) of the decoders' code point mapping. Kept as a pass-through:
 * encode and decode give the value back as it is.
 */
public final class Utf8OneByte extends Utf8Length {

    @Override
    public int encode(int value) {
        return value;
    }

    @Override
    public int getMask() {
        return 0x7f;
    }

    @Override
    public int decode(int value) {
        return value;
    }

    @Override
    public boolean isInRange(int value) {
        return value > 0 && value < 0x80;
    }
}
