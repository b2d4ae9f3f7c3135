package useragent;

import java.util.concurrent.Executors;

import dispatchers.Scheduler;

/** The schedulers the user agent lookup may run on. */
public final class Schedulers {
    private Schedulers() {}

    /** Blocking work: a pool of background threads. */
    public static final Scheduler io = new Scheduler(Executors.newCachedThreadPool());
}
