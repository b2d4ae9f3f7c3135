package flows;

import java.util.concurrent.CopyOnWriteArrayList;

import callback.ValueConsumer;

import reactive.FlowSource;

/**
 * Shares one subscription to its upstream among all its consumers; values flow from connect()
 * on.
 */
public final class ConnectableFlow extends FlowSource {
    public final FlowSource upstream;
    private final CopyOnWriteArrayList<ValueConsumer> consumers = new CopyOnWriteArrayList<>();
    private boolean connected;

    public ConnectableFlow(FlowSource upstream) {
        this.upstream = upstream;
    }

    @Override
    public void subscribe(ValueConsumer consumer) {
        this.consumers.add(consumer);
    }

    public synchronized void connect() {
        if (this.connected) {
            return;
        }
        this.connected = true;
        this.upstream.subscribe(value -> {
            for (ValueConsumer consumer : this.consumers) {
                consumer.accept(value);
            }
        });
    }
}
