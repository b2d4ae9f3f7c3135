package app.event.listener;

/**
 * Value delivered to a Subscriber.
 */
public interface CardinalSwitchMap {
}
