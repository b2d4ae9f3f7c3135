// Stands in for the cloud_firestore plugin's pigeon PersistenceCacheIndexManagerRequest
// (obfuscated w_2): what Dart asks of the persistent cache's index manager.
package io.flutter.plugins.firebase.firestore;

public enum w_2 {
    ENABLE_INDEX_AUTO_CREATION,
    DISABLE_INDEX_AUTO_CREATION,
    DELETE_ALL_INDEXES
}
