package app.events;

/** An event and the object it came from. */
public final class EventWrapper {
    public final Object source;

    public EventWrapper(Object source) {
        this.source = source;
    }
}
