package rj;

/**
 * The state of an event stream: the sink its events go to while Dart listens.
 */
public final class EventStreamState {
    public eventchannel.EventSink sink;
}
