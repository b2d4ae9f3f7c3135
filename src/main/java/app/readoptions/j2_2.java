package app.readoptions;

/** The direction of a query order. */
public enum j2_2 {
    ASCENDING,
    DESCENDING
}
