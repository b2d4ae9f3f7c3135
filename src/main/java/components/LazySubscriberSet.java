package components;

import app.event.listener.Subscriber;

import java.util.HashSet;
import java.util.Set;

/**
 * The values of a set of subscribers, read lazily: subscribers wait in pending until values is
 * made, which then reads all of them.
 */
public final class LazySubscriberSet {
    public Set<Object> values;
    public final Set<Subscriber> pending = new HashSet<>();

    /** The values, read from the pending subscribers on first use. */
    public synchronized Set<Object> get() {
        if (values == null) {
            values = new HashSet<>();
            for (Subscriber subscriber : pending) {
                values.add(subscriber.get());
            }
            pending.clear();
        }
        return values;
    }
}
