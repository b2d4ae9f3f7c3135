package display;

import connector.ConnectorHandle;

import java.util.HashSet;
import java.util.Set;

/**
 * The in-app messaging display's link to the analytics connector: event names asked for before
 * the connector registers are buffered, then registered with it.
 */
public final class ConnectorLink {
    /** The handle when the connector will never be available. */
    public static final ConnectorHandle UNAVAILABLE = eventNames -> { };

    public volatile ConnectorHandle handle;
    public Set<String> eventNames = new HashSet<>();

    /** Registers the names at once when connected, otherwise keeps them for registration. */
    public synchronized void registerEventNames(Set<String> names) {
        ConnectorHandle current = handle;
        if (current == UNAVAILABLE) {
            return;
        }
        if (current != null) {
            current.registerEventNames(names);
        } else {
            eventNames.addAll(names);
        }
    }
}
