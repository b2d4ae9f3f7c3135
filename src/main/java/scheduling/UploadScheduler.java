package scheduling;

import eventstore.EventStore;

/** Stores events and schedules their upload. */
public final class UploadScheduler {
    public final Object eventStore;
    public final WorkScheduler workScheduler;

    public UploadScheduler(EventStore eventStore, WorkScheduler workScheduler) {
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
    }
}
