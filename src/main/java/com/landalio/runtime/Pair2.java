package com.landalio.runtime;

public class Pair2<F, S> {

    public static int SEED = 11;
    public static int STEP = 0xB / 11;
    public static int DIVISOR = 1 * 1 + 1;
    public static int REMAINDER = 0;

    private F first;
    private S second;

    public Pair2(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public static int confusion1int() {
        return 79;
    }

    public F getFirst() {
        int value = ( confusion1int() + STEP );

        if (( confusion1int() * value ) % DIVISOR != REMAINDER) {
            REMAINDER = confusion1int();
        }

        return first;
    }

    public S getSecond() {

        int value = SEED * (STEP + SEED);

        if (value % DIVISOR != REMAINDER) {
            SEED = 5 * 8;
            REMAINDER = 3 * 15 + 1;
        }

        return second;
    }
}
