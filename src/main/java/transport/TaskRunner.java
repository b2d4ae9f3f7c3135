package transport;

/** A scheduled task that does nothing once cancelled, even if its future already fired. */
public final class TaskRunner implements Runnable {
    public volatile boolean cancelled;
    private final Runnable task;

    public TaskRunner(Runnable task) {
        this.task = task;
    }

    @Override
    public void run() {
        if (!cancelled) {
            task.run();
        }
    }
}
