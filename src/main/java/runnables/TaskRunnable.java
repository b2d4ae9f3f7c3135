package runnables;

/** A piece of work run once, then its waiter is let go. */
public final class TaskRunnable implements Runnable {
    private final Runnable work;

    public TaskRunnable(Runnable work) {
        this.work = work;
    }

    @Override
    public void run() {
        work.run();
    }
}
