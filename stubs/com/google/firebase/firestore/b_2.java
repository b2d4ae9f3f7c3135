// Stands in for Firestore's AggregateField.CountAggregateField (obfuscated b_2): the number of documents.
package com.google.firebase.firestore;

public final class b_2 extends d_2 {
    public b_2() {
        super(null, "count");
    }
}
