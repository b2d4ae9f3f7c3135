package flows;

import callback.ValueConsumer;

import reactive.FlowSource;

/**
 * Values that come while the consumer is busy are dropped.
 */
public final class DropFlow extends FlowSource {
    public final FlowSource upstream;

    public DropFlow(FlowSource upstream) {
        this.upstream = upstream;
    }

    @Override
    public void subscribe(ValueConsumer consumer) {
        boolean[] busy = new boolean[1];
        this.upstream.subscribe(value -> {
            if (busy[0]) {
                return;
            }
            busy[0] = true;
            try {
                consumer.accept(value);
            } finally {
                busy[0] = false;
            }
        });
    }
}
