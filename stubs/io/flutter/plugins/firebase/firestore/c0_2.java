// Stands in for the cloud_firestore plugin's pigeon PigeonQueryParameters (obfuscated c0_2): a
// query's filters, orders and limits as Dart sends them. Members are added as callers need them.
package io.flutter.plugins.firebase.firestore;

import java.util.List;

public final class c0_2 {

    /** The where clauses: [field, operator, value] each. */
    public List<List<Object>> a;
    /** The orders: [field, descending] each. */
    public List<List<Object>> b;
    /** The limit, or null. */
    public Long c;
    /** The limit from the end, or null. */
    public Long d;

    /** Reads the fields in pigeon's order: where, orderBy, limit, limitToLast (cursors follow). */
    @SuppressWarnings("unchecked")
    public static c0_2 fromList(List<Object> list) {
        c0_2 parameters = new c0_2();
        parameters.a = (List<List<Object>>) list.get(0);
        parameters.b = (List<List<Object>>) list.get(1);
        parameters.c = list.get(2) == null ? null : ((Number) list.get(2)).longValue();
        parameters.d = list.get(3) == null ? null : ((Number) list.get(3)).longValue();
        return parameters;
    }
}
