package errors;

/** Gets the error that stops a location request. */
public interface ErrorCallback {
    void onError(ErrorCodes errorCode);
}
