package core;

import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/** Defaults of transactions. */
public final class TransactionDefaults {

    /** Runs transaction functions, which may block (waiting on Dart), off the client's queue. */
    public static final ThreadPoolExecutor DEFAULT_EXECUTOR =
            new ThreadPoolExecutor(0, Integer.MAX_VALUE, 30, TimeUnit.SECONDS, new SynchronousQueue<>());

    private TransactionDefaults() {
    }
}
