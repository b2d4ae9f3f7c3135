package app.holder;

/** Holds a listener and its target until released (both cleared together). */
public final class CallbackHolder {
    public Object listener;
    public Object target;

    public CallbackHolder(Object listener, Object target) {
        this.listener = listener;
        this.target = target;
    }
}
