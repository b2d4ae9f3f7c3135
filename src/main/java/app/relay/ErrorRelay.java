package app.relay;

import eventchannel.EventSink;

/** Relays errors to the sink it targets. */
public final class ErrorRelay {
    public final EventSink target;

    public ErrorRelay(EventSink target) {
        this.target = target;
    }
}
