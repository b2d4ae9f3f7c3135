package app.readoptions;

/** The operator of a unary filter. */
public enum w2_2 {
    IS_NAN,
    IS_NULL,
    IS_NOT_NAN,
    IS_NOT_NULL
}
