// Stands in for the cloud_firestore plugin's pigeon snapshot classes (PigeonDocumentChange 132,
// PigeonDocumentSnapshot 134, PigeonQuerySnapshot 138, PigeonSnapshotMetadata 139) in one: a
// value's type code and its fields in pigeon's order. h_2.Codec writes it with its code (host-call
// replies); event channels send its toList().
package io.flutter.plugins.firebase.firestore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PigeonValue {

    public final int code;
    public final List<Object> fields;

    public PigeonValue(int code, Object... fields) {
        this.code = code;
        this.fields = Arrays.asList(fields);
    }

    /** The fields as plain lists, the nested values (those in a list too) likewise. */
    public List<Object> toList() {
        List<Object> list = new ArrayList<>();
        for (Object field : fields) {
            if (field instanceof List) {
                List<Object> values = new ArrayList<>();
                for (Object value : (List<?>) field) {
                    values.add(((PigeonValue) value).toList());
                }
                field = values;
            }
            list.add(field instanceof PigeonValue ? ((PigeonValue) field).toList() : field);
        }
        return list;
    }
}
