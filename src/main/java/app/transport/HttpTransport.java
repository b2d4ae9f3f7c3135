package app.transport;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * An HTTP/2 client transport: streams wait while maxConcurrentStreams are active and are started
 * as the limit allows.
 */
public final class HttpTransport {
    public final Executor executor;
    public final Runnable startTask;
    public final Object lock = new Object();
    public final ArrayDeque<Runnable> pendingStreams = new ArrayDeque<>();
    public int maxConcurrentStreams;
    public int activeStreams;

    public HttpTransport(Executor executor, Runnable startTask, int maxConcurrentStreams) {
        this.executor = executor;
        this.startTask = startTask;
        this.maxConcurrentStreams = maxConcurrentStreams;
    }

    /** Starts waiting streams while the limit allows; called with lock held. */
    public boolean startPendingStreams() {
        boolean started = false;
        while (!pendingStreams.isEmpty() && activeStreams < maxConcurrentStreams) {
            activeStreams++;
            pendingStreams.poll().run();
            started = true;
        }
        return started;
    }
}
