package client;

import com.google.firebase.firestore.EventListener;

/**
 * Wraps a snapshot listener so that events stop reaching it once it is muted (after the listener
 * is removed, events still queued are dropped).
 */
public final class EventListenerGuard {

    public final EventListener<Object> listener;
    public volatile boolean muted;

    public EventListenerGuard(EventListener<Object> listener) {
        this.listener = listener;
    }

    public void mute() {
        muted = true;
    }
}
