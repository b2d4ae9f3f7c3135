package connector;

import java.util.Set;

/** A registration with the analytics connector; event names can be added to what it listens for. */
public interface ConnectorHandle {
    void registerEventNames(Set<String> eventNames);
}
