package com.solretix.crypto;

import java.util.Arrays;

/** Null-tolerant copying and hashing of byte arrays. */
public final class Cloner {
    private Cloner() {
    }

    /** A copy of data; null stays null. */
    public static byte[] clone(byte[] data) {
        return data == null ? null : data.clone();
    }

    /** A hash of the contents; 0 for null. */
    public static int hashCode(byte[] data) {
        return data == null ? 0 : Arrays.hashCode(data);
    }
}
