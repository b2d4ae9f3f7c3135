package engine;

/** A loaded resource in use, with its key and the listener told when it is released. */
public final class ActiveResource {
    public final Object resource;
    public final boolean isCacheable;
    public final boolean isRecyclable;
    public final Object key;
    public final ResourceListener listener;

    public ActiveResource(Object resource, boolean isCacheable, boolean isRecyclable, Object key,
                          ResourceListener listener) {
        this.resource = resource;
        this.isCacheable = isCacheable;
        this.isRecyclable = isRecyclable;
        this.key = key;
        this.listener = listener;
    }
}
