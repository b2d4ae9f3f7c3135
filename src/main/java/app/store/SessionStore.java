package app.store;

import java.util.HashMap;
import java.util.Map;

/** Named session flags (kind 27 clears one). */
public final class SessionStore {
    public final Map<String, Boolean> values = new HashMap<>();

    public synchronized void setValue(String key, boolean value) {
        values.put(key, value);
    }
}
