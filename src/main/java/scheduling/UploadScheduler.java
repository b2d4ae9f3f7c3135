package scheduling;

import eventstore.EventStore;

/** Stores events and schedules their upload. */
public final class UploadScheduler {
    public final Object eventStore;
    public final WorkScheduler workScheduler;

    public static final java.util.logging.Logger LOGGER = java.util.logging.Logger.getLogger(UploadScheduler.class.getName());
    /** The backends events can go to, by name. */
    public final java.util.Map<String, app.backends.TransportBackend> backendRegistry = new java.util.HashMap<>();
    /** Where events are stored: the event store itself. */
    public final app.transport.sync.SectionGuard guard;

    public UploadScheduler(EventStore eventStore, WorkScheduler workScheduler) {
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
        this.guard = eventStore;
    }
}
