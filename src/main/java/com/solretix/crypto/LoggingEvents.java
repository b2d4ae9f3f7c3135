package com.solretix.crypto;

/** Events the SDK logs by number. */
public final class LoggingEvents {
    private LoggingEvents() {
    }

    /** An event with its number and its text. */
    public interface LogEvent {
        int getCode();

        String getDescription();
    }
}
