package app.readoptions;

/** The operator of a composite filter, as the wire protocol names it. */
public enum h2_2 {
    AND,
    OR
}
