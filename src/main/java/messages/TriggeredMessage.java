package messages;

/** An in-app message to show, with the event that triggered it. */
public final class TriggeredMessage {
    public final Object message;
    public final String triggeringEvent;

    public TriggeredMessage(Object message, String triggeringEvent) {
        this.message = message;
        this.triggeringEvent = triggeringEvent;
    }
}
