// Stands in for Firestore's UserDataReader (the instance's h): turns the data Dart gives an update
// into the fields to write, the mask of their paths and the field transforms.
package com.google.firebase.firestore;

import com.google.firebase.firestore.local.MemoryStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UserDataReader {

    /** An update's parsed data. */
    public static final class ParsedUpdateData {
        public final Map<String, Object> data;
        public final List<v_2> fieldMask;
        public final List<Object> fieldTransforms;

        ParsedUpdateData(Map<String, Object> data, List<v_2> fieldMask, List<Object> fieldTransforms) {
            this.data = data;
            this.fieldMask = fieldMask;
            this.fieldTransforms = fieldTransforms;
        }
    }

    /** parseUpdateData: each key is a dotted field path whose value is written there. */
    public ParsedUpdateData w(Map<String, Object> map) {
        Map<String, Object> data = new HashMap<>();
        List<v_2> mask = new ArrayList<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            v_2 path = v_2.b(entry.getKey());
            MemoryStore.put(data, path.segments, MemoryStore.copyValue(entry.getValue()));
            mask.add(path);
        }
        return new ParsedUpdateData(data, mask, new ArrayList<>());
    }
}
