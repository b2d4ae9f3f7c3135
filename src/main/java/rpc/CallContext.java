package rpc;

/** The context a call runs in; attach makes it current on this thread until detach restores the one before. */
public final class CallContext {
    private static final ThreadLocal<CallContext> CURRENT = new ThreadLocal<>();

    public CallContext attach() {
        CallContext previous = CURRENT.get();
        CURRENT.set(this);
        return previous;
    }

    public void detach(CallContext previous) {
        CURRENT.set(previous);
    }

    public static CallContext current() {
        return CURRENT.get();
    }
}
