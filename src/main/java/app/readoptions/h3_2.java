package app.readoptions;

/** How a target changed in a listen response. */
public enum h3_2 {
    NO_CHANGE,
    ADD,
    REMOVE,
    CURRENT,
    RESET,
    UNRECOGNIZED
}
