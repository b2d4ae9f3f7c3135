// Stand-in for com.google.firebase.firestore.n1_2, an obfuscated class of the app's Firestore build
// (no published jar has it): the transaction a document lookup runs in, with its instance (b).
package com.google.firebase.firestore;

public final class n1_2 {
    public final FirebaseFirestore b;
    /** The attempt's reads and writes. */
    public final firestorecore.TransactionHandle a;

    public n1_2(FirebaseFirestore firestore) {
        this.b = firestore;
        this.a = null;
    }

    public n1_2(firestorecore.TransactionHandle handle, FirebaseFirestore firestore) {
        this.a = handle;
        this.b = firestore;
    }
}
