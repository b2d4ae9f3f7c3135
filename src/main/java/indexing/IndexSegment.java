package indexing;

/** One field of an index and how it is indexed. */
public final class IndexSegment {
    public enum Kind { CONTAINS, ASCENDING, DESCENDING }

    public final FieldPath fieldPath;
    public final Kind kind;

    public IndexSegment(FieldPath fieldPath, Kind kind) {
        this.fieldPath = fieldPath;
        this.kind = kind;
    }
}
