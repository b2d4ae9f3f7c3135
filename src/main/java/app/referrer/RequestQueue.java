package app.referrer;

import java.util.ArrayDeque;

/**
 * One connection's queue of requests. It takes requests until it is closed; a closed queue
 * refuses them, and the client starts a new one.
 */
public final class RequestQueue {
    public final InstallReferrerClient client;
    public final ArrayDeque<Request> pending = new ArrayDeque<>();
    public boolean closed;

    public RequestQueue(InstallReferrerClient client) {
        this.client = client;
    }

    public synchronized boolean tryAdd(Request request) {
        if (closed) {
            return false;
        }
        pending.add(request);
        return true;
    }

    /** Closes the queue: its waiting requests fail. */
    public synchronized void close(Exception reason) {
        closed = true;
        for (Request request : pending) {
            request.holder.taskImpl.trySetException(reason);
        }
        pending.clear();
    }
}
