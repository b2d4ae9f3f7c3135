package scheduling;

import transport.DestinationContext;

/** Schedules an upload of a destination's events. */
public interface WorkScheduler {
    void schedule(DestinationContext context, int attemptNumber, boolean force);
}
