// Stands in for Firestore's QuerySnapshot (obfuscated h1_2): a query's documents in order, and
// how they changed since the previous snapshot.
package com.google.firebase.firestore;

import java.util.List;

public final class h1_2 {

    /** One change: its type (0 added, 1 modified, 2 removed), the document, its old and new index. */
    public static final class Change {
        public final int type;
        public final s_2 document;
        public final int oldIndex;
        public final int newIndex;

        public Change(int type, s_2 document, int oldIndex, int newIndex) {
            this.type = type;
            this.document = document;
            this.oldIndex = oldIndex;
            this.newIndex = newIndex;
        }
    }

    public final List<s_2> documents;
    public final List<Change> changes;
    public final SnapshotMetadata metadata;

    /** The snapshot of a query's view. */
    public h1_2(e1_2 query, view.ViewResult view, FirebaseFirestore firestore) {
        this(view.documents, view.changes, view.metadata);
    }

    public h1_2(List<s_2> documents, List<Change> changes, SnapshotMetadata metadata) {
        this.documents = documents;
        this.changes = changes;
        this.metadata = metadata;
    }
}
