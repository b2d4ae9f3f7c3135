package eventstore;

import events.EventRecord;

import transport.DestinationContext;

/** A stored event: its row id, the context it is sent in, and the event. */
public final class PersistedEvent {
    public final long id;
    public final DestinationContext context;
    public final EventRecord event;

    public PersistedEvent(long id, DestinationContext context, EventRecord event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
