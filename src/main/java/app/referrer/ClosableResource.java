package app.referrer;

/** A pooled object that is closed when the pool evicts it. */
public interface ClosableResource {
    void close() throws Exception;
}
