package app.dispatch2;

/** Why a recording ended with an error. */
public enum ErrorCode {
    ERROR_ENCODER,
    ERROR_SOURCE
}
