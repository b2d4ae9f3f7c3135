package com.solretix.crypto;

/** The finite field GF(2^a), its elements reduced by the field polynomial b. */
public final class dt {
    /** The extension degree. */
    public final int a;
    /** The field polynomial, packed in bits. */
    public final int b;

    public dt(int degree, int polynomial) {
        if (q0_2.degree(polynomial & 0xffffffffL) != degree) {
            throw new IllegalArgumentException("polynomial must have degree " + degree);
        }
        this.a = degree;
        this.b = polynomial;
    }

    /** base raised to the exponent, in the field. */
    public int b(int base, int exponent) {
        if (exponent == 0) {
            return 1;
        }
        if (base == 0) {
            return 0;
        }
        if (base == 1) {
            return 1;
        }
        int result = 1;
        int square = base;
        if (exponent < 0) {
            square = b(base, (1 << a) - 2);
            exponent = -exponent;
        }
        while (exponent != 0) {
            if ((exponent & 1) == 1) {
                result = q0_2.m(result, square, b);
            }
            square = q0_2.m(square, square, b);
            exponent >>>= 1;
        }
        return result;
    }

    /** Whether the value is an element of this field. */
    public boolean a(int value) {
        if (a == 31) {
            return value >= 0;
        }
        return value >= 0 && value < (1 << a);
    }
}
