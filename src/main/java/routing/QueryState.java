package routing;

/** A key under which a route's set of states is bound. */
public final class QueryState {
    public final String name;

    public QueryState(String name) {
        this.name = name;
    }
}
