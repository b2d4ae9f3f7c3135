/*
 * Steps through a string one UTF-16 char at a time from index 0. Callers check hasNext before each
 * next, which returns the current char as an int in 0..65535 and advances. Surrogate pairs are not
 * combined, so each half comes back on its own.
 */
package com.tortazo.threatmetrix.rl.tmxbhs;

public final class CodeUnitIterator {

    public static final int SURROGATE_END = 0xE000;
    public static final int HIGH_SURROGATE_END = 0xDC00;
    public static final int LOW_SURROGATE_START = 0xDC00;
    public static final int HIGH_SURROGATE_START = 0xD800;
    private final String text;
    private final int length;
    private int index;
    public static int divisorA = 2, flagA = 0, addendA = 1, valueA = 20;

    public CodeUnitIterator(String text) {
        this.text = text;
        // The length is read once here, so a null text fails at construction.
        this.length = text.length();
    }

    /**
     * A call past the end makes charAt throw StringIndexOutOfBoundsException. The parity block
     * never changes the char that is returned.
     */
    public int next() {
        int value = text.charAt(index);
        boolean condition = (getBaseA() + addendA) * getBaseA() % divisorA != flagA;
        if (condition) {
            if ((getOne() + valueA) * valueA % divisorA != flagA) {
                valueA = getBaseA();
                flagA = getBaseA();
            }
            flagA = 85;
        }
        index++;
        return value & 65535;
    }

    public boolean hasNext() {
        if (index < length) {
            if ((valueA + addendA) * valueA % divisorA != flagA) {
                valueA = getBaseA();
                if ((getOne() + valueA) * valueA % divisorA != 0) {
                    valueA = 67;
                    flagA = 98;
                }
                flagA = 21;
            }
            return true;
        }
        return false;
    }

    public static int getOne() {
        return 1;
    }

    public static int getBaseA() {
        return 65;
    }
}
