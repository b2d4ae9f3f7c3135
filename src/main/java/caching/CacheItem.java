package caching;

/** A cached item; items order by their entry's sort key. */
public final class CacheItem {
    public final Entry entry;

    public CacheItem(Entry entry) {
        this.entry = entry;
    }

    public static final class Entry {
        public final Comparable sortKey;

        public Entry(Comparable sortKey) {
            this.sortKey = sortKey;
        }
    }
}
