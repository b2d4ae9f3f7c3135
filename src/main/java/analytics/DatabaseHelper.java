package analytics;

import java.util.HashMap;

/**
 * The analytics client's store: values by table and key. A reset empties it and runs callback.
 */
public final class DatabaseHelper {
    private final HashMap<String, HashMap<String, Object>> tables = new HashMap<>();
    public Runnable callback;

    public synchronized Object getValue(String table, String key) {
        HashMap<String, Object> values = tables.get(table);
        return values == null ? null : values.get(key);
    }

    public synchronized void putValue(String table, String key, Object value) {
        HashMap<String, Object> values = tables.get(table);
        if (values == null) {
            values = new HashMap<>();
            tables.put(table, values);
        }
        values.put(key, value);
    }

    public void reset() {
        synchronized (this) {
            tables.clear();
        }
        if (callback != null) {
            callback.run();
        }
    }
}
