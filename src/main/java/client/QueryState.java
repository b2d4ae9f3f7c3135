package client;

import java.util.List;

/**
 * A query as a bundle names it: its path or collection group, filters, order, limit (with the
 * limit's type: from the first or the last results) and its start and end bounds.
 */
public final class QueryState {

    public final String path;
    public final String collectionGroup;
    public final List<Object> filters;
    public final List<Object> orderBy;
    public final long limit;
    public final String limitType;
    public final Object startAt;
    public final Object endAt;

    public QueryState(String path, String collectionGroup, List<Object> filters, List<Object> orderBy, long limit,
            String limitType, Object startAt, Object endAt) {
        this.path = path;
        this.collectionGroup = collectionGroup;
        this.filters = filters;
        this.orderBy = orderBy;
        this.limit = limit;
        this.limitType = limitType;
        this.startAt = startAt;
        this.endAt = endAt;
    }
}
