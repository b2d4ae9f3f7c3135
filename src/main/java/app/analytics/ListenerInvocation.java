package app.analytics;

/** Which analytics listener call an event makes, by kind. */
public final class ListenerInvocation {

    public final int kind;

    public ListenerInvocation(int kind) {
        this.kind = kind;
    }
}
