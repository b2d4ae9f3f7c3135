// Stands in for Firestore's AggregateField (obfuscated d_2): one aggregate of a query (count, or sum
// or average of a field), keyed by its operator and field ("count", "sum_price").
package com.google.firebase.firestore;

public abstract class d_2 {

    /** The field the aggregate reads; null for count. */
    public final v_2 field;
    /** The aggregate's key: its operator, then its field after an underscore. */
    public final String c;

    d_2(v_2 field, String operator) {
        this.field = field;
        this.c = field == null ? operator : operator + "_" + a();
    }

    /** The field's path with dots between its segments; empty for count. */
    public String a() {
        return field == null ? "" : String.join(".", field.segments);
    }
}
