package flows;

import java.util.ArrayDeque;

import callback.ValueConsumer;

import reactive.FlowSource;

/**
 * Values that come while the consumer is busy wait in a queue of at most capacity values, and
 * are handed over in order once it is free; one more fails.
 */
public final class BufferFlow extends FlowSource {
    public final FlowSource upstream;
    public final int capacity;

    public BufferFlow(FlowSource upstream, int capacity) {
        this.upstream = upstream;
        this.capacity = capacity;
    }

    @Override
    public void subscribe(ValueConsumer consumer) {
        ArrayDeque<Object> waiting = new ArrayDeque<>();
        boolean[] busy = new boolean[1];
        this.upstream.subscribe(value -> {
            if (busy[0]) {
                if (waiting.size() == this.capacity) {
                    throw new IllegalStateException("Buffer is full");
                }
                waiting.add(value);
                return;
            }
            busy[0] = true;
            try {
                consumer.accept(value);
                while (!waiting.isEmpty()) {
                    consumer.accept(waiting.poll());
                }
            } finally {
                busy[0] = false;
            }
        });
    }
}
