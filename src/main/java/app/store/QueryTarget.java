package app.store;

/** A query as the client listens to it; its canonical form names the target. */
public final class QueryTarget {

    public final String canonicalId;

    public QueryTarget(String canonicalId) {
        this.canonicalId = canonicalId;
    }
}
