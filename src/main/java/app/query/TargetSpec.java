package app.query;

/** What a query reads: the parent resource and the collection under it. */
public final class TargetSpec {
    public final String parent;
    public final String collectionId;

    public TargetSpec(String parent, String collectionId) {
        this.parent = parent;
        this.collectionId = collectionId;
    }
}
