package capture;

/** A captured image held in memory; closing it frees the buffer. */
public interface ImageHandle extends AutoCloseable {
    @Override
    void close();
}
