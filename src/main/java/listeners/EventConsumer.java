package listeners;

/** Takes each listener an event is delivered to. */
public interface EventConsumer {
    void accept(Object listener);
}
