package app.encoder;

/** Why an encoder failed: its message and the error behind it. */
public class EncodeError extends Exception {

    public EncodeError(String message, Throwable cause) {
        super(message, cause);
    }
}
