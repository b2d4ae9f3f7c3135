package app.analytics;

/** The listener of a call's stream: told the headers the stream received. */
public final class StreamHandler {
    public final Object stream;

    public StreamHandler(Object stream) {
        this.stream = stream;
    }
}
