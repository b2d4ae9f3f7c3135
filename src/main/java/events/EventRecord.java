package events;

import builders.EventRecordBuilder;

import java.util.Map;

/** One stored event: the transport it was logged on, its payload and its metadata by name. */
public final class EventRecord {
    public final String transportName;
    public final byte[] payload;
    public final Map<String, String> metadata;
    /** The payload with its encoding, and the columns the store keeps beside it. */
    public transport.EncodedData encodedPayload;
    public long eventMillis;
    public long uptimeMillis;
    public Integer code;
    public Integer productId;
    public String pseudonymousId;
    public byte[] experimentIdsClear;
    public byte[] experimentIdsEncrypted;

    public EventRecord(String transportName, byte[] payload, Map<String, String> metadata) {
        this.transportName = transportName;
        this.payload = payload;
        this.metadata = metadata;
    }

    public EventRecordBuilder toBuilder() {
        return new EventRecordBuilder(this);
    }
}
