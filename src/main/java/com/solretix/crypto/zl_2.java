package com.solretix.crypto;

/** Byte array helpers of the SDK's hash-based signatures. */
public final class zl_2 {
    private zl_2() {
    }

    /** A deep copy of the arrays, so the caller's arrays can change without changing the copy. */
    public static byte[][] e(byte[][] arrays) {
        byte[][] copy = new byte[arrays.length][];
        for (int i = 0; i < arrays.length; i++) {
            copy[i] = arrays[i].clone();
        }
        return copy;
    }
}
