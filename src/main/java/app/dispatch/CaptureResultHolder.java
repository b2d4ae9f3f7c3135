package app.dispatch;

import futures.FutureCompleter;

import java.util.HashSet;

/**
 * Hears a capture session's results: each result goes to the pending callbacks (a callback that
 * is done leaves the set), and completer completes the request that set it.
 */
public final class CaptureResultHolder {
    public final HashSet<Object> pendingCallbacks = new HashSet<>();
    public FutureCompleter completer;
}
