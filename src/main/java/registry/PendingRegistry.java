package registry;

import java.util.HashMap;
import java.util.Map;

/** The requests still running, by key, so that one key runs one request at a time. */
public final class PendingRegistry {
    public final Map<String, Object> pending = new HashMap<>();
}
