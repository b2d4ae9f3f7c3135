package app.dispatch2;

/** Where a video encoder session is: ordinals are relied on by the surface update listener. */
public enum SessionStatus {
    NOT_INITIALIZED,
    INITIALIZING,
    PENDING_RELEASE,
    READY,
    RELEASED
}
