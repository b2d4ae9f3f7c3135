package flows;

import callback.ValueConsumer;

import reactive.FlowSource;

/**
 * A value that comes while the consumer is busy fails (mode 1), or replaces the one waiting, so
 * the consumer gets the latest once it is free (mode 2).
 */
public final class OverflowFlow extends FlowSource {
    private static final Object NONE = new Object();
    public final FlowSource upstream;
    public final int mode;

    public OverflowFlow(FlowSource upstream, int mode) {
        this.upstream = upstream;
        this.mode = mode;
    }

    @Override
    public void subscribe(ValueConsumer consumer) {
        Object[] latest = {NONE};
        boolean[] busy = new boolean[1];
        this.upstream.subscribe(value -> {
            if (busy[0]) {
                if (this.mode == 1) {
                    throw new IllegalStateException("Could not emit value due to lack of requests");
                }
                latest[0] = value;
                return;
            }
            busy[0] = true;
            try {
                consumer.accept(value);
                while (latest[0] != NONE) {
                    Object next = latest[0];
                    latest[0] = NONE;
                    consumer.accept(next);
                }
            } finally {
                busy[0] = false;
            }
        });
    }
}
