package service;

import android.util.Log;

/** The measurement service's logger; its channel writes one line per message under a tag. */
public class ServiceLogger {
    public final Channel logger = new Channel();
    public boolean initialized = true;

    public static class Channel {
        public void log(String tag, String message) {
            Log.w("FA", tag + ": " + message);
        }
    }
}
