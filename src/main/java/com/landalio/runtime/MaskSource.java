package com.landalio.runtime;

/**
 * Key values of the hidden texts under the name these callers use: those of CharKeyProviderD and SplitMix64.
 */
public final class MaskSource {

    private MaskSource() {
    }

    public static int getMask() {
        return SplitMix64.nextInt();
    }

    public static int mask() {
        return CharKeyProviderD.nextInt();
    }

    public static int nextInt() {
        return CharKeyProviderD.nextInt();
    }
}
