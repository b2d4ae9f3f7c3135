package app.readoptions;

/** Which operation a write is. */
public enum t3_2 {
    UPDATE,
    DELETE,
    VERIFY
}
