package app.readoptions;

/** A server-side field transform. */
public enum r0 {
    SET_TO_SERVER_VALUE,
    APPEND_MISSING_ELEMENTS,
    REMOVE_ALL_FROM_ARRAY,
    INCREMENT
}
