package bundle;

import app.mutation.DeleteMutation;
import app.mutation.Mutation;
import app.mutation.Precondition;
import app.mutation.SetMutation;

import com.google.firebase.firestore.local.p_2;
import com.google.firebase.firestore.u0_2;
import com.google.firebase.firestore.v0_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects a bundle's elements as they are read: named queries, documents and the metadata of
 * documents that no longer exist. Each document read gives a RUNNING progress update;
 * applyChanges writes the documents to the local store.
 */
public final class BundleLoader {

    private final p_2 store;
    private final BundleMetadata metadata;
    private final Map<String, Map<String, Object>> documents = new LinkedHashMap<>();
    private final List<NamedQuery> queries = new ArrayList<>();
    private long bytesLoaded;

    public BundleLoader(p_2 store, BundleMetadata metadata) {
        this.store = store;
        this.metadata = metadata;
    }

    /** Takes one element and its size in bytes; the progress made, or null for an element that is not a document. */
    public v0_2 addElement(Object element, long byteSize) {
        bytesLoaded += byteSize;
        if (element instanceof NamedQuery) {
            queries.add((NamedQuery) element);
        } else if (element instanceof BundleReader.DocumentMetadata) {
            BundleReader.DocumentMetadata m = (BundleReader.DocumentMetadata) element;
            if (!m.exists) {
                documents.put(path(m.path), null);
                return progress();
            }
        } else if (element instanceof BundleReader.Document) {
            BundleReader.Document d = (BundleReader.Document) element;
            documents.put(path(d.path), d.fields);
            return progress();
        }
        return null;
    }

    /** Writes the bundle's documents and named queries to the local store; the documents changed, by path. */
    public Map<String, Map<String, Object>> applyChanges() {
        List<Mutation> writes = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> e : documents.entrySet()) {
            writes.add(e.getValue() == null
                    ? new DeleteMutation(e.getKey(), Precondition.NONE)
                    : new SetMutation(e.getKey(), e.getValue(), Precondition.NONE));
        }
        store.store.commit(writes);
        for (NamedQuery query : queries) {
            store.namedQueries.put(query.name, query);
        }
        return documents;
    }

    private v0_2 progress() {
        return new v0_2(documents.size(), metadata.totalDocuments, bytesLoaded, metadata.totalBytes, null, u0_2.RUNNING);
    }

    /** The path under the database's documents ("coll/doc") of a full document name. */
    private static String path(String name) {
        int at = name.indexOf("/documents/");
        return at < 0 ? name : name.substring(at + "/documents/".length());
    }
}
