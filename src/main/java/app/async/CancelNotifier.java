package app.async;

/** Holds the listener told of a cancellation; the listener is called with lock held. */
public final class CancelNotifier {
    public final Object lock = new Object();
    public Object listener;

    public CancelNotifier(CancelCallback listener) {
        this.listener = listener;
    }
}
