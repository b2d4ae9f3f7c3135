package ie;

/**
 * Builds immutable sequences.
 */
public final class ImmutableSequence {

    private ImmutableSequence() {
    }

    /** A sequence of the one item, which may not be null. */
    public static RegularImmutableSequence of(Object item) {
        lb.Checks.notNull(item);
        return new RegularImmutableSequence(new Object[]{item});
    }
}
