// Stands in for Firestore's AggregateQuerySnapshot (obfuscated f_2): the values of a query's
// aggregates, by key.
package com.google.firebase.firestore;

import java.util.Map;

public final class f_2 {

    private final long count;
    private final Map<String, Object> values;

    public f_2(long count, Map<String, Object> values) {
        this.count = count;
        this.values = values;
    }

    /** The number of documents matched. */
    public long a() {
        return count;
    }

    /** The sum asked for: a Long when every value summed is whole, else a Double. */
    public Object b(c_2 sum) {
        return get(sum);
    }

    /** The average asked for: null when no document has a number in the field. */
    public Object c(a_2 average) {
        return get(average);
    }

    private Object get(d_2 field) {
        if (!values.containsKey(field.c)) {
            throw new IllegalArgumentException("'" + field.c + "' was not requested in the aggregation query.");
        }
        return values.get(field.c);
    }
}
