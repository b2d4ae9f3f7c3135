package diagnostics;

import android.util.Log;

/** Logs an error under the name of the class it happened in. */
public final class ErrorReporter {
    private ErrorReporter() {
    }

    public static void report(Throwable error, Class<?> source) {
        Log.e(source.getSimpleName(), String.valueOf(error.getMessage()), error);
    }
}
