package diagnostics;

import android.util.Log;

/** The transport runtime's log: tags are prefixed with "TRuntime.". */
public final class TransportLog {
    private TransportLog() {
    }

    public static void warn(String tag, String format, Object arg) {
        String fullTag = "TRuntime.".concat(tag);
        if (Log.isLoggable(fullTag, 5)) {
            Log.w(fullTag, String.format(format, arg));
        }
    }
}
