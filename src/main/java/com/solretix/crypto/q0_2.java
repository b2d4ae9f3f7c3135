package com.solretix.crypto;

/** Arithmetic on polynomials over GF(2) packed in the bits of an int. */
public final class q0_2 {
    private q0_2() {
    }

    /** The degree of the packed polynomial; -1 for zero. */
    static int degree(long p) {
        return 63 - Long.numberOfLeadingZeros(p);
    }

    /** The remainder of a divided by the modulus. */
    static long mod(long a, long modulus) {
        int d = degree(modulus);
        while (degree(a) >= d) {
            a ^= modulus << (degree(a) - d);
        }
        return a;
    }

    /** a times b modulo the modulus, over GF(2). */
    public static int m(int a, int b, int modulus) {
        long m = modulus & 0xffffffffL;
        long x = mod(a & 0xffffffffL, m);
        long y = mod(b & 0xffffffffL, m);
        int d = degree(m);
        long result = 0;
        while (y != 0) {
            if ((y & 1) != 0) {
                result ^= x;
            }
            y >>>= 1;
            x <<= 1;
            if (((x >>> d) & 1) != 0) {
                x ^= m;
            }
        }
        return (int) result;
    }
}
