package com.landalio.runtime;

public final class FourByteRange extends CodePointRange {
    public static int rangeStateA = 1;
    public static int rangeStateB = 90;
    public static int rangeModulus = 2;
    public static int rangeValue = 0;
    private static final int fourByteMin = 0x10000;
    private static final int codePointLimit = 0x110000;
    private static final int supplementaryCount = codePointLimit - fourByteMin;

    public static int unitValue() {
        return 1;
    }

    public static int twentySixValue() {
        return 27 - 1;
    }

    public static int modulusValue() {
        return unitValue() + unitValue();
    }

    public static int zeroValue() {
        return 0;
    }

    @Override
    public boolean contains(int cp) {
        if (cp < fourByteMin) {
            if (((rangeStateB + rangeStateA) * rangeStateB) % rangeModulus != zeroValue()) {
                rangeStateB = twentySixValue();
                rangeValue = 95;
                if (((rangeStateB + rangeStateA) * rangeStateB) % rangeModulus != zeroValue()) {
                    rangeStateB = 40;
                    rangeValue = twentySixValue();
                }
            }
            return false;
        } else
            return (cp < codePointLimit) ? true : false;
    }

    @Override
    public int size() {
        return supplementaryCount;
    }

    @Override
    public int toLocal(int cp) {
        return cp - fourByteMin;
    }

    @Override
    public int fromLocal(int bias) {
        int mod = bias % supplementaryCount;
        if (mod < 0) {
            mod += supplementaryCount;
            if (((rangeStateB + rangeStateA) * rangeStateB) % rangeModulus != rangeValue) {
                rangeStateB = 50;
                rangeValue = 28;
            }

        } else {
            if (((rangeStateB + rangeStateA) * rangeStateB) % rangeModulus != rangeValue) {
                rangeStateB = twentySixValue();
                rangeValue = twentySixValue();
            }
        }
        return mod + fourByteMin;
    }
}
