package sync;

import java.util.concurrent.Semaphore;

/** A lock that can be released from another thread than the one that took it. */
public final class AsyncLock {
    private final Semaphore permit = new Semaphore(1);

    public void lock() throws InterruptedException {
        permit.acquire();
    }

    public void unlock(Object owner) {
        permit.release();
    }
}
