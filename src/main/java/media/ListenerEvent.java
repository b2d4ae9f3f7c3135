package media;

/** An event delivered to each listener of a set. */
public interface ListenerEvent<T> {
    void invoke(T listener);
}
