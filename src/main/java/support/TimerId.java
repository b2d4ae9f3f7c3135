package support;

/** What a delayed operation on an async queue is for. */
public enum TimerId {
    INDEX_BACKFILL,
    GARBAGE_COLLECTION
}
