package workitem;

/** A queued piece of work. */
public class QueueItem {
    public final Runnable action;

    public QueueItem(Runnable action) {
        this.action = action;
    }
}
