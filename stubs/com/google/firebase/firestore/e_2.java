// Stands in for Firestore's AggregateQuery (obfuscated e_2): aggregates computed over a query's
// documents in the in-memory store.
package com.google.firebase.firestore;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tasks.Task;
import tasks.TaskExecutors;
import tasks.TaskSource;

public final class e_2 {

    public final e1_2 query;
    public final List<d_2> aggregates;

    public e_2(e1_2 query, List<d_2> aggregates) {
        this.query = query;
        this.aggregates = aggregates;
    }

    /** Runs the query on the server and computes each aggregate over the documents it matches. */
    public Task<f_2> a(g_2 source) {
        TaskSource<f_2> result = new TaskSource<>();
        query.c(Source.SERVER).addOnCompleteListener(TaskExecutors.IMMEDIATE, done -> {
            if (!done.isSuccessful()) {
                result.setException(done.getException());
                return;
            }
            List<s_2> documents = done.getResult().documents;
            Map<String, Object> values = new HashMap<>();
            for (d_2 aggregate : aggregates) {
                if (aggregate instanceof b_2) {
                    values.put(aggregate.c, (long) documents.size());
                    continue;
                }
                long longSum = 0;
                double doubleSum = 0;
                boolean whole = true;
                int n = 0;
                for (s_2 document : documents) {
                    Object value = read(document.data, aggregate.field.segments);
                    if (value instanceof Number) {
                        Number number = (Number) value;
                        n++;
                        doubleSum += number.doubleValue();
                        if (number instanceof Long || number instanceof Integer) {
                            longSum += number.longValue();
                        } else {
                            whole = false;
                        }
                    }
                }
                if (aggregate instanceof c_2) {
                    values.put(aggregate.c, whole ? (Object) longSum : (Object) doubleSum);
                } else {
                    values.put(aggregate.c, n == 0 ? null : doubleSum / n);
                }
            }
            result.setResult(new f_2(documents.size(), values));
        });
        return result.task;
    }

    private static Object read(Map<String, Object> data, List<String> segments) {
        Object value = data;
        for (String segment : segments) {
            if (!(value instanceof Map)) {
                return null;
            }
            value = ((Map<?, ?>) value).get(segment);
        }
        return value;
    }
}
