package app.core;

/** The clock frames' timestamps are read against. */
public enum VideoTimebase {
    UPTIME,
    REALTIME
}
