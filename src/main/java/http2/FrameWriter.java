package http2;

import buffer.Buffer;

import java.io.IOException;

/** Writes HTTP/2 frames to the connection. */
public interface FrameWriter {
    /** A DATA frame of byteCount bytes taken from source, ending the stream when outFinished. */
    void data(boolean outFinished, int streamId, Buffer source, int byteCount) throws IOException;

    void flush() throws IOException;
}
