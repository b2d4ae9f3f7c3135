package storelog;

import android.util.Log;

/** The Galaxy store referrer client's log. */
public final class Logger {
    private static final String TAG = "InstallReferrerClient";

    private Logger() {
    }

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
