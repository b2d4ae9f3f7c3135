package com.tortazo.threatmetrix.rl.tmxprofilingconnections;

import com.tortazo.threatmetrix.rl.tmxprofiling.StringCursor;

/**
 * The code point cursor of this module's decoders (the profiling module's, with next for
 * nextCodePoint).
 */
public final class CharIterator extends StringCursor {

    public CharIterator(String text) {
        super(text);
    }

    public int next() {
        return nextCodePoint();
    }
}
