// Stand-in for com.google.firebase.firestore.local.b_2, an obfuscated interface of the app's build
// (one of Firestore's local persistence parts) that no published jar holds. Members are added as
// callers need them.
package com.google.firebase.firestore.local;

public interface b_2 {

    /** Up to count overlays of the collection group from batches after largestBatchId, by path. */
    java.util.Map<String, mutation.PendingOverlay> l(int largestBatchId, int count, String collectionGroup);

    /** Saves the overlays, by path. */
    void e(java.util.Map<String, mutation.PendingOverlay> overlays);
}
