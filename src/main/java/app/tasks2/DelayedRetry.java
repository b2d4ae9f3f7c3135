package app.tasks2;

import java.util.concurrent.ScheduledFuture;

/**
 * A retry scheduled for later: when it fires its future is cleared, and the retry runs only if its
 * condition still holds then.
 */
public final class DelayedRetry {
    public interface Condition {
        boolean isMet();
    }

    public ScheduledFuture<?> future;
    public final Condition condition;
    private final Runnable action;

    public DelayedRetry(Condition condition, Runnable action) {
        this.condition = condition;
        this.action = action;
    }

    public void retry() {
        action.run();
    }
}
