package logging;

/** How much Firestore logs: everything (DEBUG), only warnings (WARN), or nothing (NONE). */
public enum LogLevel {
    DEBUG,
    WARN,
    NONE
}
