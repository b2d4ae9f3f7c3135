package stream;

/** Receives the values a source emits. */
public interface ValueSink {
    void emit(Object value);
}
