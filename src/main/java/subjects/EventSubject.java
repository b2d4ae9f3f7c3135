package subjects;

import java.util.concurrent.CopyOnWriteArrayList;

import callback.ValueConsumer;

/**
 * Passes each value it is given to every consumer subscribed at that time.
 */
public final class EventSubject {
    private final CopyOnWriteArrayList<ValueConsumer> consumers = new CopyOnWriteArrayList<>();

    public void subscribe(ValueConsumer consumer) {
        this.consumers.add(consumer);
    }

    public void onNext(Object value) {
        for (ValueConsumer consumer : this.consumers) {
            consumer.accept(value);
        }
    }
}
