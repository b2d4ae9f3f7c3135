package app.measurement;

/**
 * Work of the event tracker on its own thread. Kind 3 observes registered triggers: it becomes
 * the tracker's trigger observer until canceled.
 */
public final class TriggerTask implements Runnable {
    private final EventTracker tracker;
    private final int kind;
    public volatile boolean canceled;

    public TriggerTask(EventTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    public void cancel() {
        canceled = true;
        synchronized (tracker) {
            if (tracker.triggerObserver == this) {
                tracker.triggerObserver = null;
            }
        }
    }

    @Override
    public void run() {
        if (kind == 3 && !canceled) {
            synchronized (tracker) {
                tracker.triggerObserver = this;
            }
        }
    }
}
