package logging;

import android.util.Log;

/** The Play store referrer client's log. */
public final class AppLogger {
    private static final String TAG = "InstallReferrerClient";

    private AppLogger() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }
}
