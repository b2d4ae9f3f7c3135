package engine;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

/**
 * A weak reference to an active resource, queued once the resource is collected; it keeps the key
 * and, for a cacheable resource, the resource to release.
 */
public class ResourceReference extends WeakReference<Object> {
    public final Object key;
    public Object resource;
    public final boolean isCacheable;

    public ResourceReference(Object key, Object resource, ReferenceQueue<Object> queue) {
        super(resource, queue);
        this.key = key;
        this.resource = resource;
        this.isCacheable = resource != null;
    }
}
