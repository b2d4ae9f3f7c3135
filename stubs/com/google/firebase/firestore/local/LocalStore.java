// Stands in for Firestore's LocalStore as the index backfiller reaches it: its index manager (b)
// and its local documents view (f).
package com.google.firebase.firestore.local;

import java.util.Map;
import java.util.Set;

import model.Offset;
import model.StoredDocument;
import mutation.PendingOverlay;

public final class LocalStore {
    public final IndexManager b;
    public final DocumentsView f;

    public LocalStore(IndexManager indexManager, DocumentsView documentsView) {
        this.b = indexManager;
        this.f = documentsView;
    }

    /** Which collection groups to index next, how far each is indexed, and the index entries. */
    public interface IndexManager {
        /** The next collection group to update, or null. */
        String e();

        /** The offset the collection group's indexes have reached. */
        Offset l(String collectionGroup);

        /** Updates the index entries of the documents. */
        void n(Map<?, ?> documents);

        /** Stores the offset the collection group's indexes have reached. */
        void j(String collectionGroup, Offset offset);
    }

    /** Documents as seen locally: remote documents (b) with pending overlays (d) applied. */
    public abstract static class DocumentsView {
        public final Object b;
        public final Object d;

        protected DocumentsView(h0_2 remoteDocuments, b_2 overlays) {
            this.b = remoteDocuments;
            this.d = overlays;
        }

        /** Adds, for documents not among the keys, the overlays they are missing. */
        public abstract void h(Map<String, PendingOverlay> overlays, Set<String> keys);

        /** The documents with the overlays applied, leaving out the keys given. */
        public abstract Map<String, StoredDocument> a(Map<String, StoredDocument> documents,
                Map<String, PendingOverlay> overlays, Set<?> excluded);
    }
}
