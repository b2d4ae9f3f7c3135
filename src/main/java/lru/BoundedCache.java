package lru;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Least-recently-used cache bounded by the summed sizes of its items. Subclasses give each item's
 * size and hear of each item pushed out.
 */
public class BoundedCache {
    private final LinkedHashMap<Object, Object> cache = new LinkedHashMap<>(100, 0.75f, true);
    private final long maxSize;
    private long currentSize;

    public BoundedCache(long maxSize) {
        this.maxSize = maxSize;
    }

    public int getSize(Object item) {
        return 1;
    }

    public void onItemEvicted(Object key, Object item) {
    }

    public synchronized long getCurrentSize() {
        return this.currentSize;
    }

    public synchronized Object get(Object key) {
        return this.cache.get(key);
    }

    /**
     * An item larger than the whole cache is not kept: it is handed straight to onItemEvicted.
     * Returns the item the key held before, if any.
     */
    public synchronized Object put(Object key, Object item) {
        int itemSize = getSize(item);
        if (itemSize >= this.maxSize) {
            onItemEvicted(key, item);
            return null;
        }
        if (item != null) {
            this.currentSize += itemSize;
        }
        Object old = this.cache.put(key, item);
        if (old != null) {
            this.currentSize -= getSize(old);
            if (!old.equals(item)) {
                onItemEvicted(key, old);
            }
        }
        trimToSize(this.maxSize);
        return old;
    }

    /**
     * Evicts the least recently used items until the summed size is at most size.
     */
    public synchronized void trimToSize(long size) {
        while (this.currentSize > size) {
            Map.Entry<Object, Object> last = this.cache.entrySet().iterator().next();
            Object item = last.getValue();
            this.currentSize -= getSize(item);
            Object key = last.getKey();
            this.cache.remove(key);
            onItemEvicted(key, item);
        }
    }
}
