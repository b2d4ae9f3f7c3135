package app.work;

/** A piece of work handed to a {@link WorkScheduler}. */
public interface WorkRequest {
}
