package bridge;

/** A request to Dart to drop its strong reference to the instance with this identifier. */
public final class ReferenceRemoval {
    public final long identifier;

    public ReferenceRemoval(long identifier) {
        this.identifier = identifier;
    }

    /** Made as kind 0 of the merged callbacks; the kind only picks this class. */
    public ReferenceRemoval(int kind, long identifier) {
        this(identifier);
    }
}
