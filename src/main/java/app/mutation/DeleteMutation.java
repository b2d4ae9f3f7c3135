package app.mutation;

import java.util.Map;

/** Deletes a document. */
public final class DeleteMutation extends Mutation {

    public DeleteMutation(String path, Precondition precondition) {
        super(path, precondition);
    }

    @Override
    public Map<String, Object> applyTo(Map<String, Object> current) {
        return null;
    }
}
