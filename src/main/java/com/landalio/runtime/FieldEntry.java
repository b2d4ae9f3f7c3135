package com.landalio.runtime;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * A keyboard target that the host draws itself (no EditText): the collector gets its whole text
 * after each change and derives the keystrokes from the difference. Each keystroke is kept as
 * [milliseconds since registration, character code]; deleting is {@link #DELETE}, and a masked
 * target keeps {@link #MASKED} in place of the characters.
 */
public class FieldEntry {

    public static final int DELETE = 127;
    public static final int MASKED = -1;

    private final String fieldName;
    private final boolean masked;
    private final long startTime = SystemClock.uptimeMillis();
    private final List<long[]> keystrokes = new ArrayList<>();
    private String targetName;
    private String text = "";

    public FieldEntry(String fieldName, boolean masked) {
        this.fieldName = fieldName;
        this.masked = masked;
    }

    public String getFieldName() {
        return fieldName;
    }

    /** The target's text is now value: each character added or removed since the last text is a keystroke. */
    public synchronized void setValue(String targetName, String value) {
        this.targetName = targetName;
        String next = value == null ? "" : value;
        long time = SystemClock.uptimeMillis() - startTime;
        int prefix = 0;
        int max = Math.min(text.length(), next.length());
        while (prefix < max && text.charAt(prefix) == next.charAt(prefix)) {
            prefix++;
        }
        int suffix = 0;
        while (suffix < max - prefix
                && text.charAt(text.length() - 1 - suffix) == next.charAt(next.length() - 1 - suffix)) {
            suffix++;
        }
        for (int i = text.length() - suffix; i > prefix; i--) {
            keystrokes.add(new long[]{time, DELETE});
        }
        for (int i = prefix; i < next.length() - suffix; i++) {
            keystrokes.add(new long[]{time, masked ? MASKED : next.charAt(i)});
        }
        text = next;
    }

    /** [field name, target name, masked, [[time, code], ...]]. */
    public synchronized JSONArray toJson() {
        JSONArray strokes = new JSONArray();
        for (long[] stroke : keystrokes) {
            strokes.put(new JSONArray().put(stroke[0]).put(stroke[1]));
        }
        return new JSONArray().put(fieldName).put(targetName == null ? fieldName : targetName).put(masked).put(strokes);
    }

    /** Forgets the keystrokes sent; the text stays, for the next difference. */
    public synchronized void clearKeystrokes() {
        keystrokes.clear();
    }

    @Override
    public synchronized String toString() {
        return fieldName + (masked ? " (masked)" : "") + ": " + keystrokes.size() + " keystrokes";
    }
}
