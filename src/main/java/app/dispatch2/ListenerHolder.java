package app.dispatch2;

/** Holds the completer that a listener completes when it is called. */
public class ListenerHolder {
    public final Object completer;

    public ListenerHolder(Object completer) {
        this.completer = completer;
    }
}
