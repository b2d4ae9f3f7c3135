package app.dispatch;

import java.util.ArrayList;

import eventchannel.EventSink;

/**
 * An event sink that queues the events until a sink is set, then passes them on in order. Events
 * sent after the end of the stream are dropped.
 */
public final class EventDispatcher implements EventSink {
    /** Where the events go; null while Dart is not listening. */
    public EventSink sink;
    private final ArrayList<Object[]> queue = new ArrayList<>();
    private boolean done;

    @Override
    public void success(Object event) {
        enqueue(new Object[]{"success", event});
        update();
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        enqueue(new Object[]{"error", errorCode, errorMessage, errorDetails});
        update();
    }

    @Override
    public void endOfStream() {
        enqueue(new Object[]{"end"});
        update();
        this.done = true;
    }

    private void enqueue(Object[] event) {
        if (!this.done) {
            this.queue.add(event);
        }
    }

    /** Passes the queued events on, if there is a sink to take them. */
    public void update() {
        if (this.sink == null) {
            return;
        }
        for (Object[] event : this.queue) {
            if (event[0].equals("success")) {
                this.sink.success(event[1]);
            } else if (event[0].equals("error")) {
                this.sink.error((String) event[1], (String) event[2], event[3]);
            } else {
                this.sink.endOfStream();
            }
        }
        this.queue.clear();
    }
}
