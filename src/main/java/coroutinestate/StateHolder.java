package coroutinestate;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Marks one piece of work as in progress, so a second caller can tell and stay out.
 */
public final class StateHolder {
    private final AtomicBoolean held = new AtomicBoolean();

    public boolean tryLock() {
        return this.held.compareAndSet(false, true);
    }

    public void unlock() {
        this.held.set(false);
    }
}
