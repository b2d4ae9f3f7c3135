package com.tortazo.threatmetrix.rl.tmxprofiling;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the security failures the collectors ran into (missing permissions and the like), so a
 * profiling run can tell which attributes it could not read.
 */
public final class ErrorReporter {
    private static final int MAX_KEPT = 32;
    private static final List<String> reported = new ArrayList<>();

    private ErrorReporter() {
    }

    public static synchronized void report(Throwable error) {
        if (reported.size() == MAX_KEPT) {
            reported.remove(0);
        }
        reported.add(error.toString());
    }

    /** The failures reported since the last call, oldest first. */
    public static synchronized List<String> drain() {
        List<String> copy = new ArrayList<>(reported);
        reported.clear();
        return copy;
    }
}
