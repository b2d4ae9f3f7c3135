package threads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Makes threads named after the given prefix, numbered. */
public final class NamedThreadFactory implements ThreadFactory {
    private final String prefix;
    private final AtomicInteger count = new AtomicInteger(1);
    /** Whether the threads are daemon threads; null leaves it to the creating thread. */
    private Boolean daemon;

    public NamedThreadFactory(String prefix) {
        this.prefix = prefix;
    }

    public NamedThreadFactory(String prefix, boolean daemon) {
        this(prefix);
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, prefix + "-" + count.getAndIncrement());
        if (daemon != null) {
            thread.setDaemon(daemon);
        }
        return thread;
    }
}
