package app.messaging;

import eventchannel.EventSink;
import eventchannel.StreamHandler;

/** An event stream's handler: keeps the sink while Dart listens (null otherwise). */
public class EventStreamHandler implements StreamHandler {
    public volatile EventSink sink;

    @Override
    public void onListen(Object arguments, EventSink events) {
        sink = events;
    }

    @Override
    public void onCancel(Object arguments) {
        sink = null;
    }
}
