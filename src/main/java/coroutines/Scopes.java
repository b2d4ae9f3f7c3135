package coroutines;

import dispatchers.Scheduler;

/** A scope work is launched in, with the scheduler it runs on by default. */
public final class Scopes {
    /** The scope that lives as long as the app; its work runs on the I/O scheduler. */
    public static final Scopes global = new Scopes(useragent.Schedulers.io);

    public final Scheduler scheduler;

    public Scopes(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
