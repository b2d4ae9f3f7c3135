package app.events;

import eventchannel.EventSink;

/** Hands events on to a stream's sink. */
public final class EventForwarder {
    public final EventSink sink;

    public EventForwarder(EventSink sink) {
        this.sink = sink;
    }
}
