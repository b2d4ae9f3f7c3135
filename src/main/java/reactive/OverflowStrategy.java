package reactive;

/**
 * What a flow does with values that come while its consumer is still busy with an earlier one.
 */
public enum OverflowStrategy {
    MISSING,
    ERROR,
    BUFFER,
    DROP,
    LATEST
}
