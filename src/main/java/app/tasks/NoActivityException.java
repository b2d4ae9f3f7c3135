package app.tasks;

/**
 * Thrown when a call needs the activity and none is attached.
 */
public final class NoActivityException extends RuntimeException {

    public NoActivityException() {
        super("No activity is attached");
    }
}
