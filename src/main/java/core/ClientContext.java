package core;

import app.mutation.Mutation;

import asyncutil.AsyncQueue;

import com.google.firebase.firestore.j0_2;
import com.google.firebase.firestore.k0;
import com.google.firebase.firestore.local.MemoryStore;
import com.google.firebase.firestore.o1_2;

import firestorecore.TransactionHandle;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import tasks.Task;
import tasks.TaskExecutors;
import tasks.TaskSource;

/**
 * A database's client: its queue, its network state and its snapshot listeners. Writes go to the
 * database at once while the network is enabled, and wait as pending writes while it is not;
 * after every change each listener re-reads what it watches.
 */
public final class ClientContext {

    public final AsyncQueue asyncQueue = new AsyncQueue();
    /** The database's key; bundles are decoded against it. */
    public final String serializer;
    public final MemoryStore store;
    /** The local store, the sync engine over it, and the observers told when listeners are in sync. */
    public com.google.firebase.firestore.local.p_2 localStore;
    public sync.SyncEngine syncEngine;
    public final EventManager eventManager = new EventManager();
    public volatile boolean networkEnabled = true;
    private volatile boolean terminated;
    private final List<Runnable> listeners = new ArrayList<>();

    public ClientContext(String database) {
        this.serializer = database;
        this.store = MemoryStore.of(database);
        this.localStore = new com.google.firebase.firestore.local.p_2(store);
        this.syncEngine = new sync.SyncEngine(localStore, null);
    }

    public void ensureActive() {
        if (terminated) {
            throw new IllegalStateException("The client has already been terminated");
        }
    }

    /** Whether the persistent cache makes indexes on its own. */
    public volatile boolean indexAutoCreationEnabled;

    public void setIndexAutoCreationEnabled(boolean enabled) {
        ensureActive();
        asyncQueue.enqueue(() -> indexAutoCreationEnabled = enabled);
    }

    public boolean isTerminated() {
        return terminated;
    }

    /** Writes the mutations together; the task completes once the database has them. */
    public Task<Void> write(List<Mutation> mutations) {
        ensureActive();
        TaskSource<Void> done = new TaskSource<>();
        asyncQueue.enqueue(() -> {
            RuntimeException failure = null;
            boolean online = networkEnabled;
            if (online) {
                try {
                    store.commit(mutations);
                } catch (RuntimeException e) {
                    failure = e;
                }
            } else {
                store.addPending(mutations, done);
            }
            // Listeners see the change before the write's task completes.
            raiseSnapshots();
            if (online) {
                if (failure == null) {
                    done.setResult(null);
                } else {
                    done.setException(failure);
                }
            }
        });
        return done.task;
    }

    public Task<Void> enableNetwork() {
        ensureActive();
        return asyncQueue.enqueue(() -> {
            networkEnabled = true;
            store.flushPending();
            raiseSnapshots();
        });
    }

    public Task<Void> disableNetwork() {
        ensureActive();
        return asyncQueue.enqueue(() -> {
            networkEnabled = false;
            raiseSnapshots();
        });
    }

    /** Completes when every write pending now has reached the database (or been refused). */
    public Task<Void> waitForPendingWrites() {
        ensureActive();
        TaskSource<Void> done = new TaskSource<>();
        asyncQueue.enqueue(() -> {
            TaskSource<Void> last = store.lastPending();
            if (last == null) {
                done.setResult(null);
            } else {
                last.task.addOnCompleteListener(tasks.TaskExecutors.IMMEDIATE, t -> done.trySetResult(null));
            }
        });
        return done.task;
    }

    public Task<Void> terminate() {
        TaskSource<Void> done = new TaskSource<>();
        if (terminated) {
            done.setResult(null);
            return done.task;
        }
        asyncQueue.enqueue(() -> {
            terminated = true;
            synchronized (listeners) {
                listeners.clear();
            }
            done.setResult(null);
        });
        return done.task;
    }

    /** Adds a listener; it runs now (its first snapshot) and after every change, on the queue. */
    public void listen(Runnable listener) {
        ensureActive();
        asyncQueue.enqueue(() -> {
            synchronized (listeners) {
                listeners.add(listener);
            }
            listener.run();
        });
    }

    public void stopListening(Runnable listener) {
        asyncQueue.enqueue(() -> {
            synchronized (listeners) {
                listeners.remove(listener);
            }
        });
    }

    /** Lets every listener re-read; called on the queue after each change. */
    public void raiseSnapshots() {
        List<Runnable> current;
        synchronized (listeners) {
            current = new ArrayList<>(listeners);
        }
        for (Runnable listener : current) {
            listener.run();
        }
    }

    /**
     * Runs a transaction: the update function reads and writes through a fresh handle, then the
     * writes commit. An attempt whose reads changed before the commit (ABORTED) is run again, up
     * to options.a attempts in all; the last failure fails the task. Needs the network.
     */
    public Task<Object> transaction(o1_2 options, Function<TransactionHandle, Task<Object>> update) {
        ensureActive();
        TaskSource<Object> result = new TaskSource<>();
        attempt(options.a, update, result);
        return result.task;
    }

    private void attempt(int remaining, Function<TransactionHandle, Task<Object>> update, TaskSource<Object> result) {
        asyncQueue.enqueue(() -> {
            if (!networkEnabled) {
                result.setException(new k0("Transaction failed because the client is offline.", j0_2.UNAVAILABLE));
                return;
            }
            TransactionHandle handle = new TransactionHandle(store);
            update.apply(handle).addOnCompleteListener(TaskExecutors.IMMEDIATE, outcome -> {
                if (!outcome.isSuccessful()) {
                    retryOrFail(remaining, outcome.getException(), update, result);
                    return;
                }
                asyncQueue.enqueue(() -> {
                    try {
                        handle.commit();
                    } catch (k0 e) {
                        retryOrFail(remaining, e, update, result);
                        return;
                    }
                    raiseSnapshots();
                    result.setResult(outcome.getResult());
                });
            });
        });
    }

    private void retryOrFail(int remaining, Exception e, Function<TransactionHandle, Task<Object>> update, TaskSource<Object> result) {
        if (e instanceof k0 && ((k0) e).a == j0_2.ABORTED && remaining > 1) {
            attempt(remaining - 1, update, result);
        } else {
            result.setException(e);
        }
    }
}
