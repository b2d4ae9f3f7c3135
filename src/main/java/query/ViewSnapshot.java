package query;

/** A query's view as of one change: the query and its documents. */
public final class ViewSnapshot {
    public final Object query;
    public final java.util.List<Object> documents;

    public ViewSnapshot(Object query, java.util.List<Object> documents) {
        this.query = query;
        this.documents = documents;
    }
}
