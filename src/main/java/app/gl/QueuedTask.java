package app.gl;

import app.store.TokenCache;

import java.util.concurrent.atomic.AtomicMarkableReference;

/** Background work on a token cache, by kind; 19 writes a changed user id and clears its mark. */
public final class QueuedTask implements Runnable {
    private final TokenCache cache;
    private final int kind;

    public QueuedTask(TokenCache cache, int kind) {
        this.cache = cache;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 19) {
            return;
        }
        AtomicMarkableReference<String> reference = cache.currentValue;
        synchronized (reference) {
            if (!reference.isMarked()) {
                return;
            }
            String value = reference.getReference();
            reference.set(value, false);
            cache.written = value;
        }
    }
}
