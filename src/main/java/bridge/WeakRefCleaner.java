package bridge;

import android.os.Handler;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;
import java.util.Map;

/**
 * Finds the shared instances that were collected (their weak references are queued) and has their
 * ids released; cleanupTask repeats this every delayMs on handler until the cleaner is closed.
 */
public class WeakRefCleaner {
    public final ReferenceQueue<Object> queue = new ReferenceQueue<>();
    public Map<WeakRef<?>, Long> keysByRef = new HashMap<>();
    public final Map<Long, Object> idsByRef = new HashMap<>();
    public final Map<Long, Object> refsById = new HashMap<>();
    public final Object owner;
    public final Handler handler;
    public final long delayMs;
    public Runnable cleanupTask;
    public boolean closed;

    public WeakRefCleaner(Object owner, Handler handler, long delayMs) {
        this.owner = owner;
        this.handler = handler;
        this.delayMs = delayMs;
    }
}
