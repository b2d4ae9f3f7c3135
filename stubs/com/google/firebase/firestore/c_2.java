// Stands in for Firestore's AggregateField.SumAggregateField (obfuscated c_2): the sum of a field.
package com.google.firebase.firestore;

public final class c_2 extends d_2 {
    public c_2(v_2 field, String operator) {
        super(field, operator);
    }
}
