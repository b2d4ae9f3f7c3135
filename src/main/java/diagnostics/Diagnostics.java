package diagnostics;

import android.util.Log;

/** In-app messaging's debug log. */
public final class Diagnostics {
    private Diagnostics() {
    }

    public static void log(String message) {
        if (Log.isLoggable("FIAM.Headless", Log.DEBUG)) {
            Log.d("FIAM.Headless", message);
        }
    }
}
