// Stands in for Firestore's SnapshotMetadata: whether a snapshot has unsent local writes, and
// whether it comes from the cache only.
package com.google.firebase.firestore;

public final class SnapshotMetadata {

    public final boolean hasPendingWrites;
    public final boolean isFromCache;

    public SnapshotMetadata(boolean hasPendingWrites, boolean isFromCache) {
        this.hasPendingWrites = hasPendingWrites;
        this.isFromCache = isFromCache;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof SnapshotMetadata && ((SnapshotMetadata) o).hasPendingWrites == hasPendingWrites
                && ((SnapshotMetadata) o).isFromCache == isFromCache;
    }

    @Override
    public int hashCode() {
        return (hasPendingWrites ? 2 : 0) + (isFromCache ? 1 : 0);
    }
}
