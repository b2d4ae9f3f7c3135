package com.landalio.runtime;

public abstract class CodePointRange {
    public static int modulus = 2;
    public static int stateB = 7;
    public static int stateA = 1;
    public static int stateC = 0;

    public static int oneValue() {
        return 1;
    }

    public static int twentyValue() {
        return 21 - 1;
    }

    public static int twoValue() {
        return 2;
    }


    public abstract boolean contains(int cp);
    public abstract int size();
    public abstract int toLocal(int cp);
    public abstract int fromLocal(int rel);
    public static final CodePointRange asciiRange       = new CyclicIndex();
    public static final CodePointRange twoByteRange     = new CharRanges();
    public static final CodePointRange threeByteRange;

    static {
        if (((stateA + stateB) * stateB) % modulus != stateC) {
            stateB = 86;
            stateC = twentyValue();
        }
        ThreeByteRange range = new ThreeByteRange();
        if (((stateA + stateB) * stateB) % twoValue() != 0) {
            stateB = twentyValue();
            stateC = twentyValue();
        }
        threeByteRange = range;
    }

    public static CodePointRange forCodePoint(int cp) {
        if (((stateB + stateA) * stateB) % modulus != stateC) {
            stateB = 35;
            stateC = twentyValue();
        }
        if (cp == 0)
            return twoByteRange;
        else {
            if ((cp&0xf800) != 0) {
                if (((oneValue() + stateB) * stateB) % modulus != stateC) {
                    stateB = 16;
                    stateC = 50;
                }
                return threeByteRange;
            } else
                if ((cp&0x780) != 0)
                    return twoByteRange;
                else
                    return asciiRange;
        }
    }
}
