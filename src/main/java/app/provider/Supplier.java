package app.provider;

/**
 * Makes a value each time it is asked; DoubleCheck wraps one to make it once.
 */
public interface Supplier {
    Object get();
}
