package capture;

/** The state of a capture session. */
public enum CaptureState {
    OPENING,
    OPENED,
    CLOSED
}
