package com.solretix.crypto;

import android.util.Log;

/** Writes events to the session's event log and to the platform log. */
public abstract class LoggerBase {
    public static boolean enabled;
    public static LogEntry activeLogger;
    public static String loggerName = "LoggerBase";

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    private static LogEntry target() {
        if (activeLogger == null) {
            LoggerSupport.init();
            activeLogger = LoggerSupport.current();
        }
        return activeLogger;
    }

    /** An event: "tag: message", with details when given. */
    public void log(String tag, String message, String details) {
        String line = tag + ": " + message + (details != null ? " [" + details + "]" : "");
        target().add(line);
        Log.d(loggerName, line);
    }

    public void logMessage(String message) {
        target().add(message);
        Log.i(loggerName, message);
    }

    /** Empties the session's log. */
    public void reset() {
        target().clear();
    }

    /** An error: "Error code: description", with details when given. */
    public void logWithLevel(String code, String description, String details) {
        String line = "Error " + code + ": " + description + (details != null ? " [" + details + "]" : "");
        target().add(line);
        Log.e(loggerName, line);
    }

    public LogEntry getLogger() {
        return target();
    }
}
