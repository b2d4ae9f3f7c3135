/*
 * Stand-in for androidx.appcompat.app.q_2, an obfuscated class of the app's build (AppCompat's
 * serial executor) that no published jar has: runs its tasks one at a time on the given executor;
 * a() starts the next one.
 */
package androidx.appcompat.app;

import app.dispatch2.TaggedRunnable;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public final class q_2 implements Executor {
    private final Object lock = new Object();
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private final Executor executor;
    private Runnable active;

    public q_2(Executor executor) {
        this.executor = executor;
    }

    @Override
    public void execute(Runnable r) {
        synchronized (lock) {
            tasks.add(new TaggedRunnable(12, this, r));
            if (active == null) {
                a();
            }
        }
    }

    /** Starts the next task, if any. */
    public void a() {
        synchronized (lock) {
            active = tasks.poll();
            if (active != null) {
                executor.execute(active);
            }
        }
    }
}
