package cardinal;

/** Setup could not be done: not configured, or the service refused or could not be reached. */
public final class CardinalSetupException extends Exception {
    public CardinalSetupException(String message) {
        super(message);
    }

    public CardinalSetupException(String message, Throwable cause) {
        super(message, cause);
    }
}
