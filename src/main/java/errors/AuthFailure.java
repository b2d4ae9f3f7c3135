package errors;

/**
 * An authorization the client can't give: the scheme asked for is not supported. dataType says
 * what was being read.
 */
public final class AuthFailure extends Exception {
    public final boolean contentIsMalformed;
    public final int dataType;

    public AuthFailure(String message, Throwable cause, boolean contentIsMalformed, int dataType) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
        this.dataType = dataType;
    }
}
