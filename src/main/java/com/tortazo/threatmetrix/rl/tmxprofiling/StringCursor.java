package com.tortazo.threatmetrix.rl.tmxprofiling;

/**
 * Walks a string code point by code point, a surrogate pair giving one value.
 */
public class StringCursor {
    private final String text;
    private int index;

    public StringCursor(String text) {
        this.text = text;
    }

    public boolean hasNext() {
        return index < text.length();
    }

    public int nextCodePoint() {
        int codePoint = text.codePointAt(index);
        index += Character.charCount(codePoint);
        return codePoint;
    }
}
