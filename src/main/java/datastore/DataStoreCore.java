package datastore;

import java.util.concurrent.Callable;

/** The data store: reads its data through the reader, keeps the last state read, serializes work. */
public final class DataStoreCore {
    public final Callable<Object> reader;
    public final Cache cache = new Cache();
    private final Coordinator coordinator = new Coordinator();
    private int version;

    public DataStoreCore(Callable<Object> reader) {
        this.reader = reader;
    }

    public Coordinator getCoordinator() {
        return coordinator;
    }

    /** Reads the data; a failed read gives a state holding the error instead of throwing. */
    public static DataState readDataOrRecover(DataStoreCore store, boolean hasLock) {
        synchronized (store) {
            int version = ++store.version;
            try {
                return new DataState(store.reader.call(), null, version);
            } catch (Exception e) {
                return new DataState(null, e, version);
            }
        }
    }

    /** Runs a block with the store's lock held. */
    public static final class Coordinator {
        public synchronized Object lock(InitTasksRunner block) throws Exception {
            return block.call();
        }
    }

    /** The last state read; an older state does not replace a newer one. */
    public static final class Cache {
        private DataState current;

        public synchronized boolean tryUpdate(DataState state) {
            if (current != null && current.version > state.version) {
                return false;
            }
            current = state;
            return true;
        }

        public synchronized DataState getCurrent() {
            return current;
        }
    }
}
