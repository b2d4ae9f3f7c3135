package reactive;

import callback.ValueConsumer;

import flows.ConnectableFlow;

/**
 * A stream of values pushed to its consumers.
 */
public abstract class FlowSource {
    /** How many values a buffering flow holds by default while its consumer is busy. */
    public static final int bufferSize = 128;

    public abstract void subscribe(ValueConsumer consumer);

    /**
     * One upstream subscription shared by all consumers; it starts on connect().
     */
    public final ConnectableFlow publish() {
        return new ConnectableFlow(this);
    }
}
