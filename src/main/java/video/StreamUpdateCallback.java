package video;

import camera.SessionState;
import camera.TagSet;

import futures.FutureCompleter;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Waits for the first capture tagged with its completer's hash and then completes it; once the
 * flag is set (the future was cancelled) it ignores captures.
 */
public final class StreamUpdateCallback {
    public static final String TAG_KEY = "androidx.camera.video.VideoCapture.streamUpdate";

    private final AtomicBoolean cancelled;
    private final FutureCompleter completer;
    private final SessionState session;

    public StreamUpdateCallback(AtomicBoolean cancelled, FutureCompleter completer, SessionState session) {
        this.cancelled = cancelled;
        this.completer = completer;
        this.session = session;
    }

    public void onCaptureCompleted(TagSet tags) {
        if (cancelled.get()) {
            return;
        }
        Object tag = tags.tags.get(TAG_KEY);
        if (tag != null && (Integer) tag == completer.hashCode()) {
            completer.set(null);
            session.builder.captureCallbacks.remove(this);
        }
    }
}
