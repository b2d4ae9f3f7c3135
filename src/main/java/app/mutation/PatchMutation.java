package app.mutation;

import com.google.firebase.firestore.local.MemoryStore;
import com.google.firebase.firestore.v_2;

import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * Changes only the fields in the mask: each takes its value in data, or is removed where data has
 * none. Other fields are kept.
 */
public final class PatchMutation extends Mutation {

    public final Map<String, Object> data;
    public final Collection<v_2> fieldMask;
    public final List<Object> fieldTransforms;

    public PatchMutation(String path, Map<String, Object> data, Collection<v_2> fieldMask,
            Precondition precondition, List<Object> fieldTransforms) {
        super(path, precondition);
        this.data = data;
        this.fieldMask = fieldMask;
        this.fieldTransforms = fieldTransforms;
    }

    @Override
    public Map<String, Object> applyTo(Map<String, Object> current) {
        Map<String, Object> result = current == null ? new java.util.HashMap<>() : MemoryStore.copyMap(current);
        for (v_2 field : fieldMask) {
            Object[] found = MemoryStore.lookup(data, field.segments);
            if (found == null) {
                MemoryStore.remove(result, field.segments);
            } else {
                MemoryStore.put(result, field.segments, MemoryStore.copyValue(found[0]));
            }
        }
        return result;
    }
}
