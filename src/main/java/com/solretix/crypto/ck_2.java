package com.solretix.crypto;

/**
 * Small shared helpers for string building and guard arithmetic.
 */
public final class ck_2 {

    private ck_2() {
    }

    /** (a + b) * c, as the guard predicates compute it. */
    public static int d(int a, int b, int c) {
        return (a + b) * c;
    }

    public static String l(String first, String second) {
        return first + second;
    }

    public static String n(StringBuilder builder, String value, String suffix) {
        return builder.append(value).append(suffix).toString();
    }

    public static StringBuilder p(long value, String prefix, String middle) {
        return new StringBuilder(prefix).append(value).append(middle);
    }
}
