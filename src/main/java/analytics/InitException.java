package analytics;

/** The analytics client's stored state could not be read while it was starting. */
public final class InitException extends RuntimeException {
    public InitException(String message) {
        super(message);
    }
}
