package com.landalio.runtime;

/**
 * Key values of the hidden texts under the name these callers use: those of CharKeyProviderD.
 */
public final class CharKeyProviderA {

    private CharKeyProviderA() {
    }

    public static int getKeyPart() {
        return CharKeyProviderD.nextInt();
    }
}
