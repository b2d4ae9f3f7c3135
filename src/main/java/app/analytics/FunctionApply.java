package app.analytics;

/** Turns a state into its next one. */
public interface FunctionApply {
    Object apply(Object value);
}
