// Stands in for Firestore's AggregateField.AverageAggregateField (obfuscated a_2): the average of a field.
package com.google.firebase.firestore;

public final class a_2 extends d_2 {
    public a_2(v_2 field, String operator) {
        super(field, operator);
    }
}
