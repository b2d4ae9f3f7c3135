package app.mutation;

import com.google.firebase.firestore.local.MemoryStore;

import java.util.Map;

/** Replaces a document's data whole. */
public final class SetMutation extends Mutation {

    public final Map<String, Object> data;

    public SetMutation(String path, Map<String, Object> data, Precondition precondition) {
        super(path, precondition);
        this.data = data;
    }

    @Override
    public Map<String, Object> applyTo(Map<String, Object> current) {
        return MemoryStore.copyMap(data);
    }
}
