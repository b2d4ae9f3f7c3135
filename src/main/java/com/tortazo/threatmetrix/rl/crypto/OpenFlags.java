/*
 * Holds integer flag constants and byte-size limits. Each size is a power of two except
 * SIZE_TOTAL, which is 4096 plus 8192, or 12288.
 */
package com.tortazo.threatmetrix.rl.crypto;

public final class OpenFlags {
    public static final int MODE_FIRST = 1;


    public static final int MODE_THIRD = 2;



    public static final int MODE_SECOND = 64;


    public static final int SIZE_SMALL = 16;

    public static final int MODE_FOURTH = 32;

    public static final long SIZE_MEDIUM = 4 * 1024;

    public static final long SIZE_BUFFERED = 8 * 1024;

    public static final long SIZE_TOTAL = SIZE_MEDIUM + SIZE_BUFFERED;

    public static final long SIZE_LARGE = 512 * 1024;

    /**
     * The private constructor means no instances are made; only the constants are used.
     */
    private OpenFlags() {}
}
