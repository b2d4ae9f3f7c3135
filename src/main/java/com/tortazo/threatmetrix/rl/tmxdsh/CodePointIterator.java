package com.tortazo.threatmetrix.rl.tmxdsh;

import com.tortazo.threatmetrix.rl.tmxprofiling.StringCursor;

/**
 * The code point cursor of this module's decoders (the same as the profiling module's).
 */
public final class CodePointIterator extends StringCursor {

    public CodePointIterator(String text) {
        super(text);
    }
}
