package com.solretix.crypto;

/** A polynomial over GF(2^m): its field a, its degree b and its coefficients c, lowest first. */
public final class et {
    public dt a;
    public int b;
    public int[] c;

    public et() {
    }

    public et(dt field, int[] coefficients) {
        this.a = field;
        int degree = degree(coefficients);
        this.c = new int[degree + 1];
        System.arraycopy(coefficients, 0, this.c, 0, degree + 1);
        this.b = degree;
    }

    private static int degree(int[] coefficients) {
        int degree = coefficients.length - 1;
        while (degree >= 0 && coefficients[degree] == 0) {
            degree--;
        }
        return degree;
    }

    /** Recomputes the degree from the coefficients. */
    public void a() {
        b = degree(c);
    }

    /** The coefficients times the field element. */
    public int[] b(int[] coefficients, int factor) {
        int degree = degree(coefficients);
        if (degree == -1 || factor == 0) {
            return new int[1];
        }
        if (factor == 1) {
            return coefficients.clone();
        }
        int[] result = new int[degree + 1];
        for (int i = degree; i >= 0; i--) {
            result[i] = q0_2.m(coefficients[i], factor, a.b);
        }
        return result;
    }

    /** The sum of two coefficient arrays; in characteristic 2 each pair of coefficients is XORed. */
    public static int[] d(int[] first, int[] second) {
        int[] longer = first.length < second.length ? second : first;
        int[] shorter = longer == first ? second : first;
        int[] result = longer.clone();
        for (int i = 0; i < shorter.length; i++) {
            result[i] ^= shorter[i];
        }
        return result;
    }
}
