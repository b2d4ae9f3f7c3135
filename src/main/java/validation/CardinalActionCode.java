package validation;

/** How a 3-D Secure step ended, as the SDK reports it to the app. */
public enum CardinalActionCode {
    SUCCESS,
    NOACTION,
    FAILURE,
    ERROR,
    CANCEL,
    TIMEOUT,
    UNRECOGNIZEDACTIONCODE
}
