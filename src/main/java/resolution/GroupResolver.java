package resolution;

/**
 * Provides what the request headers are made from; source is the Firebase app (core.CoreApp).
 */
public final class GroupResolver {
    public final Object source;

    public GroupResolver(Object source) {
        this.source = source;
    }
}
