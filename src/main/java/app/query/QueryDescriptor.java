package app.query;

/** A query as the client keeps it: its source path, and the target built from it once. */
public final class QueryDescriptor {
    /** The collection path the query reads, e.g. "projects/p/databases/d/documents/rooms". */
    public final String source;
    public TargetSpec cachedTarget;

    public QueryDescriptor(String source) {
        this.source = source;
    }

    /** The target of the path: everything before its last segment is the parent. */
    public TargetSpec buildTarget(String path) {
        int slash = path.lastIndexOf('/');
        return new TargetSpec(slash < 0 ? "" : path.substring(0, slash), path.substring(slash + 1));
    }
}
