package app.store;

import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * The user id: the current value, marked while it is not yet written; config holds the worker
 * that writes it (app.gl.QueuedTask kind 19), and written is what was last written.
 */
public final class TokenCache {
    public final AtomicMarkableReference<String> currentValue = new AtomicMarkableReference<>(null, false);
    public final Object config;
    public volatile String written;

    public TokenCache(Object config) {
        this.config = config;
    }
}
