package logging;

/**
 * Severity of a logging call.
 */
public enum LogSource {
    ERROR,
    WARN,
    INFO,
    DEBUG,
    TRACE
}
