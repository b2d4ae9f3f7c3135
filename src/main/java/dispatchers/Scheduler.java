package dispatchers;

import java.util.concurrent.Executor;

/** Where coroutine work runs. */
public final class Scheduler {
    public final Executor executor;

    public Scheduler(Executor executor) {
        this.executor = executor;
    }
}
