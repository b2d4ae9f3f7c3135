package errors;

/** An RTSP request the server refused, or a reply that couldn't be handled. */
public class ErrorResponse extends Exception {
    public ErrorResponse(String message) {
        super(message);
    }

    public ErrorResponse(Throwable cause) {
        super(cause);
    }
}
