/*
 * Bounded LRU cache of CachedResource values that sizes each entry by the resource's own getSize
 * and passes evicted resources to the engine's recycler.
 */
package app.cache;

import lru.BoundedCache;
import resources.CachedResource;
import resources.ResourceEngine;

public final class ResourceLruCache extends BoundedCache {
    /**
     * Assigned after construction; while it is null, evicted resources are dropped without being
     * recycled.
     */
    public ResourceEngine engine;

    public ResourceLruCache(long maxSize) {
        super(maxSize);
    }

    @Override
    public final int getSize(Object item) {
        CachedResource resource = (CachedResource) item;
        // A null value still counts as 1, so it uses room in the size bound.
        return (resource == null) ? 1 : resource.getSize();
    }

    @Override
    public final void onItemEvicted(Object key, Object oldValue) {
        CachedResource resource = (CachedResource) oldValue;
        if(this.engine == null || resource == null) {
            return;
        }

        this.engine.recycler.recycle(resource, true);
    }
}
