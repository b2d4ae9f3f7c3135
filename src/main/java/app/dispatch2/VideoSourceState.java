package app.dispatch2;

/** The state of the video source feeding a recorder's encoder. */
public enum VideoSourceState {
    ACTIVE_STREAMING,
    ACTIVE_NON_STREAMING,
    INACTIVE
}
