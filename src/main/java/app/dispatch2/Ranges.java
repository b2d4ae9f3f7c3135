package app.dispatch2;

import android.util.Range;

/** Ranges used when the device gives none. */
public final class Ranges {
    private Ranges() {}

    /** Video bitrates, in bits per second, when no encoder says otherwise. */
    public static final Range<Integer> DEFAULT = new Range<>(1, Integer.MAX_VALUE);
}
