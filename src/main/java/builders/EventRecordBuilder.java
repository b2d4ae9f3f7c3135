package builders;

import events.EventRecord;

import java.util.HashMap;
import java.util.Map;

/** Builds an event from another one, with metadata added. */
public final class EventRecordBuilder {
    private final String transportName;
    private final byte[] payload;
    private final Map<String, String> metadata;

    public EventRecordBuilder(EventRecord event) {
        this.transportName = event.transportName;
        this.payload = event.payload;
        this.metadata = new HashMap<>(event.metadata);
    }

    public EventRecordBuilder addMetadata(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    public EventRecord build() {
        return new EventRecord(transportName, payload, metadata);
    }
}
