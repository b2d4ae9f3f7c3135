package shared;

import java.util.HashMap;
import java.util.HashSet;

/** Documents written to the local store by key, and the keys of those that changed. */
public final class ChangeSet {
    public final HashMap documents;
    public final HashSet keys;

    public ChangeSet(HashMap documents, HashSet keys) {
        this.documents = documents;
        this.keys = keys;
    }
}
