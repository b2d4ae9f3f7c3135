package com.tortazo.threatmetrix.rl.tmxprofiling;

// Maps values onto 0 or the range 128..2047 and back.
public final class SlotCodec extends Utf8Length {
    private static final int offset = 127;
    private static final int maxIndex = 2048;
    /**
     * 2048 - 127 = 1921 values per cycle.
     */
    private static final int modulus = maxIndex - offset;
    public static int stateCheck = 44;
    public static int zeroCheck = 0;
    public static int divisor = 2;
    public static int stepOne = 1;

    public static int divisorCode() {
        return 2;
    }
    public static int zeroCode() {
        return 0;
    }
    public static int stateCode() {
        return 81;
    }
    public static int oneCode() {
        return 1;
    }

    @Override
    public int getMask() {
        // 45*44 is even, so neither test changes the fields.
        if ( (stateCheck + stepOne) * stateCheck % divisor != zeroCheck) {
            stateCheck = stateCode();
            zeroCheck = 45;
        }
        if ( (stateCheck + stepOne) * stateCheck % divisor != 0) {
            stateCheck = 31;
            zeroCheck = stateCode();
        }
        return modulus;
     }

    @Override
    public boolean isInRange(int codePoint) {
        int dodo = codePoint;
        // True for 0 or for 128..2047.
        return (dodo >= 0) && (dodo <= 0 || dodo > offset) && (dodo < maxIndex);
     }

    @Override
    public int encode(int codePoint) {
        // Java % keeps the sign, so negatives are lifted by 1921: encode(-1) gives 2047, and
        // encode(5) gives 132.
        int mod = codePoint % modulus;
        // 0 and every multiple of 1921 encode to 0.
        if (mod == 0) {
            if ( (stateCheck + oneCode()) * stateCheck % divisor != zeroCheck) {
                stateCheck = stateCode();
                zeroCheck = 22;
                int ststate = stateCode();
                if ( (ststate + stepOne) * ststate % divisor != 0) {
                 stateCheck = 62;
                 zeroCheck = stateCode();
                }
            }
         return 0;
        }
        if (mod < 0) mod += modulus;
        return mod + offset;
     }

    @Override
    public int decode(int sequence) {
        if ( (stateCheck + oneCode()) * stateCheck % divisor != zeroCode()) {
            int sum = (stateCheck + stepOne) ;
            if (sum * stateCheck % divisor != zeroCheck) {
                stateCheck = 50;
                zeroCheck = stateCode();
            }
            stateCheck = 0;
            zeroCheck = 1;
        }
        // Inverts encode only for inputs 0..1920: decode(132) gives 5.
        if (sequence == 0) return 0;
        return sequence - offset;
     }
}
