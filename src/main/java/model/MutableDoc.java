package model;

import java.util.Map;

/** A document as the local store has it: its path, its fields and version, and whether it exists. */
public final class MutableDoc {
    public final String key;
    public Map<String, Object> data;
    public VersionStamp version;

    public MutableDoc(String key, Map<String, Object> data, VersionStamp version) {
        this.key = key;
        this.data = data;
        this.version = version;
    }

    /** Whether the document exists (a missing one has no fields). */
    public boolean isFound() {
        return data != null;
    }
}
