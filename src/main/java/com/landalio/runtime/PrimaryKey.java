package com.landalio.runtime;

/**
 * Key values of the hidden texts under the name these callers use: those of CharKeyProviderD.
 */
public final class PrimaryKey {

    private PrimaryKey() {
    }

    public static int value() {
        return CharKeyProviderD.nextInt();
    }
}
