package completion;

/** Completes once with a value; isCompleted tells whether it has. */
public final class Completion {
    private volatile boolean completed;
    private Object value;

    public boolean isCompleted() {
        return completed;
    }

    public synchronized boolean complete(Object value) {
        if (completed) {
            return false;
        }
        this.value = value;
        completed = true;
        return true;
    }
}
