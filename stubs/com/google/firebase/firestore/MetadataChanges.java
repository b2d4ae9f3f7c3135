// Stands in for Firestore's MetadataChanges: whether metadata-only changes raise snapshots.
package com.google.firebase.firestore;

public enum MetadataChanges {
    EXCLUDE,
    INCLUDE
}
