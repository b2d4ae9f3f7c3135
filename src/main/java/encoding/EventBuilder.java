package encoding;

import events.EventRecord;

import java.util.Map;

import transport.EncodedData;

/** Collects a stored event's columns as they are read back, then builds the event. */
public final class EventBuilder {
    public Map<String, String> metadata;
    public String transportName;
    public long eventMillis;
    public long uptimeMillis;
    public EncodedData encodedPayload;
    public Integer code;
    public Integer productId;
    public String pseudonymousId;
    public byte[] experimentIdsClear;
    public byte[] experimentIdsEncrypted;

    /** The event; transport name, payload and metadata must have been set. */
    public EventRecord build() {
        if (transportName == null || encodedPayload == null || metadata == null) {
            throw new IllegalStateException("Missing required properties:"
                    + (transportName == null ? " transportName" : "")
                    + (encodedPayload == null ? " encodedPayload" : "")
                    + (metadata == null ? " metadata" : ""));
        }
        EventRecord event = new EventRecord(transportName, encodedPayload.bytes, metadata);
        event.encodedPayload = encodedPayload;
        event.eventMillis = eventMillis;
        event.uptimeMillis = uptimeMillis;
        event.code = code;
        event.productId = productId;
        event.pseudonymousId = pseudonymousId;
        event.experimentIdsClear = experimentIdsClear;
        event.experimentIdsEncrypted = experimentIdsEncrypted;
        return event;
    }
}
