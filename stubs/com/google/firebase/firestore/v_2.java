// Stands in for Firestore's FieldPath (obfuscated v_2): a field's path as its segments.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class v_2 {

    public final List<String> segments;

    private v_2(List<String> segments) {
        this.segments = Collections.unmodifiableList(segments);
    }

    /** A path given as its segments. */
    public static v_2 a(String... fieldNames) {
        if (fieldNames.length == 0) {
            throw new IllegalArgumentException("Invalid field path. Provided path must not be empty.");
        }
        for (String name : fieldNames) {
            if (name == null || name.isEmpty()) {
                throw new IllegalArgumentException("Invalid field name at argument " + Arrays.asList(fieldNames).indexOf(name) + ". Field names must not be null or empty.");
            }
        }
        return new v_2(new ArrayList<>(Arrays.asList(fieldNames)));
    }

    /** A path written with dots between its segments, e.g. "address.city". */
    public static v_2 b(String path) {
        if (path.isEmpty() || path.startsWith(".") || path.endsWith(".") || path.contains("..")) {
            throw new IllegalArgumentException("Invalid field path (" + path + "). Paths must not be empty, begin with '.', end with '.', or contain '..'");
        }
        return new v_2(new ArrayList<>(Arrays.asList(path.split("\\."))));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof v_2 && ((v_2) o).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return String.join(".", segments);
    }
}
