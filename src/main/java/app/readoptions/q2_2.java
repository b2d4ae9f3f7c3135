package app.readoptions;

/** Which kind of filter a query filter holds. */
public enum q2_2 {
    COMPOSITE_FILTER,
    FIELD_FILTER,
    UNARY_FILTER
}
