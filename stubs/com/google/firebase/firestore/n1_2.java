// Stand-in for com.google.firebase.firestore.n1_2, an obfuscated class of the app's Firestore build
// (no published jar has it): the transaction a document lookup runs in, with its instance (b).
package com.google.firebase.firestore;

import java.util.Collections;
import java.util.Map;

import model.StoredDocument;

import tasks.TaskExecutors;
import tasks.Tasks;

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

    /** get(reference): the document as the attempt reads it, its snapshot built from the lookup. */
    public s_2 c(q_2 reference) {
        Map<String, Object> data = a.lookup(reference.a);
        StoredDocument document = data == null ? StoredDocument.newNoDocument(reference.a, 0L)
                : StoredDocument.newFoundDocument(reference.a, 0L, data, false);
        return (s_2) Tasks.<Object>forResult(Collections.singletonList(document))
                .continueWith(TaskExecutors.IMMEDIATE, new app.dispatch.MultiCallback(this, 17)).getResult();
    }
}
