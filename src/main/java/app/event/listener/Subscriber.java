package app.event.listener;

/**
 * {@link Subscriber}s receive {@link CardinalSwitchMap} values.
 */
public interface Subscriber {

    default void deliver(CardinalSwitchMap ev) {
    }

    /** The value this subscriber provides. */
    Object get();
}
