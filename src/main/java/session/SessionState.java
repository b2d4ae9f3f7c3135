package session;

/** Where a capture session is. The open step relies on these ordinals. */
public enum SessionState {
    UNINITIALIZED,
    CLOSED,
    INITIALIZED,
    GET_SURFACE,
    OPENING,
    OPENED,
    RELEASING,
    RELEASED
}
