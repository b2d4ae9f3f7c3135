// Stand-in for com.google.firebase.firestore.local.e1_2, an obfuscated interface of the app's build
// (one of Firestore's local persistence parts) that no published jar holds. Members are added as
// callers need them.
package com.google.firebase.firestore.local;

public interface e1_2 {
    /** Adds the keys to those matching the target. */
    void a(sortedcollections.SortedKeySet keys, int targetId);

    /** Removes the keys from those matching the target. */
    void g(sortedcollections.SortedKeySet keys, int targetId);

    /** Removes every key matching the target. */
    void h(int targetId);

    /** Stores the target's data. */
    void i(f1_2 targetData);

    /** Stores a newly allocated target's data. */
    default void b(f1_2 targetData) {
        i(targetData);
    }

    /** The last snapshot version the back end sent. */
    model.VersionStamp f();

    void c(model.VersionStamp snapshotVersion);
}
