package util;

/** Turns one value into the next: a transaction body, or a store step run with its database or cursor. */
public interface Transform {
    Object compute(Object value);
}
