package queries;

/** A request to run a query once on the backend: its parent path and the query. */
public final class QueryRequest {
    public final String parent;
    public final Object structuredQuery;

    public QueryRequest(String parent, Object structuredQuery) {
        this.parent = parent;
        this.structuredQuery = structuredQuery;
    }
}
