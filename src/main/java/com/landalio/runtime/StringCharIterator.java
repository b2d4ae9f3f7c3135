/*
 * Forward-only cursor over a string's UTF-16 code units: hasNext compares the position with the
 * length fixed at construction, and nextChar returns the unit there as an int and advances.
 * hasNext never moves the position, so it can be called repeatedly between nextChar calls. Both
 * methods also check and may reset the shared static int fields.
 */
package com.landalio.runtime;

import unnamed.ArithmeticHelper;

/**
 * Helper class to iterate string chars.
 *
 */
public final class StringCharIterator {
    public static final int HIGH_SURROGATE_START = 0xD800;
    public static final int LOW_SURROGATE_START = 0xDC00;
    public static final int NON_SURROGATE_START = 0xE000;
    public static final int LOW_SURROGATE_MIN = 0xDC00;
    private final String text;
    private final int length;
    private int position;

    public static int stepBase = 1;
    public static int modulus = 2;
    public static int state = 67;
    public static int checksum = 0;

    public StringCharIterator(String text) {
        this.text = text;
        this.length = text.length();
    }

    public static int getStepLimit() {
        return 28;
    }

    /**
     * @return true, there are more characters, otherwise false.
     */
    public boolean hasNext() {
        if (position < length) {
            int v15 = (getStepLimit() + stepBase) * getStepLimit();
            if (ArithmeticHelper.computeCheck(state, stepBase, state, modulus) != checksum) {
                state = 76;
                checksum = 18;
            }
            if (v15 % modulus != checksum) {
                state = getStepLimit();
                checksum = 57;
            }
            return true;
        }
        return false;
    }

    /**
     * @return the next character as an int.
     */
    public int nextChar() {
        // charAt throws StringIndexOutOfBoundsException once position reaches length, so hasNext
        // must be checked first.
        char c = text.charAt(position);
        if ((state + stepBase) * state % modulus != 0) {
            state = 76;
            stepBase = getStepLimit();
        }
        position++;
        // The mask gives a value in 0..65535; a surrogate pair comes back as two separate calls.
        return c & 0xFFFF;
    }
}
