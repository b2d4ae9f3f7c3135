// Stands in for Firestore's FirebaseFirestore: one database of one app, kept in memory by
// core.ClientContext and local.MemoryStore.
package com.google.firebase.firestore;

import appcore.AppHandle;

import client.QueryState;

import core.ClientContext;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import provider.ClientHolder;

import tasks.Task;
import tasks.Tasks;

public final class FirebaseFirestore {

    private static final Map<String, FirebaseFirestore> INSTANCES = new HashMap<>();

    public final AppHandle g;
    public final String databaseId;
    public final ClientHolder k;
    /** The app, database id and persistence key that clearing the persistence is given. */
    public final AppHandle b;
    public final String c;
    public final String d;
    /** Reads the data Dart gives writes. */
    public final UserDataReader h = new UserDataReader();
    /** The settings: persistence on, no cache settings of their own. */
    public m0_2 j_2 = new m0_2(true, null);
    /** The persistent cache's index manager, made on first use. */
    public com.solretix.crypto.hp_2 m;

    private FirebaseFirestore(AppHandle app, String databaseId) {
        this.g = app;
        this.databaseId = databaseId;
        String key = app.name + "/" + databaseId;
        this.k = new ClientHolder(() -> new ClientContext(key));
        this.b = app;
        this.c = databaseId;
        this.d = key;
    }

    /** The instance for the app's database, created on first use and again after terminate. */
    public static synchronized FirebaseFirestore getInstance(AppHandle app, String databaseId) {
        String key = app.name + "/" + databaseId;
        FirebaseFirestore instance = INSTANCES.get(key);
        if (instance == null) {
            instance = new FirebaseFirestore(app, databaseId);
            INSTANCES.put(key, instance);
        }
        return instance;
    }

    public ClientContext client() {
        synchronized (k) {
            k.ensureInitialized();
            ClientContext client = (ClientContext) k.client;
            client.ensureActive();
            return client;
        }
    }

    /** document(path): the document at a slash-separated path with an even number of segments. */
    public q_2 d(String path) {
        if (path == null) {
            throw new NullPointerException("Provided document path must not be null.");
        }
        String[] segments = path.split("/");
        if (path.isEmpty() || segments.length % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but " + path + " has " + segments.length);
        }
        return new q_2(path, this);
    }

    /** collection(path): the collection at a path with an odd number of segments. */
    public e1_2 collection(String path) {
        String[] segments = path.split("/");
        if (path.isEmpty() || segments.length % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but " + path + " has " + segments.length);
        }
        return new e1_2(this, path, false);
    }

    /** collectionGroup(id): every collection with that id, wherever it is. */
    public e1_2 collectionGroup(String collectionId) {
        if (collectionId.contains("/")) {
            throw new IllegalArgumentException("Invalid collectionId '" + collectionId + "'. Collection IDs must not contain '/'.");
        }
        return new e1_2(this, collectionId, true);
    }

    /** Checks that a reference belongs to this instance. */
    public void k(q_2 reference) {
        if (reference.firestore != this) {
            throw new IllegalArgumentException("Provided document reference is from a different Cloud Firestore instance.");
        }
    }

    /** clearPersistence(): only while no client runs (before first use or after terminate). */
    public Task<Void> a() {
        synchronized (k) {
            if (k.client != null && !((ClientContext) k.client).isTerminated()) {
                return Tasks.forException(new k0("Persistence cannot be cleared while the firestore instance is running.", j0_2.FAILED_PRECONDITION));
            }
            tasks.ResultCallback source = new tasks.ResultCallback();
            new app.dispatch2.TaggedRunnable(20, this, source).run();
            @SuppressWarnings("unchecked")
            Task<Void> task = (Task<Void>) (Task<?>) source.getTask();
            return task;
        }
    }

    /** terminate(): ends the client; a later getInstance gives a new instance. */
    public Task<Void> j() {
        synchronized (FirebaseFirestore.class) {
            String key = g.name + "/" + databaseId;
            if (INSTANCES.get(key) == this) {
                INSTANCES.remove(key);
            }
        }
        synchronized (k) {
            k.ensureInitialized();
            return ((ClientContext) k.client).terminate();
        }
    }

    /** waitForPendingWrites(). */
    public Task<Void> l() {
        return client().waitForPendingWrites();
    }

    /** setIndexConfiguration(json): the JSON must be an object; its indexes are kept. */
    public Task<Void> i(String json) {
        try {
            new JSONObject(json);
        } catch (JSONException e) {
            throw new IllegalArgumentException("Failed to parse index configuration", e);
        }
        client().store.indexConfiguration = json;
        return Tasks.forResult(null);
    }

    /**
     * getNamedQuery(name): the query a loaded bundle named so, or null. The local store's lookup
     * (TaskRunnable kind 10) runs on the client's queue; its query state is built into a query as
     * queryGet builds Dart's.
     */
    public Task<e1_2> f(String name) {
        ClientContext client = client();
        tasks.ResultCallback found = new tasks.ResultCallback();
        client.asyncQueue.enqueue(new app.bridge2.TaskRunnable(client, name, found, 10));
        return found.getTask().continueWith(tasks.TaskExecutors.IMMEDIATE, done -> {
            QueryState state = (QueryState) done.getResult();
            if (state == null) {
                return null;
            }
            e1_2 query = state.collectionGroup != null ? collectionGroup(state.collectionGroup) : collection(state.path);
            for (Object filter : state.filters) {
                List<?> where = (List<?>) filter;
                query = query.where((String) where.get(0), (String) where.get(1), where.get(2));
            }
            for (Object order : state.orderBy) {
                List<?> by = (List<?>) order;
                query = query.orderBy((String) by.get(0), (Boolean) by.get(1));
            }
            return state.limit > 0 ? query.limit(state.limit, "LAST".equals(state.limitType)) : query;
        });
    }
}
