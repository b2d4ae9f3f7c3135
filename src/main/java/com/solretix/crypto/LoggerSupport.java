package com.solretix.crypto;

/** Holds the event log of the running session. */
public final class LoggerSupport {
    private static LogEntry current;

    private LoggerSupport() {
    }

    /** Opens the session's log unless one is open. */
    public static synchronized void init() {
        if (current == null) {
            current = new LogEntry();
        }
    }

    public static synchronized LogEntry current() {
        return current;
    }
}
