package app.transport.callback;

/** Told whether an event was scheduled: null on success, else why not. */
public interface TransportCallback {
    void onComplete(Exception error);
}
