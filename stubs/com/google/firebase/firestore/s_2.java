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

    public boolean exists() {
        return data != null;
    }

    public String getId() {
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
