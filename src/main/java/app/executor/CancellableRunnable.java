package app.executor;

import java.util.concurrent.atomic.AtomicReference;

/** Runs its delegate at most once; clearing the delegate first cancels it. */
public final class CancellableRunnable implements Runnable {
    public final AtomicReference<Runnable> delegate;

    public CancellableRunnable(Runnable delegate) {
        this.delegate = new AtomicReference<>(delegate);
    }

    @Override
    public void run() {
        Runnable task = delegate.getAndSet(null);
        if (task != null) {
            task.run();
        }
    }
}
