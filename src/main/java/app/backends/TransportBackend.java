package app.backends;

import events.EventRecord;

/** A destination that events are sent to; it adds its own metadata to each event first. */
public interface TransportBackend {
    EventRecord decorate(EventRecord event);
}
