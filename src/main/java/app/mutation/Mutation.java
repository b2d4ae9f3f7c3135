package app.mutation;

import java.util.Map;

/** A change to one document, applied to its current data (null when the document is missing). */
public abstract class Mutation {

    public final String path;
    public final Precondition precondition;

    protected Mutation(String path, Precondition precondition) {
        this.path = path;
        this.precondition = precondition;
    }

    /** The keys of the documents the change touches. */
    public java.util.Set<String> keys() {
        return java.util.Collections.singleton(path);
    }

    /** The document's data after the change; null when it is deleted. */
    public abstract Map<String, Object> applyTo(Map<String, Object> current);
}
