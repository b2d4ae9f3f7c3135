// Stands in for the cloud_firestore plugin's pigeon AggregateQuery (obfuscated j): an aggregate Dart
// asks for (its type, and its field for sum and average).
package io.flutter.plugins.firebase.firestore;

import java.util.List;

public final class j {
    public n_2 a;
    public String b;

    /** Reads the fields in pigeon's order: type (as its index), field. */
    public static j fromList(List<Object> list) {
        j query = new j();
        query.a = n_2.values()[(Integer) list.get(0)];
        query.b = (String) list.get(1);
        return query;
    }
}
