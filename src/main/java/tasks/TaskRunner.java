package tasks;

/** Counts the time since its last tick; its holder keeps the flags it raises. */
public class TaskRunner {
    public long lastTick;
    public final Holder holder;

    public TaskRunner(Holder holder) {
        this.holder = holder;
    }

    /** Holds the runner's flags. */
    public static class Holder {
        public final Object flags;

        public Holder(Object flags) {
            this.flags = flags;
        }
    }
}
