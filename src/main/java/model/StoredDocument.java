package model;

import java.util.Map;

/**
 * A document as the local store holds it, by path: found (with its data), known missing, or not
 * known (invalid); its read time, and whether it has local writes not yet sent.
 */
public final class StoredDocument {
    private enum State { INVALID, FOUND, NO_DOCUMENT }

    public final String key;
    public final Map<String, Object> data;
    public final long readTime;
    private final State state;
    private final boolean localMutations;

    private StoredDocument(String key, State state, Map<String, Object> data, long readTime, boolean localMutations) {
        this.key = key;
        this.state = state;
        this.data = data;
        this.readTime = readTime;
        this.localMutations = localMutations;
    }

    public static StoredDocument newInvalidDocument(String key) {
        return new StoredDocument(key, State.INVALID, null, 0L, false);
    }

    public static StoredDocument newFoundDocument(String key, long readTime, Map<String, Object> data, boolean localMutations) {
        return new StoredDocument(key, State.FOUND, data, readTime, localMutations);
    }

    public static StoredDocument newNoDocument(String key, long readTime) {
        return new StoredDocument(key, State.NO_DOCUMENT, null, readTime, false);
    }

    public boolean isFoundDocument() {
        return state == State.FOUND;
    }

    public boolean isNoDocument() {
        return state == State.NO_DOCUMENT;
    }

    public boolean hasLocalMutations() {
        return localMutations;
    }
}
