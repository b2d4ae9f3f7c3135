package transport;

import event.Priority;

/** Where events go: the backend's name, the priority to send them with, and extras for the backend. */
public final class DestinationContext {
    public final String backendName;
    public final Priority priority;
    public final byte[] extras;

    public DestinationContext(String backendName, Priority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    /** The same destination with another priority. */
    public DestinationContext withPriority(Priority priority) {
        return new DestinationContext(backendName, priority, extras);
    }
}
