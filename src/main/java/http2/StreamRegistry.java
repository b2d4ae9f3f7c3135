package http2;

/** The connection's open streams. */
public interface StreamRegistry {
    Http2Stream[] streams();
}
