package fiam;

import android.util.Log;

/** The in-app messaging display's log. */
public final class FiamLog {
    private static final String TAG = "FIAM.Display";

    private FiamLog() {
    }

    public static void logMessage(String message) {
        Log.d(TAG, message);
    }

    public static void logValues(String label, float first, float second) {
        Log.d(TAG, label + ": (" + first + ", " + second + ")");
    }
}
