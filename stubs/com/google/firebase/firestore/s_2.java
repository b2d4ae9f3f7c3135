// Stands in for Firestore's DocumentSnapshot (obfuscated s_2): a document's data at one moment.
package com.google.firebase.firestore;

import java.util.Map;

public final class s_2 {

    public final FirebaseFirestore firestore;
    public final String path;
    /** null when the document does not exist. */
    public final Map<String, Object> data;
    public final SnapshotMetadata metadata;

    public s_2(FirebaseFirestore firestore, String path, Map<String, Object> data, SnapshotMetadata metadata) {
        this.firestore = firestore;
        this.path = path;
        this.data = data;
        this.metadata = metadata;
    }

    /** The snapshot of a stored document (null when missing), with how current it is. */
    public s_2(FirebaseFirestore firestore, String path, model.StoredDocument document, boolean isFromCache,
            boolean hasPendingWrites) {
        this(firestore, path, document == null ? null : document.data, new SnapshotMetadata(hasPendingWrites, isFromCache));
    }

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
