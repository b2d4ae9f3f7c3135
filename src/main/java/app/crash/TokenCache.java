package app.crash;

/** The crash reporter's session reporting: where it stores the events it reports. */
public final class TokenCache {
    public final Object store;

    public TokenCache(Object store) {
        this.store = store;
    }
}
