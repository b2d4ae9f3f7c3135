package rg;

/** The operator of a composite filter in a query. */
public enum d_2 {
    AND,
    OR
}
