// Stands in for the cloud_firestore plugin's pigeon PigeonQueryParameters (obfuscated c0_2): a
// query's filters, orders and limits as Dart sends them. Members are added as callers need them.
package io.flutter.plugins.firebase.firestore;

import java.util.List;
import java.util.Map;

public final class c0_2 {

    /** The where clauses: [field, operator, value] each. */
    public List<List<Object>> a;
    /** The orders: [field, descending] each. */
    public List<List<Object>> b;
    /** The limit, or null. */
    public Long c;
    /** The limit from the end, or null. */
    public Long d;
    /** The cursors startAt, startAfter, endAt, endBefore: values for the orders in turn, or null. */
    public List<Object> e, f, g, h;
    /** The composite filter (Filter.or/Filter.and) as Dart's map, or null. */
    public Map<String, Object> i;

    /** Reads the fields in pigeon's order: where, orderBy, limit, limitToLast, the cursors, filters. */
    @SuppressWarnings("unchecked")
    public static c0_2 fromList(List<Object> list) {
        c0_2 parameters = new c0_2();
        parameters.a = (List<List<Object>>) list.get(0);
        parameters.b = (List<List<Object>>) list.get(1);
        parameters.c = list.get(2) == null ? null : ((Number) list.get(2)).longValue();
        parameters.d = list.get(3) == null ? null : ((Number) list.get(3)).longValue();
        parameters.e = (List<Object>) list.get(4);
        parameters.f = (List<Object>) list.get(5);
        parameters.g = (List<Object>) list.get(6);
        parameters.h = (List<Object>) list.get(7);
        parameters.i = (Map<String, Object>) list.get(8);
        return parameters;
    }
}
