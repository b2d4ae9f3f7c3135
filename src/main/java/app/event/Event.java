/*
 * Wraps a single EventPayload; toString prints the EventPayload class followed by the payload's
 * own text.
 */
package app.event;

import model.EventPayload;

/**
 * An event carrying an {@link EventPayload}.
 */
public final class Event {


    public final EventPayload payload;

    public Event(EventPayload payload) {
        this.payload = payload;
    }

    public String toString() {
        return "Event{" +
                "type: " + EventPayload.class +
                ", payload: "
                + payload +
                '}';
    }
}
