// Stand-in for com.google.firebase.firestore.local.h0_2, an obfuscated interface of the app's build
// (one of Firestore's local persistence parts) that no published jar holds. Members are added as
// callers need them.
package com.google.firebase.firestore.local;

public interface h0_2 {

    /** Up to limit documents of the collection group past the offset, by path. */
    java.util.Map<String, model.StoredDocument> s(String collectionGroup, model.Offset offset, int limit);

    /** The document at the path (an invalid one when not known). */
    model.StoredDocument p(String path);

    /** The documents at the paths, by path. */
    default java.util.Map<String, model.StoredDocument> j(java.util.Set<?> paths) {
        java.util.Map<String, model.StoredDocument> documents = new java.util.HashMap<>();
        for (Object path : paths) {
            documents.put((String) path, p((String) path));
        }
        return documents;
    }
}
