package app.media;

import java.util.HashMap;
import java.util.Map;

/** The selected key and the registry of the items' payloads, by position. */
public final class SelectionState {

    /** The payloads cached by position. */
    public static final class Cache {
        public final Map<Integer, Object> entries = new HashMap<>();
    }

    public static final class Store {
        public final Cache cache = new Cache();
    }

    /** The store of payloads; dirty until refreshed after a change. */
    public static final class Registry {
        public final Store store = new Store();
        public boolean dirty;
        /** How many refreshes found a change. */
        public int generation;

        public void refresh() {
            if (dirty) {
                dirty = false;
                generation++;
            }
        }
    }

    public final Registry registry = new Registry();
    public String selectedKey;
}
