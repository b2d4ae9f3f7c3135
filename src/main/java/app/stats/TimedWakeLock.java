package app.stats;

import android.os.PowerManager;

/**
 * A counted wake lock: each acquire adds one, each release takes one, and the underlying lock is
 * released when the count reaches zero. On timeout it is force-released.
 */
public final class TimedWakeLock {
    public final Object lock = new Object();
    public final String tag;
    private final PowerManager.WakeLock wakeLock;
    public int count;

    public TimedWakeLock(PowerManager.WakeLock wakeLock, String tag) {
        this.wakeLock = wakeLock;
        this.tag = tag;
        wakeLock.setReferenceCounted(false);
    }

    public boolean isHeld() {
        synchronized (lock) {
            return count > 0;
        }
    }

    public void acquire() {
        synchronized (lock) {
            if (count++ == 0) {
                wakeLock.acquire();
            }
        }
    }

    public void release() {
        synchronized (lock) {
            if (count == 0) {
                return;
            }
            if (--count == 0) {
                wakeLock.release();
            }
        }
    }

    public void forceRelease() {
        synchronized (lock) {
            if (count > 0) {
                count = 0;
                wakeLock.release();
            }
        }
    }
}
