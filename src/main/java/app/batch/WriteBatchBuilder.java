package app.batch;

import app.mutation.Mutation;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.j1_2;
import com.google.firebase.firestore.q_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tasks.Task;

/**
 * A write batch: its mutations are gathered, then committed together once; after the commit no
 * write may be added.
 */
public final class WriteBatchBuilder {

    public Object mutations;
    public boolean committed;
    public Object firestore;

    public void verifyNotCommitted() {
        if (committed) {
            throw new IllegalStateException("A write batch can no longer be used after commit() has been called.");
        }
    }

    /** set(document, data, options): the whole document, or with merge only the given fields. */
    @SuppressWarnings("unchecked")
    public WriteBatchBuilder set(q_2 document, Map<String, Object> data, j1_2 options) {
        ((FirebaseFirestore) firestore).k(document);
        verifyNotCommitted();
        ((List<Object>) mutations).add(q_2.setMutation(document.a, data, options));
        return this;
    }

    /** Writes every gathered mutation at once. */
    @SuppressWarnings("unchecked")
    public Task<Void> commit() {
        verifyNotCommitted();
        committed = true;
        List<Mutation> batch = new ArrayList<>();
        for (Object mutation : (List<Object>) mutations) {
            batch.add((Mutation) mutation);
        }
        return ((FirebaseFirestore) firestore).client().write(batch);
    }
}
