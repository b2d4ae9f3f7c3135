package logging;

/** Takes the log lines of a component, one message at a time. */
public interface Loggable {
    void onMessage(String message);
}
