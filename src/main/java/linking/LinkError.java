package linking;

/** Why a deep link could not be made: a message and the SDK's error code. */
public final class LinkError {
    public final String message;
    public final int errorCode;

    public LinkError(String message, int errorCode) {
        this.message = message;
        this.errorCode = errorCode;
    }
}
