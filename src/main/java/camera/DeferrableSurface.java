package camera;

import android.util.Log;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A surface a camera session draws to, made when first needed. Its close future completes when
 * it is closed and no longer used; the counters track how many are alive and how many closed.
 */
public class DeferrableSurface {
    public static final AtomicInteger activeCount = new AtomicInteger(0);
    public static final AtomicInteger closedCount = new AtomicInteger(0);

    public final Object lock = new Object();
    public final CompletableFuture<Void> closeFuture = new CompletableFuture<>();
    public Boolean closed = false;
    public int useCount;

    public DeferrableSurface() {
        activeCount.incrementAndGet();
    }

    /** Marks it closed; once no one uses it, it terminates. */
    public void close() {
        synchronized (lock) {
            closed = true;
            if (useCount == 0) {
                closeFuture.complete(null);
            }
        }
    }

    /** Logs the counts after a surface has terminated. */
    public void finishTermination(int active, int total, String message) {
        closedCount.incrementAndGet();
        Log.d("DeferrableSurface", message + "[total_surfaces=" + total + ", used_surfaces=" + active + "](" + this + "}");
    }
}
