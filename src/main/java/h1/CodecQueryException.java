package h1;

/**
 * The capabilities of a codec could not be queried.
 */
public final class CodecQueryException extends Exception {

    public CodecQueryException(String message, Throwable cause) {
        super(message, cause);
    }
}
