package bundle;

import java.util.List;

/** A query saved in a bundle under a name: the query's target and whether its limit counts from the end. */
public final class NamedQuery {

    /** The query's target: where it reads and how it filters, orders and bounds the results. */
    public static final class Target {
        public final String path;
        public final String collectionGroup;
        public final List<Object> filters;
        public final List<Object> orderBy;
        public final long limit;
        public final Object startAt;
        public final Object endAt;

        public Target(String path, String collectionGroup, List<Object> filters, List<Object> orderBy, long limit,
                Object startAt, Object endAt) {
            this.path = path;
            this.collectionGroup = collectionGroup;
            this.filters = filters;
            this.orderBy = orderBy;
            this.limit = limit;
            this.startAt = startAt;
            this.endAt = endAt;
        }
    }

    /** The target with its limit type ("FIRST" or "LAST"). */
    public static final class BundledQuery {
        public final Target target;
        public final String limitType;

        public BundledQuery(Target target, String limitType) {
            this.target = target;
            this.limitType = limitType;
        }
    }

    public final String name;
    public final BundledQuery bundledQuery;
    public final long readTime;

    public NamedQuery(String name, BundledQuery bundledQuery, long readTime) {
        this.name = name;
        this.bundledQuery = bundledQuery;
        this.readTime = readTime;
    }
}
