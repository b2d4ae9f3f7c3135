package xk;

/**
 * Holds the sink of an event stream while Dart listens.
 */
public final class SinkHolder {
    public eventchannel.EventSink sink;
}
