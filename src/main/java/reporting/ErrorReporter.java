package reporting;

/** Where an RTSP session's failures go: the session ends with the error. */
public interface ErrorReporter {
    void report(String message, Throwable cause);
}
