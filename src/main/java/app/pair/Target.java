package app.pair;

/**
 * What a NamedValue names.
 */
public interface Target {
}
