package dispatch;

import java.util.List;

/** A capture being processed: its id and the tag its images carry (key and stage values). */
public final class ProcessingRequest {
    public final int id;
    public final String tagKey;
    public final List<Object> tagValues;

    public ProcessingRequest(int id, String tagKey, List<Object> tagValues) {
        this.id = id;
        this.tagKey = tagKey;
        this.tagValues = tagValues;
    }
}
