package guard;

/** A piece of work run inside a guard (for the event store, its critical section). */
public interface GuardedSection {
    Object execute();
}
