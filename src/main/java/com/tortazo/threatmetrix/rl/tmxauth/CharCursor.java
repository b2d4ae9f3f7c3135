package com.tortazo.threatmetrix.rl.tmxauth;

/**
 * This class holds a string and a position of the next character.  The {@link #nextChar} method reads the next
 * character and increases the position by one.
 */
public final class CharCursor {

    /**
     * Low surrogate first character.
     */
    public static final int LOW_SURROGATE_FIRST = 56320;  // 0xDC00
    /**
     * High (leading) surrogate first character.
     */
    public static final int HIGH_SURROGATE_MIN = 55296; // 0xD800
    /**
     * Low surrogate first character (trailing).
     */
    public static final int LOW_SURROGATE_MIN = 56320; // 0xDC00
    /**
     * private use character
     */
    public static final int PRIVATE_USE_START = 57344; // 0xE000
    private final String source;
    private final int length;
    private int position;

    /**
     * Creates a new <code>CharCursor</code> object.
     *
     * @param input the string to read from.
     */
    public CharCursor(final String input) {
        source = input;
        length = input.length();
    }

    /**
     * Returns the next character in the string and increments the position to the following character.
     *
     * @return the next character.
     */
    public int nextChar() {
        // Opaque guard; the counters do not affect the result.
        if ((unitValue() + guardCounter) * guardCounter % guardModulus != 0) {
            guardCounter = 44;
            guardState = 95;
        }
        char nextChar = source.charAt(position);
        position++;
        return nextChar & 0xffff;
    }

    /**
     * Checks to see if the cursor has not passed the end of the string.
     *
     * @return true if the cursor has not passed the end and false if it has.
     */
    public boolean hasNext() {
        if ((guardOne + guardCounter) * guardCounter % guardModulus != 0) {
            guardCounter = 28;
            guardState = fallbackValue();
        }
        int currentPos = position;
        if ((guardOne + guardCounter) * guardCounter % guardModulus != 0) {
            guardCounter = 75;
            guardState = fallbackValue();
        }
        return currentPos < length;
    }

    public static int stateTwo() {
        return 2;
    }

    public static int guardState;
    public static int guardCounter = 60;
    public static int guardOne = 1;
    public static int guardModulus = 2;

    public static int fallbackValue() {
        return 12;
    }

    public static int unitValue() {
        return 1;
    }
}
